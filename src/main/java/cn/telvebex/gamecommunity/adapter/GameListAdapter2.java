/*
 * Feeds a list view with game rows whose subtitle and extra text depend on listType, which is set
 * through setListType. getView binds each GameInfo to a GameViewHolder, loads its icon through
 * loadGameIcon and attaches a GameItemClickListener2 holding this adapter and the item. Icon bytes
 * come from the item itself, the local game database, or an asynchronous load. onDataLoaded copies
 * the bytes delivered for one product into each matching list entry that still lacks them, so
 * later binds take the first branch of loadGameIcon.
 */
package cn.telvebex.gamecommunity.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.telvebex.gamecommunity.activity.BaseActivity;
import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.Iterator;
import java.util.List;

public class GameListAdapter2 extends BaseListAdapter {
	
	/**
	 * Package-visible so GameItemClickListener2 can read it; it selects both the row text in
	 * getView and the click behavior.
	 */
	int listType;
	
	private List items;
	
	public GameListAdapter2(BaseActivity activity) {
		super(activity);
	}
	
	/**
	 * Lookup order: bytes already on the item; for items without a product id, a load by URL;
	 * otherwise the database row for the product id, then loadGameImage. The default icon is set
	 * before the slower steps so a recycled row does not show another game's icon.
	 */
	private void loadGameIcon(GameInfo item, ImageView imageView) {
		if (item == null) {
			return;
		}
		if (item.getImageData() != null) {
			imageView.setImageBitmap(CommonUtil.decodeBitmap(item.getImageData()));
			return;
		}
		imageView.setImageResource(GcConfig.gameDefaultIconRes);
		// Nothing is loaded while getImageLoading() returns true or when the item has no image
		// URL; the default icon stays.
		if (getImageLoading() || TextUtils.isEmpty(item.getGameImgUrl())) {
			return;
		}
		if (TextUtils.isEmpty(item.getProductId())) {
			CommonUtil.loadIcon(item.getGameImgUrl(),
					new GameIconLoadCallback(this, item));
		} else {
			GameCommunityDbHelper dbHelper = GameCommunityDbHelper
					.getInstance(context);
			GameInfo info = dbHelper.findGame(item.getProductId());
			if (info != null && info.getImageData() != null) {
				// Bytes found in the database are copied onto the item, so the next bind skips the
				// database query.
				item.setImageData(info.getImageData());
				imageView.setImageBitmap(CommonUtil.decodeBitmap(info.getImageData()));
			} else if (info == null) {
				GameInfo.loadGameImage(context, this, item, true);
			} else if (info.getImageData() == null) {
				GameInfo.loadGameImage(context, this, item, false);
			}
		}
	}
	
	public void setListType(int listType) {
		this.listType = listType;
	}
	
	@Override
	public void onDataLoaded(GameInfo item) {
		if (item == null) {
			return;
		}
		if (item.getImageData() == null) {
			return;
		}
		if (items == null || items.isEmpty()) {
			return;
		}
		for (Iterator iter = items.iterator(); iter.hasNext();) {
			GameInfo info = (GameInfo) iter.next();
			if (info == null)
				continue;
			if (item.getProductId().equals(info.getProductId())
					&& info.getImageData() == null) {
				info.setImageData(item.getImageData());
			}
		}
	}
	
	public void setItems(List items) {
		this.items = items;
	}
	
	@Override
	public int getCount() {
		int count = 0;
		if (items != null)
			count = items.size();
		if (count == 0) {
			count = 1;
		} else if (hasLoadMore)
			count++;
		return count;
	}
	
	@Override
	public Object getItem(int position) {
		return items != null && position > -1 && position < items.size()
				? items.get(position)
				: null;
	}
	
