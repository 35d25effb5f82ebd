/*
 * Opens the player list for a tapped medal. It launches CommunityChildActivity with the
 * MEDAL_PLAYER view key and the medal's achievement id.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.Achievement;

class MedalViewItemClickListener implements AdapterView.OnItemClickListener {

    final MedalView owner;

    MedalViewItemClickListener(MedalView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Achievement achievement = (Achievement) parent.getItemAtPosition(position);
        // A null item is ignored and nothing is launched.
        if (achievement != null) {
            Intent intent = new Intent(owner.activity, CommunityChildActivity.class);
            intent.putExtra("viewKey", "MEDAL_PLAYER");
            intent.putExtra("achievementId", achievement.getAchievementId());
            owner.activity.startActivity(intent);
        }
    }

}
