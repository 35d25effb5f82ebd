/*
 * A View listener that opens the system wireless settings screen from its stored context.
 * warnIfMultipleNetworks uses it as the confirm action, and any failure to start the screen is
 * printed rather than thrown.
 */
package cn.telvebex.gamecommunity.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class WirelessSettingsListener implements View.OnClickListener {

    private final Context context;

    WirelessSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
