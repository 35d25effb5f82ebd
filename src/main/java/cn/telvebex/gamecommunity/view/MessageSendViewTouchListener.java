/*
 * Turns a touch on the recipient field into a user search screen. The screen is started for a
 * result, and its result returns under request code 15.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;

class MessageSendViewTouchListener implements View.OnTouchListener {

    final MessageSendView owner;

    MessageSendViewTouchListener(MessageSendView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the release of a touch launches the search, so one tap opens it once.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Intent intent = new Intent(owner.activity, CommunityChildActivity.class);
            intent.putExtra("viewKey", "SEARCH_USER_FOR_MESSAGE");
            owner.activity.startActivityForResult(intent, 15);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

}
