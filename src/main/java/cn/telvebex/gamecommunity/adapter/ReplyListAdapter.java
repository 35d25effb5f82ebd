/*
 * Binds ReplyInfo items into rows showing author name, formatted reply time, content and
 * optionally an avatar. Replies whose author id equals the current user's uid use a separate
 * layout. getCount and getView share the pattern of one placeholder row for an empty list and one
 * trailing state row when hasLoadMore is set. Avatars come from the soft-reference bitmap cache
 * keyed by icon URL, then the local user database, then a download given this adapter.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.ReplyInfo;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.lang.ref.SoftReference;
import java.util.List;

public class ReplyListAdapter extends BaseListAdapter {

    /**
     * ReplyInfo entries in display order; null or empty yields the placeholder row.
     */
    private List items;
    /**
     * Read through isShowAvatar(). While true, each reply row shows and loads an avatar.
     */
    private boolean showAvatar = true;

    public ReplyListAdapter(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    private void loadAvatar(ReplyInfo reply, ImageView iconView) {
        if (reply != null && !TextUtils.isEmpty(reply.getUserId()) && !TextUtils.isEmpty(reply.getIconUrl())) {
            if (bitmapCache.containsKey(reply.getIconUrl())) {
                if (((SoftReference) bitmapCache.get(reply.getIconUrl())).get() != null) {
                    iconView.setImageBitmap((Bitmap) ((SoftReference) bitmapCache.get(reply.getIconUrl())).get());
                    return;
                } else {
                    // Cleared references are removed so the URL is reloaded below.
                    bitmapCache.remove(reply.getIconUrl());
                }
            }

            iconView.setImageResource(GcConfig.defaultIconRes);
            // While getImageLoading() is true, the default icon stays and no database read or
            // download starts.
            if (getImageLoading()) {
                return;
            }

            User user = GameCommunityDbHelper.getInstance(context).findUser(reply.getUserId());
            if (user != null && user.getProfilePicture() != null) {
                Bitmap bmpThumb = CommonUtil.decodeBitmap(user.getProfilePicture());
                bitmapCache.put(reply.getIconUrl(), new SoftReference(bmpThumb));
                iconView.setImageBitmap(bmpThumb);
            } else if (user == null) {
                trimCache();
                // trimCache runs before the download. The flag is true for a user missing from the
                // database and false for one stored without a picture.
                User.downloadProfilePicture(context, ReplyListAdapter.this, new User(reply.getUserId(), reply.getIconUrl()), true);
            } else if (user.getProfilePicture() == null) {
                trimCache();
                User.downloadProfilePicture(context, ReplyListAdapter.this, new User(reply.getUserId(), reply.getIconUrl()), false);
            }
        }
    }

    public void setItems(List items) {
        this.items = items;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (items != null) {
            count = items.size();
        }
        // Example: 5 replies plus hasLoadMore give 6 rows; 0 replies give 1 regardless of
        // hasLoadMore.
        if (count == 0) {
            count = 1;
        } else if (hasLoadMore) {
            count++;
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
            // The reply id string is parsed as the row id. Long.parseLong throws
            // NumberFormatException if it is not a decimal long.
            return Long.parseLong(((ReplyInfo) items.get(position)).getReplyId());
        } else {
            return -1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = null;
        if (items == null || items.size() == 0) {
            // Empty list: with showEmpty, state view 5 when endReached, otherwise the empty-reply
            // message. Without showEmpty, state view 3.
            if (showEmpty) {
                if (endReached) {
                    itemView = CommonUtil.createStateView(context, inflater, (byte) 5);
                } else {
                    itemView = CommonUtil.createMessageView(context, inflater, ResourceUtil.getStringId("gc_reply_empty_content"));
                }
            } else {
                itemView = CommonUtil.createStateView(context, inflater, (byte) 3);
            }
        } else {
            // Looked up once per call, before the position check, to pick the layout below.
            String currUid = CommunitySdk.getInstance().getCurrentUser().getUid();
            if (position < items.size()) {
                ReplyInfo reply = (ReplyInfo) items.get(position);
                if (reply == null) {
                    itemView = CommonUtil.createStateView(context, inflater, (byte) 1);
                } else {
                    // A fresh row is inflated on every call from one of two layouts, so
                    // convertView is not consulted and a holder is built for each new view.
                    if (currUid.equals(reply.getUserId())) {
                        itemView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_reply_my"), null);
                    } else {
                        itemView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_reply"), null);
                    }
                    ReplyViewHolder holder;
                    if (itemView.getTag() == null) {
                        holder = new ReplyViewHolder();
                        holder.icon = (ImageView) itemView.findViewById(ResourceUtil.getResourceId("gcIvUserIcon"));
                        holder.userName = (TextView) itemView.findViewById(ResourceUtil.getResourceId("gcTvUserName"));
                        holder.replyTime = (TextView) itemView.findViewById(ResourceUtil.getResourceId("gcTvReplyTime"));
                        holder.replyContent = (TextView) itemView.findViewById(ResourceUtil.getResourceId("gcTvReplyContent"));
                        itemView.setTag(holder);
                    } else {
                        holder = (ReplyViewHolder) itemView.getTag();
                    }
                    holder.userName.setText(reply.getUserName());
                    // Formats through the shared GcConfig.dateFormat instance.
                    holder.replyTime.setText(GcConfig.dateFormat.format(reply.getReplyDate()));
                    holder.replyContent.setText(reply.getContent());
                    // Visibility is set in both branches so the icon's state matches the current
                    // flag.
                    if (isShowAvatar()) {
                        holder.icon.setVisibility(View.VISIBLE);
                        loadAvatar(reply, holder.icon);
                    } else {
                        holder.icon.setVisibility(View.GONE);
                    }
                }
            } else {
                // The trailing row after the last reply: state view 5 once endReached, otherwise
                // 4.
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
