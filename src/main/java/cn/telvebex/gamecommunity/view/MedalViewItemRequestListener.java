/*
 * Applies a tapped medal as the user's title. It shows a progress indicator and sends the request
 * with a MedalItemRequestCallback, which later hides the indicator and updates the UI.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class MedalViewItemRequestListener implements AdapterView.OnItemClickListener {

    final MedalView owner;

    MedalViewItemRequestListener(MedalView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Achievement achievement = (Achievement) parent.getItemAtPosition(position);
        if (achievement != null) {
            CommonUtil.showProgress(owner.context, ResourceUtil.getStringId("gc_processing"));
            // Passing this listener lets the callback reach MedalView through owner.owner.
            User.setUserTitle(achievement.getAchievementId(), new MedalItemRequestCallback(this, achievement));
        }
    }

}
