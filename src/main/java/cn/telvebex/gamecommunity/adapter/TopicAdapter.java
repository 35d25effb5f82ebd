/*
 * Supplies rows for a topic list of TopicalData entries: the author's avatar, the topic text, a
 * reply count and the last activity date. It replaces the inherited avatar loading with its own
 * loadImage, which draws on the inherited bitmapCache, the local database through
 * GameCommunityDbHelper, and User.downloadProfilePicture. getCount, getItem, getItemId and getView
 * read the list set by setItems, with the usual load-more and empty-state placeholder rows.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.TopicalData;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.lang.ref.SoftReference;
import java.util.List;

public class TopicAdapter extends BaseListAdapter {

    /**
     * List of TopicalData entries; it may be null and may hold null slots.
     */
    private List items;

    public TopicAdapter(Context context) {
        super(context);
    }

    /**
     * Avatar lookup order: the soft-reference cache keyed by picture URL, then the stored user in
     * the local database, then a download. A blank uid or URL shows the default icon.
     */
    private void loadImage(TopicalData data, ImageView imageView) {
        if (data != null && !TextUtils.isEmpty(data.getUid()) && !TextUtils.isEmpty(data.getProfilePictureUrl())) {
            // A cached soft reference whose bitmap has been collected is removed, and the lookup
            // goes on to the slower sources.
            if (bitmapCache.containsKey(data.getProfilePictureUrl())) {
                if (bitmapCache.get(data.getProfilePictureUrl()).get() != null) {
                    imageView.setImageBitmap(bitmapCache.get(data.getProfilePictureUrl()).get());
                    return;
                } else {
                    bitmapCache.remove(data.getProfilePictureUrl());
                }
            }
            // The default icon is shown first, so the row has an image while the database lookup
            // or download is pending.
            imageView.setImageResource(GcConfig.defaultIconRes);
            // When getImageLoading reports true, the lookup stops here and the row keeps the
            // default icon.
            if (getImageLoading()) return;
            User user = GameCommunityDbHelper.getInstance(context).findUser(data.getUid());
            if (user != null && user.getProfilePicture() != null) {
                Bitmap bitmap = CommonUtil.decodeBitmap(user.getProfilePicture());
                // The decoded bitmap is cached under the stored user's picture URL, which is the
                // key later lookups use when it matches the topic's URL.
                bitmapCache.put(user.getProfilePictureUrl(), new SoftReference(bitmap));
                imageView.setImageBitmap(bitmap);
            } else if (user == null) {
                // trimCache runs before each download is started.
                trimCache();
                // The download is given a User built from the topic's uid and picture URL. The
                // flag passed is true when no user row exists and false when a row exists without
                // picture data.
                User.downloadProfilePicture(context, this, new User(data.getUid(), data.getProfilePictureUrl()), true);
            } else if (user.getProfilePicture() == null) {
                trimCache();
                User.downloadProfilePicture(context, this, new User(data.getUid(), data.getProfilePictureUrl()), false);
            }
        } else {
            imageView.setImageResource(GcConfig.defaultIconRes);
        }
    }

    public void setItems(List items) {
        // Stores the reference as given; rows update on the next getView calls.
        this.items = items;
    }

    @Override
    public int getCount() {
        int i = 0;
        // Example: 10 topics with hasLoadMore give 11 rows. An empty or null list gives 1
        // placeholder row.
        if (items != null) i = items.size();
        if (i == 0) i = 1;
        else if (hasLoadMore) i++;
        return i;
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range positions give null.
        return (items == null || index <= -1 || index >= items.size()) ? null : items.get(index);
    }

    @Override
    public long getItemId(int index) {
        // A null entry or an out-of-range position yields -1; other entries use their getRowId.
        if (items == null || index <= -1 || index >= items.size() || items.get(index) == null) {
            return -1;
        } else {
            return ((TopicalData) items.get(index)).getRowId();
        }
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // With no topics, showEmpty and endReached choose among state view 5, the empty-topic
        // message and state view 3.
        if (items == null || items.size() == 0) {
            if (showEmpty) {
                if (endReached)
                    convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
                else
                    convertView = CommonUtil.createMessageView(context, inflater, ResourceUtil.getStringId("gc_topical_empty_content"));
            } else convertView = CommonUtil.createStateView(context, inflater, (byte) 3);
        } else {
            if (index < items.size()) {
                TopicalData data = (TopicalData) items.get(index);
                // A null entry renders state view 1.
                if (data == null) {
                    convertView = CommonUtil.createStateView(context, inflater, (byte) 1);
                } else {
                    TopicViewHolder holder = null;
                    // A view with no tag is inflated and given a holder; a tagged view reuses its
                    // TopicViewHolder.
                    if (convertView == null || convertView.getTag() == null) {
                        convertView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_topic"), null);
                        holder = new TopicViewHolder();
                        holder.content = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvContent"));
                        holder.replyCount = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvReplyCount"));
                        holder.createDate = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvCreateDate"));
                        holder.icon = (ImageView) convertView.findViewById(ResourceUtil.getResourceId("gcIvUserIcon"));

                        convertView.setTag(holder);
                    } else {
                        holder = (TopicViewHolder) convertView.getTag();
                    }

                    // The avatar is resolved before the text fields are filled.
                    loadImage(data, holder.icon);
                    holder.content.setText(data.getContent());
                    // The reply-count format string gets getResponseNum as its single argument.
                    holder.replyCount.setText(String.format(context.getString(ResourceUtil.getStringId("gc_topical_responseNum")), data.getResponseNum()));
                    // The last date passes through CommonUtil.formatDateTime before it is placed
                    // in its format string.
                    holder.createDate.setText(String.format(context.getString(ResourceUtil.getStringId("gc_topical_lastDate")), CommonUtil.formatDateTime(data.getLastDate())));
                }
            } else if (endReached) convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
            else convertView = CommonUtil.createStateView(context, inflater, (byte) 4);
        }
        return convertView;
    }

}
