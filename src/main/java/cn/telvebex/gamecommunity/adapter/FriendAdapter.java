/*
 * Supplies list rows for a friends list, each showing an avatar, a name and the game text from
 * getPlayGame. setItems provides the list that getCount, getItem, getItemId and getView read. The
 * inherited hasLoadMore, showEmpty and endReached flags add placeholder rows. FriendViewHolder is
 * stored as each row's tag so recycled rows reuse their child views.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class FriendAdapter extends BaseListAdapter {

    /**
     * List of User entries; it may be null, and null slots are handled.
     */
    private List items;

    public FriendAdapter(Context context) {
        super(context);
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // Example: 5 friends with hasLoadMore set give 6 rows. An empty or null list still yields
        // 1 row for the placeholder.
        int i = 0;
        if (items != null) i = items.size();
        if (i == 0) i = 1;
        else if (hasLoadMore) i++;
        return i;
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range positions, including the trailing extra row, give null.
        return (items == null || index <= -1 || index >= items.size()) ? null : items.get(index);
    }

    @Override
    public long getItemId(int index) {
        // Unlike positions inside the list, a null entry or an out-of-range position yields -1.
        if (items == null || index <= -1 || index >= items.size() || items.get(index) == null) {
            return -1;
        } else {
            // A uid that Long.parseLong cannot read throws NumberFormatException.
            return Long.parseLong(((User) items.get(index)).getUid());
        }
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // With no friends, showEmpty and endReached choose among state view 5, the empty-friends
        // message and state view 3.
        if (items == null || items.size() == 0) {
            if (showEmpty) {
                if (endReached)
                    convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
                else
                    convertView = CommonUtil.createMessageView(context, inflater, ResourceUtil.getStringId("gc_friend_empty_content"));
            } else convertView = CommonUtil.createStateView(context, inflater, (byte) 3);
        } else {
            // Positions at or past the list size are the extra row added when hasLoadMore is set.
            if (index < items.size()) {
                User user = (User) items.get(index);
                if (user == null) {
                    // A null entry renders state view 1.
                    convertView = CommonUtil.createStateView(context, inflater, (byte) 1);
                } else {
                    FriendViewHolder holder = null;
                    // A view with no tag is inflated and given a holder; a tagged view is rebound
                    // through its holder.
                    if (convertView == null || convertView.getTag() == null) {
                        convertView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_user"), null);
                        holder = new FriendViewHolder();
                        holder.icon = (ImageView) convertView.findViewById(ResourceUtil.getResourceId("gcIvUserIcon"));
                        holder.name = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvUserName"));
                        holder.info = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvUserInfo"));

                        convertView.setTag(holder);
                    } else {
                        holder = (FriendViewHolder) convertView.getTag();
                    }

                    // A blank name shows the default user name string.
                    holder.name.setText(TextUtils.isEmpty(user.getName()) ? context.getString(ResourceUtil.getStringId("gc_default_user_name")) : user.getName());
                    holder.info.setText(user.getPlayGame());

                    // Image loading is delegated to the inherited loadImage.
                    loadImage(user, holder.icon);
                }
            } else if (endReached) convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
            else convertView = CommonUtil.createStateView(context, inflater, (byte) 4);
        }
        return convertView;
    }

}
