/*
 * Opens the user search screen when the search field is released, passing how many users may be
 * picked, the challenge type, the current user ids and a view key.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.ChallengeOption;

class ChallengeSearchUserTouchListener implements View.OnTouchListener {

    final ChallengeCreateArenaView view;

    ChallengeSearchUserTouchListener(ChallengeCreateArenaView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {// 抬起
            Intent intent = new Intent(view.context, CommunityChildActivity.class);
            // Type 0 always asks for exactly one user; other types take the count from the
            // search-count spinner.
            if (view.challengeType == 0) {
                intent.putExtra("searchUserCount", 1);
            } else {
                intent.putExtra("searchUserCount", Integer.valueOf(((ChallengeOption) view.searchCountSpinner.getSelectedItem()).getValue()));
            }
            // 如果选择的类型是竞技场类型，则需要传递竞技场类型
            intent.putExtra("challengeType", view.challengeType);
            intent.putExtra("userIds", view.userIds);
            intent.putExtra("viewKey", "SEARCH_USER");
            view.activity.startActivityForResult(intent, 4);
        }
        // Returning false leaves the touch unconsumed, so the field's own touch handling still
        // runs.
        return false;
    }

}
