package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.Message2;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * ListView 布局用到 R.layout.gc_list_item_message
 */
public class MessageAdapter extends BaseListAdapter {

    /**
     * Holds Message2 entries or nulls. Entries are cast when read.
     */
    private List messages;// 消息列表
    /**
     * When true, type 0 rows show the unread and total counts after the sender name.
     */
    private boolean showGroupCount = true;

    public MessageAdapter(Context context) {
        super(context);
    }

    /**
     * 填充消息图标
     *
     * @param message   消息
     * @param imageView 图标控件
     */
    private void loadMessageIcon(Message2 message, ImageView imageView) {
        // Category icons are cached under "MessageType" plus the type, so type 3 reads
        // "MessageType3". The ImageView is cleared first, so with no cached category it stays empty.
        imageView.setImageDrawable(null);
        Category category = CommunitySdk.cache.get("MessageType" + message.getType());
        if (category != null) {
            if (category.getIconData() != null) {
                imageView.setImageBitmap(CommonUtil.decodeBitmap(category.getIconData()));
            } else {
                // No icon bytes yet, so a load is started with this adapter passed in. Nothing is
                // drawn on this call.
                Category.loadIcon(context, this, category);
            }
        }
    }

    /**
     * 填充头像
     *
     * @param message   消息
     * @param imageView 头像控件
     */
    private void loadAvatar(Message2 message, ImageView imageView) {
        // Both a sender name and a picture URL are required. Without them the ImageView shows the
        // default icon.
        if (message == null || TextUtils.isEmpty(message.getSenderName()) || TextUtils.isEmpty(message.getProfilePictureUrl())) {
            imageView.setImageResource(GcConfig.defaultIconRes);
            return;
        }
        // bitmapCache maps picture URL to a SoftReference. A cleared reference is removed so the
        // lookup falls through to the database.
        if (bitmapCache.containsKey(message.getProfilePictureUrl())) {
            if (((SoftReference) bitmapCache.get(message.getProfilePictureUrl())).get() != null) {
                imageView.setImageBitmap((Bitmap) ((SoftReference) bitmapCache.get(message.getProfilePictureUrl())).get());
                return;
            } else {
                bitmapCache.remove(message.getProfilePictureUrl());
            }
        }
        // The default icon is shown first. It stays if loading is in progress or a download is
        // started.
        imageView.setImageResource(GcConfig.defaultIconRes);
        // While getImageLoading() is true, no database lookup or download is started.
        if (getImageLoading()) return;
        User user = GameCommunityDbHelper.getInstance(context).findUser(message.getSenderUid());
        // When the local database already holds picture bytes, they are decoded, cached under the
        // URL and shown without a download.
        if (user != null && user.getProfilePicture() != null) {
            Bitmap bitmap = CommonUtil.decodeBitmap(user.getProfilePicture());
            bitmapCache.put(message.getProfilePictureUrl(), new SoftReference(bitmap));
            imageView.setImageBitmap(bitmap);
        } else if (user == null) {
            trimCache();
            User.downloadProfilePicture(context, this, new User(message.getSenderUid(), message.getProfilePictureUrl()), true);
        } else if (user.getProfilePicture() == null) {
            trimCache();
            User.downloadProfilePicture(context, this, new User(message.getSenderUid(), message.getProfilePictureUrl()), false);
        }
    }

    public void setMessages(List messages) {
        this.messages = messages;
    }

    public void setShowGroupCount(boolean showGroupCount) {
        this.showGroupCount = showGroupCount;
    }

    @Override
    public int getCount() {
        int size = messages == null ? 0 : messages.size();
        if (size == 0) size = 1;// 空数据显示一条
        else if (hasLoadMore) size++;// 显示“加载更多”item
        return size;
    }

    @Override
    public Object getItem(int position) {
        return position > -1 && messages != null && position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position > -1 && messages != null && position < messages.size() ? ((Message2) messages.get(position)).getMessageId() : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (messages == null || messages.size() == 0) {
            if (showEmpty) {
                if (endReached) {
                    view = CommonUtil.createStateView(context, inflater, (byte) 5);
                } else {
                    view = CommonUtil.createMessageView(context, inflater, ResourceUtil.getStringId("gc_message_empty_content"));
                }
            } else {
                view = CommonUtil.createStateView(context, inflater, (byte) 3);
            }
        } else {
            // There must be a logged-in current user with a non-null uid, because it is read for
            // every render of a non-empty list.
            final String myUid = CommunitySdk.getInstance().getCurrentUser().getUid();
            if (position < messages.size()) {
                final Message2 message = (Message2) messages.get(position);
                if (message == null) {
                    view = CommonUtil.createStateView(context, inflater, (byte) 1);
                } else {
                    // convertView is never reused in this branch. Each call inflates either the
                    // own-message layout or the other layout, so a recycled row of the wrong kind
                    // can't be picked up.
                    if (myUid.equals(message.getSenderUid())) {
                        view = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_message_my"), null);
                    } else {
                        view = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_message"), null);
                    }
                    MessageViewHolder holder = null;
                    if (view.getTag() == null) {
                        holder = new MessageViewHolder();
                        holder.from = (TextView) view.findViewById(ResourceUtil.getResourceId("gcTvMessageFrom"));
                        holder.content = (TextView) view.findViewById(ResourceUtil.getResourceId("gcTvMessageContent"));
                        holder.time = (TextView) view.findViewById(ResourceUtil.getResourceId("gcTvMessageTime"));
                        holder.userIcon = (ImageView) view.findViewById(ResourceUtil.getResourceId("gcIvUserIcon"));
                        view.setTag(holder);
                    } else {
                        holder = (MessageViewHolder) view.getTag();
                    }
                    // Non-zero types show the message title. Type 0 shows the sender.
                    if (message.getType() != 0) {
                        holder.from.setText(message.getTitle());
                    } else {
                        if (showGroupCount) {
                            // In the grouped form, content is cut to one line with an end
                            // ellipsis. The header reads like "sender(2/5)": 2 unread of 5 in
                            // total.
                            holder.content.setSingleLine(true);
                            holder.content.setEllipsize(TextUtils.TruncateAt.END);
                            // 分组消息
                            StringBuilder sb = new StringBuilder();
                            sb.append(message.getSenderName()).append("(").append(message.getUnreadCount()).append("/").append(message.getTotalCount()).append(")");
                            holder.from.setText(sb.toString());
                        } else {
                            holder.from.setText(message.getSenderName());
                        }
                    }
                    holder.content.setText(message.getContent());
                    holder.time.setText(CommonUtil.formatDateTime(message.getTime()));
                    // Type 0 gets the sender's avatar. Every other type gets its category icon.
                    switch (message.getType()) {
                        case 0:
                            loadAvatar(message, holder.userIcon);
                            break;
                        default:
                            loadMessageIcon(message, holder.userIcon);
                            break;
                    }
                }
            } else {
                if (endReached) {
                    view = CommonUtil.createStateView(context, inflater, (byte) 5);
                } else {
                    view = CommonUtil.createStateView(context, inflater, (byte) 4);
                }
            }
        }
        return view;
    }

}
