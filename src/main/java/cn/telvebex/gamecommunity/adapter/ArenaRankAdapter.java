/*
 * Feeds a list view with arena ranking rows built from ChallengeUser items, each showing rank,
 * name, formatted score and a profile picture. setItems supplies the list. getCount, getItem and
 * getItemId index into it, and getView turns each position into a ranking row, a placeholder or a
 * footer state view. Profile pictures go through loadProfile, which tries the inherited
 * bitmapCache, then the local user database, and otherwise starts a download with this adapter
 * passed along.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.ChallengeUser;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.lang.ref.SoftReference;
import java.util.List;

public class ArenaRankAdapter extends BaseListAdapter {
	
	/**
	 * Raw list of ChallengeUser entries; it may be null or hold null entries, and getView handles
	 * both.
	 */
	private List items;
	
	public ArenaRankAdapter(Context context) {
		super(context);
	}
	
	/**
	 * Only swaps the list reference; this method does not itself call notifyDataSetChanged.
	 */
	public void setItems(List items) {
		this.items = items;
	}
	
	/**
	 * Resolves a row's picture in three tiers: a soft-referenced bitmap in bitmapCache keyed by
	 * picture URL, then picture bytes stored for the uid in the local database (decoded and
	 * cached), then a download. Without a uid or URL the default icon is shown at once.
	 */
	public void loadProfile(ChallengeUser item, ImageView imageView) {
		if(item == null || TextUtils.isEmpty(item.getUid()) || TextUtils.isEmpty(item.getProfilePictureUrl())) {
			imageView.setImageResource(GcConfig.defaultIconRes);
			return;
		}
		// An entry whose SoftReference has been cleared is evicted, and the lookup falls through
		// to the database.
		if (bitmapCache.containsKey(item.getProfilePictureUrl())) {
			if (bitmapCache.get(item.getProfilePictureUrl()).get() != null) {
				imageView.setImageBitmap(bitmapCache.get(item.getProfilePictureUrl()).get());
				return;
			} else bitmapCache.remove(item.getProfilePictureUrl());
		}
		// The default icon is set before the slower tiers so a recycled row does not keep the
		// previous user's picture while it waits.
		imageView.setImageResource(GcConfig.defaultIconRes);
		// While getImageLoading() returns true, the row keeps the default icon and no lookup or
		// download starts.
		if (getImageLoading()) return;
		GameCommunityDbHelper dbHelper = GameCommunityDbHelper.getInstance(context);
		User user = dbHelper.findUser(item.getUid());
		if (user != null && user.getProfilePicture() != null) {
			Bitmap bitmap = CommonUtil.decodeBitmap(user.getProfilePicture());
			bitmapCache.put(item.getProfilePictureUrl(), new SoftReference<Bitmap>(bitmap));
			imageView.setImageBitmap(bitmap);
		} else if (user == null) {
			trimCache();
			User.downloadProfilePicture(context, this, new User(item.getUid(), item.getProfilePictureUrl()), true);
		} else if (user.getProfilePicture() == null) {
			trimCache();
			User.downloadProfilePicture(context, this, new User(item.getUid(), item.getProfilePictureUrl()), false);
		}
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
		// Footer and placeholder positions fall outside the list and return null.
		return items != null && position > -1 && position < items.size()
				? items.get(position)
				: null;
	}
	
	@Override
	public long getItemId(int position) {
		long id = -1;
		if (items != null && position > -1 && position < items.size())
			id = ((ChallengeUser) items.get(position)).getRowId();
		return id;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// For an empty or null list the single row is a message when showEmpty is set and
		// endReached is not, state view 5 when both are set, and state view 3 when showEmpty is
		// clear.
		if (items == null || items.size() == 0) {
			if (showEmpty) {
				if (endReached) {
					view = CommonUtil.createStateView(context, inflater,
							(byte) 5);
				} else {
					view = CommonUtil.createMessageView(context, inflater,
							ResourceUtil
									.getStringId("gc_leaderboard_empty_content"));
				}
			} else {
				view = CommonUtil.createStateView(context, inflater,
						(byte) 3);
			}
			return view;
		}
		if (position < items.size()) {
			ChallengeUser item = (ChallengeUser) items.get(position);
			// A null entry renders as state view 1 instead of a ranking row.
			if (item == null) {
				view = CommonUtil.createStateView(context, inflater,
						(byte) 1);
			} else {
				ArenaRankHolder viewHolder;
				// A recycled view is reused only if it carries a tag; otherwise the row layout is
				// inflated and its child views are looked up once into a new holder.
				if (convertView == null || convertView.getTag() == null) {
					convertView = inflater
							.inflate(
									ResourceUtil
											.getLayoutId("gc_list_item_challenge_situation_arena"),
									null);
					viewHolder = new ArenaRankHolder();
					viewHolder.rankIconView = (ImageView) convertView
							.findViewById(ResourceUtil
									.getResourceId("gcIvRank"));
					viewHolder.rankView = (TextView) convertView
							.findViewById(ResourceUtil.getResourceId("gcTvRank"));
					viewHolder.userNameView = (TextView) convertView
							.findViewById(ResourceUtil
									.getResourceId("gcTvUserName"));
					viewHolder.profileView = (ImageView) convertView
							.findViewById(ResourceUtil
									.getResourceId("gcIvUserProfile"));
					viewHolder.scoreView = (TextView) convertView
							.findViewById(ResourceUtil.getResourceId("gcTvScore"));
					convertView.setTag(viewHolder);
				} else {
					viewHolder = (ArenaRankHolder) convertView.getTag();
				}
				viewHolder.rankView.setText(String.valueOf(item.getChallengeRank()));
				viewHolder.userNameView.setText(item.getName());
				// The score template from resources is filled with the challenge score as its only
				// format argument.
				String scoreStr = context
						.getString(ResourceUtil.getStringId("gc_leaderboard_score"));
				Object[] objs = new Object[1];
				objs[0] = item.getChallengeScore();
				scoreStr = String.format(scoreStr, objs);
				viewHolder.scoreView.setText(scoreStr);
				loadProfile(item, viewHolder.profileView);
				
				// Ranks 1 to 3 show a medal drawable in place of the number, and other ranks hide
				// the icon and show the number. Both visibilities are set in every case because a
				// recycled row may carry the previous row's state.
				switch (item.getChallengeRank()) {
				case 1:
					viewHolder.rankIconView.setBackgroundDrawable(ResourceUtil.getDrawable("gc_icon_medal_1"));
					viewHolder.rankIconView.setVisibility(View.VISIBLE);
					viewHolder.rankView.setVisibility(View.GONE);
					break;
				case 2:
					viewHolder.rankIconView.setBackgroundDrawable(ResourceUtil.getDrawable("gc_icon_medal_2"));
					viewHolder.rankIconView.setVisibility(View.VISIBLE);
					viewHolder.rankView.setVisibility(View.GONE);
					break;
				case 3:
					viewHolder.rankIconView.setBackgroundDrawable(ResourceUtil.getDrawable("gc_icon_medal_3"));
					viewHolder.rankIconView.setVisibility(View.VISIBLE);
					viewHolder.rankView.setVisibility(View.GONE);
					break;
				default:
					viewHolder.rankIconView.setVisibility(View.GONE);
					viewHolder.rankView.setVisibility(View.VISIBLE);
					break;
				}
				
				view = convertView;
			}
		} else {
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
