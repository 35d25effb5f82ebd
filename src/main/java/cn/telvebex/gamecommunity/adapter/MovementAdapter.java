/*
 * Adapts a list of Movement entries to rows that show styled message text, a type icon from the
 * shared category cache and, optionally, the poster's avatar. The count, item and id methods share
 * the movements list given to setItems. getView chooses among a placeholder row for an empty list,
 * a movement row built on a reused view holder, and a trailing state row. Avatars come first from
 * the inherited bitmapCache of soft references, then from the local user database; otherwise a
 * profile picture download is started. setClickableTitle decides whether a GameHomeClickListener
 * is attached to the message text.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.Movement;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 动态listview数据适配器
 */
public class MovementAdapter extends BaseListAdapter {

    private List movements;
    /**
     * When false, getView hides the avatar view and skips avatar loading altogether.
     */
    private boolean showAvatar = true;
    /**
     * When true, each row's styled text gets a GameHomeClickListener; when false, null is passed
     * to buildStyledText instead.
     */
    private boolean clickableTitle = false;

    public MovementAdapter(Context context) {
        super(context);
    }

    /**
     * 填充动态图标
     *
     * @param movement  动态
     * @param imageView 图标控件
     */
    private void loadMovementIcon(Movement movement, ImageView imageView) {
        // The cache key is "DynamicType" plus the type, so type 2 reads "DynamicType2". The icon
        // view is cleared first, so with no cached category it stays empty.
        imageView.setImageDrawable(null);
        Category category = CommunitySdk.cache.get("DynamicType" + movement.getType());
        if (category != null) {
            if (category.getIconData() != null) {
                imageView.setImageBitmap(CommonUtil.decodeBitmap(category.getIconData()));
            } else {
                // With no icon bytes yet, Category.loadIcon is handed this adapter and the
                // category, and the icon view stays cleared for now.
                Category.loadIcon(context, this, category);
            }
        }
    }

    /**
     * 填充头像
     *
     * @param movement  动态
     * @param imageView 头像控件
     */
    private void loadAvatar(Movement movement, ImageView imageView) {
        // Both a uid and a picture URL are required. Otherwise the ImageView shows the default icon.
        if (movement == null || TextUtils.isEmpty(movement.getUid()) || TextUtils.isEmpty(movement.getProfilePictureUrl())) {
            imageView.setImageResource(GcConfig.defaultIconRes);
            return;
        }
        // Avatars are keyed by picture URL. A soft reference the collector has cleared returns
        // null, so its entry is removed and the lookup falls through to the database.
        if (bitmapCache.containsKey(movement.getProfilePictureUrl())) {
            if (((SoftReference) bitmapCache.get(movement.getProfilePictureUrl())).get() != null) {
                imageView.setImageBitmap((Bitmap) ((SoftReference) bitmapCache.get(movement.getProfilePictureUrl())).get());
                return;
            } else {
                bitmapCache.remove(movement.getProfilePictureUrl());
            }
        }
        // The default icon is shown first so a recycled row does not keep another user's avatar
        // while this one is looked up.
        imageView.setImageResource(GcConfig.defaultIconRes);
        // While getImageLoading() is true, no database lookup or download is started and the
        // default icon stays.
        if (getImageLoading()) return;
        // A stored user with picture bytes is decoded once and cached under the URL, so the next
        // bind for that URL is served from bitmapCache.
        User user = GameCommunityDbHelper.getInstance(context).findUser(movement.getUid());
        if (user != null && user.getProfilePicture() != null) {
            Bitmap bitmap = CommonUtil.decodeBitmap(user.getProfilePicture());
            bitmapCache.put(movement.getProfilePictureUrl(), new SoftReference(bitmap));
            imageView.setImageBitmap(bitmap);
        } else if (user == null) {
            // No stored user: the cache is trimmed and a download is started with true as its last
            // argument.
            trimCache();
            User.downloadProfilePicture(context, this, new User(movement.getUid(), movement.getProfilePictureUrl()), true);
        } else if (user.getProfilePicture() == null) {
            // A stored user without picture bytes also trims the cache and starts a download, but
            // passes false as the last argument.
            trimCache();
            User.downloadProfilePicture(context, this, new User(movement.getUid(), movement.getProfilePictureUrl()), false);
        }
    }

