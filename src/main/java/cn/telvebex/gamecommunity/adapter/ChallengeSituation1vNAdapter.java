/*
 * Feeds a list view with 1-vs-N challenge result rows, each pairing the challenge user's name,
 * score and picture with the opponent's. setItems supplies ChallengeUser entries. getView builds
 * or recycles a row through ChallengeSituationHolder, then calls loadMyProfile and loadHisProfile,
 * which share bitmapCache, the local user database and the download path. The result value drives
 * the display: when getResult() is 1 the challenge user's side is blue with a color picture and
 * the opponent's is black with a grayscale picture, and the reverse otherwise.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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

public class ChallengeSituation1vNAdapter extends BaseListAdapter {
	
	/**
	 * Raw list of ChallengeUser entries; it may be null or contain null entries.
	 */
	private List items;
	
	public ChallengeSituation1vNAdapter(Context context) {
		super(context);
	}
	
	/**
	 * Loads the challenge user's picture, keyed by getChallengeUserPictureUrl, from the cache,
	 * then the database, then a download. The cache stores the unmodified bitmap and grayscale is
	 * applied only for display, so one cached entry serves either result.
	 */
	public void loadMyProfile(ChallengeUser item, ImageView imageView) {
		// Without both a user id and a picture URL there is no cache key or download target, so
		// the view shows the default icon.
		if(item == null || TextUtils.isEmpty(item.getChallengeUid()) || TextUtils.isEmpty(item.getChallengeUserPictureUrl())) {
			imageView.setImageResource(GcConfig.defaultIconRes);
			return;
		}
		// An entry whose soft reference has been cleared is evicted so the lookup continues to the
		// database.
		if (bitmapCache.containsKey(item.getChallengeUserPictureUrl())) {
			if (bitmapCache.get(item.getChallengeUserPictureUrl()).get() != null) {
				imageView.setImageBitmap(item.getResult() == 1 ? bitmapCache.get(item.getChallengeUserPictureUrl()).get() : CommonUtil.toGrayscale(bitmapCache.get(item.getChallengeUserPictureUrl()).get(), false)); // 胜利则恢复原本，失败则设置为灰色
				return;
			} else bitmapCache.remove(item.getChallengeUserPictureUrl());
		}
		// The default icon goes in first so a recycled row does not show another user's picture
		// while a lookup or download is pending.
		imageView.setImageResource(GcConfig.defaultIconRes);
		// While getImageLoading() returns true, nothing beyond the default icon is attempted.
		if (getImageLoading()) return;
		GameCommunityDbHelper dbHelper = GameCommunityDbHelper.getInstance(context);
		User user = dbHelper.findUser(item.getChallengeUid());
		if (user != null && user.getProfilePicture() != null) {
			Bitmap bitmap = CommonUtil.decodeBitmap(user.getProfilePicture());
			bitmapCache.put(item.getChallengeUserPictureUrl(), new SoftReference<Bitmap>(bitmap));
			imageView.setImageBitmap(item.getResult() == 1 ? bitmap : CommonUtil.toGrayscale(bitmap, false)); // 胜利则恢复原本，失败则设置为灰色
		} else if (user == null) {
			trimCache();
			User.downloadProfilePicture(context, this, new User(item.getChallengeUid(), item.getChallengeUserPictureUrl()), true);
		} else if (user.getProfilePicture() == null) {
			trimCache();
			User.downloadProfilePicture(context, this, new User(item.getChallengeUid(), item.getChallengeUserPictureUrl()), false);
		}
	}
	
	public void setItems(List items) {
		this.items = items;
	}
	
	/**
	 * Works like loadMyProfile but for the opponent, using getUserId and getPictureUrl. The
	 * grayscale choice is inverted: a result of 1 grays this picture, and any other result shows
	 * it in color.
	 */
	public void loadHisProfile(ChallengeUser item, ImageView imageView) {
		if(item == null || TextUtils.isEmpty(item.getUserId()) || TextUtils.isEmpty(item.getPictureUrl())) {
			imageView.setImageResource(GcConfig.defaultIconRes);
			return;
		}
		// Cleared soft references are removed here too before falling through to the database.
		if (bitmapCache.containsKey(item.getPictureUrl())) {
			if (bitmapCache.get(item.getPictureUrl()).get() != null) {
				imageView.setImageBitmap(item.getResult() == 1 ? CommonUtil.toGrayscale(bitmapCache.get(item.getPictureUrl()).get(), false) : bitmapCache.get(item.getPictureUrl()).get()); // 成功则设置为灰色，失败则恢复原本
				return;
			} else bitmapCache.remove(item.getPictureUrl());
		}
		imageView.setImageResource(GcConfig.defaultIconRes);
		if (getImageLoading()) return;
		GameCommunityDbHelper dbHelper = GameCommunityDbHelper.getInstance(context);
		User user = dbHelper.findUser(item.getUserId());
		if (user != null && user.getProfilePicture() != null) {
			Bitmap bitmap = CommonUtil.decodeBitmap(user.getProfilePicture());
			bitmapCache.put(item.getPictureUrl(), new SoftReference<Bitmap>(bitmap));
			imageView.setImageBitmap(item.getResult() == 1 ? CommonUtil.toGrayscale(bitmap, false) : bitmap); // 成功则设置为灰色，失败则恢复原本
		} else if (user == null) {
			// trimCache runs before each download, and the flag again separates a missing row
			// (true) from a row without bytes (false).
			trimCache();
			User.downloadProfilePicture(context, this, new User(item.getUserId(), item.getPictureUrl()), true);
		} else if (user.getProfilePicture() == null) {
			trimCache();
			User.downloadProfilePicture(context, this, new User(item.getUserId(), item.getPictureUrl()), false);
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
		return items != null && position > -1 && position < items.size()
				? items.get(position)
				: null;
	}
	
	@Override
	public long getItemId(int position) {
		long id = -1;
		// Unlike getItem, a null entry also yields -1 here, since there is no row id to read.
		if (items != null && position > -1 && position < items.size() && items.get(position) != null)
			id = ((ChallengeUser) items.get(position)).getRowId();
		return id;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// For an empty list the row is the 1-vs-N empty message when showEmpty is set and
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
									.getStringId("gc_leaderboard_1vsN_empty_content"));
				}
			} else {
				view = CommonUtil.createStateView(context, inflater,
						(byte) 3);
			}
			return view;
		}
		if (position < items.size()) {
			ChallengeUser item = (ChallengeUser) items.get(position);
			// A null entry shows state view 1.
			if (item == null) {
				view = CommonUtil.createStateView(context, inflater,
						(byte) 1);
			} else {
				ChallengeSituationHolder viewHolder;
				// Only a tagged recycled view is reused; otherwise the 1-vs-N layout is inflated
				// and its views are cached in a new holder.
				if (convertView == null || convertView.getTag() == null) {
					convertView = inflater
							.inflate(
									ResourceUtil
											.getLayoutId("gc_list_item_challenge_situation_1vn"),
									null);
					viewHolder = new ChallengeSituationHolder();
					viewHolder.myNameView = (TextView) convertView
							.findViewById(ResourceUtil.getResourceId("gcTvMyName"));
					viewHolder.myScoreView = (TextView) convertView
							.findViewById(ResourceUtil
									.getResourceId("gcTvMyScore"));
					viewHolder.hisNameView = (TextView) convertView
							.findViewById(ResourceUtil
									.getResourceId("gcTvHisName"));
					viewHolder.hisScoreView = (TextView) convertView
							.findViewById(ResourceUtil
									.getResourceId("gcTvHisScore"));
					viewHolder.myProfileView = (ImageView) convertView
							.findViewById(ResourceUtil
									.getResourceId("gcIvMyProfile"));
					viewHolder.hisProfileView = (ImageView) convertView
							.findViewById(ResourceUtil
									.getResourceId("gcIvHisProfile"));
					viewHolder.winIconView = (ImageView) convertView
							.findViewById(ResourceUtil
									.getResourceId("gcIvWinicon"));
					convertView.setTag(viewHolder);
				} else {
					viewHolder = (ChallengeSituationHolder) convertView
							.getTag();
				}
				// The same score template is loaded and formatted twice, once with the challenge
				// user's score and once with the opponent's, each as the only format argument.
				viewHolder.myNameView.setText(item.getChallengeUserName());
				String scoreStr = context
						.getString(ResourceUtil.getStringId("gc_leaderboard_score"));
				Object[] objs = new Object[1];
				objs[0] = item.getChallengeUserScore();
				scoreStr = String.format(scoreStr, objs);
				viewHolder.myScoreView.setText(scoreStr);
				viewHolder.hisNameView.setText(item.getDisplayName());
				scoreStr = context
						.getString(ResourceUtil.getStringId("gc_leaderboard_score"));
				objs = new Object[1];
				objs[0] = item.getHisScore();
				scoreStr = String.format(scoreStr, objs);
				viewHolder.hisScoreView.setText(scoreStr);
				loadMyProfile(item, viewHolder.myProfileView);
				loadHisProfile(item, viewHolder.hisProfileView);
				// Text colors are set for both sides on every bind, so a recycled row never keeps
				// the colors of its previous result.
				if(item.getResult() == 1){
					viewHolder.myNameView.setTextColor(Color.BLUE);
					viewHolder.myScoreView.setTextColor(Color.BLUE);
					viewHolder.hisNameView.setTextColor(Color.BLACK);
					viewHolder.hisScoreView.setTextColor(Color.BLACK);
				}else{
					viewHolder.myNameView.setTextColor(Color.BLACK);
					viewHolder.myScoreView.setTextColor(Color.BLACK);
					viewHolder.hisNameView.setTextColor(Color.BLUE);
					viewHolder.hisScoreView.setTextColor(Color.BLUE);
				}
				view = convertView;
			}
		} else {
			// A position past the entries is the footer: state view 5 once endReached is set,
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
