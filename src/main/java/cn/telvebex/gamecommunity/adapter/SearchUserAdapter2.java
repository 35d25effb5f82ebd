/*
 * Supplies rows for user search results: avatar, name, location and an optional add-friend button.
 * It is built from a BaseActivity, whose activity AddFriendCallback finishes after a request. Each
 * bound row gets a fresh AddFriendClickListener for its user. getCount, getItem, getItemId and
 * getView read the list set by setItems, together with the inherited load-more and empty-state
 * flags.
 */
package cn.telvebex.gamecommunity.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.activity.BaseActivity;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class SearchUserAdapter2 extends BaseListAdapter {

    /**
     * List of User results; it may be null and may hold null slots.
     */
    private List items;
    /**
     * Whether each result row shows its add-friend button; it defaults to hidden.
     */
    private boolean showAddButton = false;

    public SearchUserAdapter2(BaseActivity activity) {
        // The activity is passed up to BaseListAdapter, and the add-friend callback later finishes
        // it through the adapter.
        super(activity);
    }

    /**
     * Stores the reference as given; the rows change on the next getView calls.
     */
    public void setItems(List items) {
        this.items = items;
    }

    /**
     * Read in every getView, so the new value applies to rows as they are next bound.
     */
    public void setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
    }

    @Override
    public int getCount() {
        int i = 0;
        // Example: 20 results with hasLoadMore give 21 rows; the 21st, at index 20, becomes a
        // state view.
        if (items != null) i = items.size();
        // an empty list still shows one state row; a non-empty one may add a trailing "more" row
        if (i == 0) i = 1;
        else if (hasLoadMore) i++;
        return i;
    }

    @Override
    public Object getItem(int index) {
        // Returns null for -1, for positions beyond the list and when the list is null.
        return (items == null || index <= -1 || index >= items.size()) ? null : items.get(index);
    }

    @Override
    public long getItemId(int index) {
        if (items == null || index <= -1 || index >= items.size()) {
            return -1;
        } else {
            // The uid is parsed as a long; a null entry or a non-numeric uid is not checked here.
            return Long.parseLong(((User) items.get(index)).getUid());
        }
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // An empty result list shows one placeholder: state view 5, the empty-search message or
        // state view 3, depending on showEmpty and endReached.
        if (items == null || items.size() == 0) {
            if (showEmpty) {
                if (endReached)
                    convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
                else
                    convertView = CommonUtil.createMessageView(context, inflater, ResourceUtil.getStringId("gc_search_user_empty_content"));
            } else convertView = CommonUtil.createStateView(context, inflater, (byte) 3);
        } else {
            if (index < items.size()) {
                final User user = (User) items.get(index);
                if (user == null) {
                    // A null entry renders state view 1.
                    convertView = CommonUtil.createStateView(context, inflater, (byte) 1);
                } else {
                    SearchUserViewHolder2 holder = null;
                    // Rows without a holder tag are inflated; tagged rows are rebound through
                    // their SearchUserViewHolder2.
                    if (convertView == null || convertView.getTag() == null) {
                        convertView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_search_user_result"), null);
                        holder = new SearchUserViewHolder2();
                        holder.icon = (ImageView) convertView.findViewById(ResourceUtil.getResourceId("gcIvUserIcon"));
                        holder.name = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvUserName"));
                        holder.region = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvUserRegion"));
                        holder.addButton = (Button) convertView.findViewById(ResourceUtil.getResourceId("gcBtnAddFriend"));

                        convertView.setTag(holder);
                    } else {
                        holder = (SearchUserViewHolder2) convertView.getTag();
                    }

                    // A blank name falls back to the default user name string.
                    holder.name.setText(TextUtils.isEmpty(user.getName()) ? context.getString(ResourceUtil.getStringId("gc_default_user_name")) : user.getName());
                    holder.region.setText(user.getLocation());
                    // Visibility is set every time because a recycled row may carry the other
                    // state.
                    holder.addButton.setVisibility(showAddButton ? View.VISIBLE : View.GONE);
                    // The listener is replaced on each bind, so a recycled button always adds the
                    // user now shown instead of the earlier one.
                    holder.addButton.setOnClickListener(new AddFriendClickListener(this, user));

                    loadImage(user, holder.icon);
                }
            } else if (endReached) convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
            else convertView = CommonUtil.createStateView(context, inflater, (byte) 4);
        }
        return convertView;
    }

}