	@Override
	public long getItemId(int position) {
		long id = -1;
		// Null entries and out-of-range positions both yield -1.
		if (items != null && position > -1 && position < items.size()
				&& items.get(position) != null) {
			id = ((GameInfo) items.get(position)).getRowId();
		}
		return id;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// For an empty list the row is the game empty message when showEmpty is set and endReached
		// is not, state view 5 when both are set, and state view 3 otherwise.
		if (items == null || items.size() == 0) {
			if (showEmpty) {
				if (endReached) {
					view = CommonUtil.createStateView(context, inflater,
							(byte) 5);
				} else {
					view = CommonUtil.createMessageView(context, inflater,
							ResourceUtil.getStringId("gc_game_empty_content"));
				}
			} else {
				view = CommonUtil.createStateView(context, inflater,
						(byte) 3);
			}
			return view;
		}
		int count = items.size();
		Log.i("Test", "Game.count" + count + "ListView.position" + position);
		if (position < count) {
			GameInfo info = (GameInfo) items.get(position);
			// A null entry shows state view 1.
			if (info == null) {
				view = CommonUtil.createStateView(context, inflater,
						(byte) 1);
			} else {
				GameViewHolder viewHolder;
				// Only a tagged recycled view is reused; otherwise the game row layout is inflated
				// and its views are cached in a new holder.
				if (convertView == null || convertView.getTag() == null) {
					convertView = inflater.inflate(ResourceUtil
							.getLayoutId("gc_list_item_game"), null);
					viewHolder = new GameViewHolder();
					viewHolder.icon = (ImageView) convertView
							.findViewById(ResourceUtil
									.getResourceId("gcIvGameIcon"));
					viewHolder.title = (TextView) convertView
							.findViewById(ResourceUtil
									.getResourceId("gcTvGameName"));
					viewHolder.subtitle = (TextView) convertView
							.findViewById(ResourceUtil
									.getResourceId("gcTvGameInfo1"));
					viewHolder.extraText = (TextView) convertView
							.findViewById(ResourceUtil
									.getResourceId("gcTvGameInfo2"));
					viewHolder.badgeIcon = (ImageView) convertView
							.findViewById(ResourceUtil.getResourceId("gcIvDownload"));
					viewHolder.unlockIcon = (ImageView) convertView
							.findViewById(ResourceUtil.getResourceId("gcIvShare"));
					viewHolder.ratingBar = (RatingBar) convertView
							.findViewById(ResourceUtil
									.getResourceId("gcRbGameLevel"));
					convertView.setTag(viewHolder);
				} else {
					viewHolder = (GameViewHolder) convertView.getTag();
				}
				viewHolder.title.setText(info.getGameName());
				loadGameIcon(info, viewHolder.icon);
				// Row text by listType: 1 joins two templates and fills them with the user and
				// sharing counts; 2, 3 and 4 put the sharing count in the subtitle and a count in
				// the extra text, with a friend-count template for 2; 5 shows the provider name
				// and formatted online date; 6 shows the type name and user count; 7 also shows
				// the rating bar set to the game level; 8 shows the type and the description on
				// one line. Other values leave both texts untouched.
				switch (listType) {
				case 1:
					String str = context.getString(ResourceUtil
							.getStringId("gc_game_user_num"))
							+ context
									.getString(ResourceUtil
											.getStringId("gc_game_user_num_share"));
					viewHolder.subtitle.setText(String.format(str, info
							.getUserNum(), info.getSharingNum()));
					viewHolder.extraText.setText(info.getSharingCause());
					break;
				case 2:
					viewHolder.subtitle.setText(String.format(context
							.getString(ResourceUtil
									.getStringId("gc_game_share_num"),
							info.getSharingNum())));
					viewHolder.extraText.setText(String.format(context
							.getString(ResourceUtil
									.getStringId("gc_game_friend_num")),
							info.getUserNum()));
					break;
				case 3:
				case 4:
					viewHolder.subtitle.setText(String.format(context
							.getString(ResourceUtil
									.getStringId("gc_game_share_num"),
							info.getSharingNum())));
					viewHolder.extraText.setText(String.format(context
							.getString(ResourceUtil
									.getStringId("gc_game_user_num")),
							info.getUserNum()));
					break;
				case 5:
					viewHolder.subtitle.setText(info.getSpName());
					viewHolder.extraText.setText(String.format(context
							.getString(ResourceUtil
									.getStringId("gc_game_online_date")), CommonUtil.formatDateTime(info.getOnLineDate())));
					break;
				case 6:
					viewHolder.subtitle.setText(info
							.getTypeName());
					viewHolder.extraText.setText(String.format(context
							.getString(ResourceUtil
									.getStringId("gc_game_user_num")),
							info.getUserNum()));
					break;
				case 7:
					viewHolder.subtitle.setText(info.getSpName());
					viewHolder.extraText.setText(String.format(context
							.getString(ResourceUtil
									.getStringId("gc_game_user_num")),
							info.getUserNum()));
					viewHolder.ratingBar.setVisibility(View.VISIBLE);
					viewHolder.ratingBar
							.setRating(info.getGameLevel());
					break;
				case 8:
					viewHolder.subtitle.setText(info.getTypeName());
					viewHolder.extraText.setText(info.getGameDesc());
					viewHolder.extraText.setSingleLine(true);
					break;
				default:
					break;
				}
				// A new listener is attached on each bind, so a recycled row opens the game it
				// currently shows.
				convertView.setOnClickListener(new GameItemClickListener2(this, info));
				view = convertView;
			}
		} else {
			// A position past the games is the footer: state view 5 once endReached is set,
			// otherwise state view 4.
			if (endReached) {
				view = CommonUtil.createStateView(context, inflater,
						(byte) 5);
			} else {
				view = CommonUtil.createStateView(context, inflater,
						(byte) 4);
			}
		}
		return view;
	}
}
