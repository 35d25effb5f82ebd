/*
 * Opens one user's achievements for the current game in a child activity when a list row is
 * tapped. The tapped User supplies the id and name, and the game id comes from the owning
 * GameHomeView.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.User;

class AchievementItemClickListener implements AdapterView.OnItemClickListener {

    final GameHomeView view;

    AchievementItemClickListener(GameHomeView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        User user = (User) parent.getItemAtPosition(position);
        // A row with no item behind it, where getItemAtPosition returns null, is ignored.
        if (user == null) {
            return;
        }
        // The intent is started from the game home's activity.
        Intent intent = new Intent(view.activity, CommunityChildActivity.class);
        intent.putExtra("viewKey", "ACHIEVEMENT_OF_USER");
        intent.putExtra("userId", user.getUid());
        intent.putExtra("userName", user.getName());
        intent.putExtra("gameId", view.gameId);
        view.activity.startActivity(intent);
    }

}
