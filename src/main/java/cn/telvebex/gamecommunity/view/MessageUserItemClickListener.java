/*
 * Returns the user picked from a search list to the calling activity as a message-send request,
 * then closes this screen.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.User;

class MessageUserItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final SearchUserForMessageView owner;

    MessageUserItemClickListener(SearchUserForMessageView view) {
        owner = view;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        User user = (User)parent.getItemAtPosition(position);
        // A null item finishes the activity without setting any result.
        if (user == null) {
            owner.activity.finish();
        } else {
            Intent intent = new Intent(owner.activity, CommunityChildActivity.class);
            intent.putExtra("viewKey", "MESSAGE_SEND");
            intent.putExtra("userId", user.getUid());
            intent.putExtra("userName", user.getName());
            // Result code 15 carries the intent back to the activity that started this one for a
            // result. Its extras name the view to open and give the recipient's uid and name.
            owner.activity.setResult(15, intent);
            owner.activity.finish();
        }
    }
}