    /**
     * The list is kept by reference, not copied; its elements are cast to Movement when read.
     */
    public void setItems(List items) {
        this.movements = items;
    }

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }

    public void setClickableTitle(boolean clickableTitle) {
        this.clickableTitle = clickableTitle;
    }

    @Override
    public int getCount() {
        // For 10 movements with hasLoadMore set, 11 rows are reported; an empty or null list
        // reports 1 placeholder row.
        int size = movements == null ? 0 : movements.size();
        if (size == 0) {
            size = 1;// 空数据显示一条
        } else {
            if (hasLoadMore) {
                size++;// 显示“加载更多”item
            }
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return position > -1 && movements != null && position < movements.size() ? movements.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The movement id string is parsed as a long, so id "57" gives 57; a null entry or an
        // out-of-range position gives -1.
        return position > -1 && movements != null && position < movements.size() && movements.get(position) != null ? Long.parseLong(((Movement) movements.get(position)).getMovementId()) : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Empty list: with showEmpty, endReached chooses state view 5 over the no-movements
        // message; without showEmpty, state view 3 is shown.
        if (movements == null || movements.size() == 0) {
            if (showEmpty) {
                if (endReached) {
                    view = CommonUtil.createStateView(context, inflater, (byte) 5);
                } else {
                    view = CommonUtil.createMessageView(context, inflater, ResourceUtil.getStringId("gc_movement_empty_content"));
                }
            } else {
                view = CommonUtil.createStateView(context, inflater, (byte) 3);
            }
        } else {
            if (position < movements.size()) {
                final Movement movement = (Movement) movements.get(position);
                // A null entry in the list gets state view 1 instead of a movement row.
                if (movement == null) {
                    view = CommonUtil.createStateView(context, inflater, (byte) 1);
                } else {
                    MovementViewHolder holder = null;
                    // Only a view carrying a holder tag is reused; otherwise the movement row is
                    // inflated and its three child views are cached in a new holder.
                    if (view == null || view.getTag() == null) {
                        view = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_movement"), null);
                        holder = new MovementViewHolder();
                        holder.userIcon = (ImageView) view.findViewById(ResourceUtil.getResourceId("gcIvUserIcon"));
                        holder.typeIcon = (ImageView) view.findViewById(ResourceUtil.getResourceId("gcIvTypeIcon"));
                        holder.title = (TextView) view.findViewById(ResourceUtil.getResourceId("gcTvTitle"));
                        view.setTag(holder);
                    } else {
                        holder = (MovementViewHolder) view.getTag();
                    }
                    // A new listener is made on each bind so it refers to the movement now shown
                    // in this possibly recycled row.
                    final GameHomeClickListener gameHomeLink = clickableTitle ? new GameHomeClickListener(this, movement) : null;
                    holder.title.setText(CommonUtil.buildStyledText(context, movement.getMessage(), gameHomeLink));
                    // LinkMovementMethod lets any clickable spans in the styled text react to taps
                    // instead of only being drawn.
                    holder.title.setMovementMethod(LinkMovementMethod.getInstance());
                    loadMovementIcon(movement, holder.typeIcon);
                    // Visibility is set on every bind, so a change to showAvatar also takes effect
                    // on rows that were already created.
                    if (isShowAvatar()) {
                        loadAvatar(movement, holder.userIcon);
                        holder.userIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.userIcon.setVisibility(View.GONE);
                    }
                }
            } else {
                // Positions past the last movement are the extra row added by hasLoadMore: state
                // view 5 after endReached, otherwise state view 4.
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
