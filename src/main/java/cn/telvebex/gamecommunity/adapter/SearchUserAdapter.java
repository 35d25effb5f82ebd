/*
 * Binds User search results into rows with a name, a description line, an optional remark, a
 * selection checkbox and an icon. setShowRemark switches the description between the user's
 * location and achievement and feint counts with a highest-score remark. setShowShareHint turns
 * the empty-list message into text with a link that opens the share dialog through
 * ShareLinkClickListener. As in the other adapters, an empty list still yields one row and
 * hasLoadMore adds one trailing state row.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class SearchUserAdapter extends BaseListAdapter {

    /**
     * User entries in display order; null or empty yields the single placeholder row.
     */
    private List items;
    /**
     * When true, rows show achievement and feint stats plus a highest-score remark instead of the
     * location.
     */
    private boolean showRemark = false;
    /**
     * When true, the empty list shows a share link instead of the plain empty message.
     */
    private boolean showShareHint = false;

    public SearchUserAdapter(Context context) {
        super(context);
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setShowRemark(boolean showRemark) {
        this.showRemark = showRemark;
    }

    public void setShowShareHint(boolean showShareHint) {
        this.showShareHint = showShareHint;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (items != null) {
            count = items.size();
        }
        // Example: 8 users with hasLoadMore give 9 rows; none give 1.
        if (count == 0) {
            count = 1;
        } else {
            if (hasLoadMore) {
                count += 1;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        if (items != null && position > -1 && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        if (items != null && position > -1 && position < items.size()) {
            // The uid is parsed as the row id; a non-numeric uid throws NumberFormatException.
            return Long.parseLong(((User) items.get(position)).getUid());
        } else {
            return -1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = null;
        if (items == null || items.size() == 0) {
            if (showEmpty) {
                // Empty list: with showEmpty, state view 5 when endReached, otherwise a message
                // row. Without showEmpty, state view 3.
                if (endReached) {
                    itemView = CommonUtil.createStateView(context, inflater, (byte) 5);
                } else {
                    if (showShareHint) {
                        itemView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_empty_content"), null);
                        TextView nullTipMessage = (TextView) itemView.findViewById(ResourceUtil.getResourceId("gcTvContent"));
                        nullTipMessage.setText(ResourceUtil.getStringId("gc_friend_no_go_share"));
                        ShareLinkClickListener shareListener = new ShareLinkClickListener(this);
                        // The listener is passed into the styled text. setMovementMethod with
                        // LinkMovementMethod is what lets clickable spans in a TextView receive
                        // taps.
                        nullTipMessage.setText(CommonUtil.buildStyledText(context, context.getString(ResourceUtil.getStringId("gc_friend_no_go_share")), shareListener));
                        nullTipMessage.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        itemView = CommonUtil.createMessageView(context, inflater, ResourceUtil.getStringId("gc_empty_content"));
                    }
                }
            } else {
                itemView = CommonUtil.createStateView(context, inflater, (byte) 3);
            }
        } else {
            if (position < items.size()) {
                User user = (User) items.get(position);
                if (user == null) {
                    itemView = CommonUtil.createStateView(context, inflater, (byte) 1);
                } else {
                    SearchUserViewHolder holder;
                    // A recycled row is reused only if it carries a holder tag. Otherwise a fresh
                    // layout is inflated and its child views are looked up once.
                    if (convertView != null && convertView.getTag() != null) {
                        holder = (SearchUserViewHolder) convertView.getTag();
                        itemView = convertView;
                    } else {
                        itemView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_search_user"), null);
                        holder = new SearchUserViewHolder();
                        holder.icon = (ImageView) itemView.findViewById(ResourceUtil.getResourceId("gcIvUserIcon"));
                        holder.userName = (TextView) itemView.findViewById(ResourceUtil.getResourceId("gcTvUserName"));
                        holder.remark = (TextView) itemView.findViewById(ResourceUtil.getResourceId("gcTvRemark"));
                        holder.description = (TextView) itemView.findViewById(ResourceUtil.getResourceId("gcTvDescription"));
                        holder.selectBox = (CheckBox) itemView.findViewById(ResourceUtil.getResourceId("gcCkbSelect"));
                        itemView.setTag(holder);
                    }
                    // An empty name shows the default user-name string.
                    holder.userName.setText(TextUtils.isEmpty(user.getName()) ? context.getString(ResourceUtil.getStringId("gc_default_user_name")) : user.getName());
                    if (showRemark) {
                        // The two patterns are joined into one format string, so together they
                        // must consume achievementNum and then gameFeint in that order.
                        StringBuilder text = new StringBuilder();
                        text.append(context.getString(ResourceUtil.getStringId("gc_game_achievement_num_user")));
                        text.append(context.getString(ResourceUtil.getStringId("gc_game_achievement_feint_user")));
                        holder.description.setText(String.format(text.toString(), user.achievementNum, user.gameFeint));
                        holder.remark.setText(String.format(context.getString(ResourceUtil.getStringId("gc_game_highest_score_user")), user.highestScore));
                        holder.remark.setVisibility(View.VISIBLE);
                    } else {
                        // The remark is hidden and the description reverts to the location,
                        // resetting a recycled row that showed stats.
                        holder.description.setText(user.getLocation());
                        holder.remark.setVisibility(View.GONE);
                    }
                    // The checkbox mirrors user.selected on every bind, since recycled rows keep
                    // the last state.
                    holder.selectBox.setChecked(user.selected);
                    // Icon loading is delegated to the inherited loadImage.
                    loadImage(user, holder.icon);
                }
            } else {
                // The trailing row after the last user: state view 5 once endReached, otherwise 4.
                if (endReached) {
                    itemView = CommonUtil.createStateView(context, inflater, (byte) 5);
                } else {
                    itemView = CommonUtil.createStateView(context, inflater, (byte) 4);
                }
            }
        }
        return itemView;
    }

}
