/*
 * Supplies list rows of users for an achievement screen: a name, a completed-achievement count, a
 * feint value, an optional completion date and an avatar. setItems stores the list that getCount,
 * getItem, getItemId and getView all read. The inherited flags hasLoadMore, showEmpty and
 * endReached decide which placeholder rows appear. Each row's AchievementPlayerViewHolder is kept
 * as the view tag, so a recycled row skips the findViewById lookups.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class AchievementPlayerAdapter extends BaseListAdapter {

    /**
     * Raw list of User entries; it may be null, and getView also copes with null slots inside it.
     */
    private List items;

    public AchievementPlayerAdapter(Context context) {
        super(context);
    }

    /**
     * Stores the list reference as given; the list view sees the new contents only when it next
     * asks for the count and rows.
     */
    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // Example: 3 users with hasLoadMore set give 4 rows, the extra one at index 3. A null or
        // empty list gives exactly 1 row, used for the placeholder.
        int i = 0;
        if (items != null) i = items.size();
        if (i == 0) i = 1;
        else if (hasLoadMore) i++;
        return i;
    }

    @Override
    public Object getItem(int index) {
        // Positions outside the list, such as the extra trailing row or -1, return null rather
        // than throwing.
        return (items == null || index <= -1 || index >= items.size()) ? null : items.get(index);
    }

    @Override
    public long getItemId(int index) {
        if (items == null || index <= -1 || index >= items.size()) {
            return -1;
        } else {
            // The id is the user's uid parsed as a long, so a uid that is not a decimal number
            // makes Long.parseLong throw NumberFormatException.
            return Long.parseLong(((User) items.get(index)).getUid());
        }
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // With no users, the single row is a placeholder. When showEmpty is set, endReached picks
        // between state view 5 and the empty-friends message; otherwise it is state view 3.
        if (items == null || items.size() == 0) {
            if (showEmpty) {
                if (endReached)
                    convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
                else
                    convertView = CommonUtil.createMessageView(context, inflater, ResourceUtil.getStringId("gc_achievement_friend_empty_content"));
            } else convertView = CommonUtil.createStateView(context, inflater, (byte) 3);
        } else {
            // With a non-empty list, a position at or past the size can only be the extra row that
            // getCount adds when hasLoadMore is set.
            if (index < items.size()) {
                User user = (User) items.get(index);
                if (user == null) {
                    // A null slot in the list renders state view 1 instead of a user row.
                    convertView = CommonUtil.createStateView(context, inflater, (byte) 1);
                } else {
                    AchievementPlayerViewHolder holder = null;
                    // A view with no tag is inflated fresh and gets a new holder; a tagged view is
                    // reused through its stored holder.
                    if (convertView == null || convertView.getTag() == null) {
                        convertView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_achievement_player"), null);
                        holder = new AchievementPlayerViewHolder();
                        holder.icon = (ImageView) convertView.findViewById(ResourceUtil.getResourceId("gcIvUserIcon"));
                        holder.name = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvName"));
                        holder.description = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvDescription"));
                        holder.feint = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvFeint"));
                        holder.completeDate = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvCompleteDate"));
                        holder.unlockTime = (LinearLayout) convertView.findViewById(ResourceUtil.getResourceId("gcLnlUnlockTime"));

                        convertView.setTag(holder);
                    } else {
                        holder = (AchievementPlayerViewHolder) convertView.getTag();
                    }

                    // A blank or null name falls back to the default user name string.
                    holder.name.setText(TextUtils.isEmpty(user.getName()) ? context.getString(ResourceUtil.getStringId("gc_default_user_name")) : user.getName());
                    // The localized format string gets achievementNum as its only argument.
                    holder.description.setText(String.format(context.getString(ResourceUtil.getStringId("gc_achievement_completed")), user.achievementNum));
                    holder.feint.setText(String.valueOf(user.gameFeint));
                    // Visibility is set on both branches because a recycled row may still show the
                    // previous user's date block.
                    if (TextUtils.isEmpty(user.completeDate)) {
                        holder.unlockTime.setVisibility(View.GONE);
                    } else {
                        holder.unlockTime.setVisibility(View.VISIBLE);
                        holder.completeDate.setText(user.completeDate);
                    }

                    // Avatar display is left to the inherited loadImage for this user and icon
                    // view.
                    loadImage(user, holder.icon);
                }
            } else if (endReached) convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
            else convertView = CommonUtil.createStateView(context, inflater, (byte) 4);
        }
        return convertView;
    }

}
