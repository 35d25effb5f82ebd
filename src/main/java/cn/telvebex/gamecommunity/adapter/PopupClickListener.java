package cn.telvebex.gamecommunity.adapter;

import android.view.View;

import cn.telvebex.gamecommunity.activity.CommunityActivity;
import cn.telvebex.gamecommunity.api2.Module;

/**
 * starts the activity the user chose
 *
 */
class PopupClickListener implements View.OnClickListener {

    final PopupAdapter adapter;
    private final Module item;

    /**
     * constructor
     * @param popupAdapter adapter the current listener is added to
     * @param obj the object we want to open the screen for
     */
    PopupClickListener(final PopupAdapter popupAdapter, final Module obj) {
        this.adapter = popupAdapter;
        this.item = obj;
    }

    /**
     * Opens the function named by the module key. The click is ignored unless the adapter's
     * activity is a CommunityActivity.
     */
    @Override
    public void onClick(final View v) {
        // open the new activity where the object is located in
        if (this.adapter.activity instanceof CommunityActivity) {
            ((CommunityActivity) this.adapter.activity).openFunction(this.item.getKey());
        }


    }

}
