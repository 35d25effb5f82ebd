/*
 * Joins the selected users in the owner's uid map into comma-separated id and name strings and
 * returns them with result code 11. A selection larger than a positive searchUserCount is refused
 * with a toast and returns nothing. The viewKey extra, picked from funcType, names the screen the
 * caller should open.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.Iterator;
import java.util.Map;

class SelectUsersConfirmListener implements View.OnClickListener {
    final SearchUserView owner;

    SelectUsersConfirmListener(SearchUserView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        // The limit applies only when searchUserCount is positive. Zero or less means there is no
        // limit.
        if (owner.usersByUid.size() > owner.searchUserCount && owner.searchUserCount > 0) {
            // The count is placed into the limit text; for example, a limit of 5 with 6 selected
            // shows the toast and the method returns.
            CommonUtil.showToastMessage(owner.context, String.format(owner.context.getString(ResourceUtil.getStringId("gc_challenge_people_limit")), new Object[] {Integer.valueOf(owner.searchUserCount)}));
            return;
        }
        StringBuilder userIds = new StringBuilder();
        StringBuilder userNames = new StringBuilder();
        Map.Entry entry;
        // The update clause appends the current entry's name after each body pass, so ids and
        // names are added in the same map order.
        for(Iterator iterator = owner.usersByUid.entrySet().iterator(); iterator.hasNext(); userNames.append((new StringBuilder(String.valueOf(((User)entry.getValue()).getName()))).append(",").toString())) {
            entry = (Map.Entry)iterator.next();
            userIds.append((new StringBuilder(String.valueOf((String)entry.getKey()))).append(",").toString());
        }

        // Trailing commas are removed, so uids a and b give "a,b". An empty selection gives two
        // empty strings.
        if (userIds.length() > 0)
            userIds.deleteCharAt(userIds.length() - 1);
        if (userNames.length() > 0)
            userNames.deleteCharAt(userNames.length() - 1);
        Intent intent = new Intent(owner.activity, CommunityChildActivity.class);
        // funcType 0 and funcType 2 map to their own screens; any other value, 1 included, falls
        // to SHARE_CREATE.
        if (owner.funcType == 0)
            intent.putExtra("viewKey", "CHALLENGE_CREATE_ARENA");
        else if (owner.funcType == 2)
            intent.putExtra("viewKey", "MESSAGE_SEND");
        else
            intent.putExtra("viewKey", "SHARE_CREATE");
        intent.putExtra("userIds", userIds.toString());
        intent.putExtra("userNames", userNames.toString());
        // Result code 11 is set before finish so the starting activity receives the joined
        // strings.
        owner.activity.setResult(11, intent);
        owner.activity.finish();
    }
}
