/*
 * Turns a list of Achievement objects into rows, and shows state views when the list is null or
 * empty. getView binds the title, description, points, unlock date, badge and icon of each row,
 * reusing a convertView through its ItemViewHolder tag. Icons come from the item's own bytes, else
 * a database copy, else Achievement.downloadIcon, which is given this adapter. onImageCallback
 * copies downloaded bytes back into the matching list item. Rows show real data only after
 * setAchievements supplies a list.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.Iterator;
import java.util.List;

public class AchievementListAdapter extends BaseListAdapter {

	private List achievements;

	public AchievementListAdapter(Context context) {
		super(context);
	}

	/**
	 * Fills thumbView from the item's icon bytes, else a copy in GameCommunityDbHelper, else a
	 * download; locked achievements are drawn grayscale. Does nothing for a null achievement, and
	 * keeps the placeholder when the id or icon URL is empty.
	 */
	private void loadIcon(Achievement achievement, ImageView thumbView) {
		if (achievement != null) {
			if (achievement.getIconData() != null) {
				Bitmap bitmap = CommonUtil.decodeBitmap(achievement.getIconData());
				thumbView.setImageBitmap(!achievement.isUnlocked() ? CommonUtil.toGrayscale(bitmap, true)
						: bitmap);
			} else {
				// The placeholder is set first so a reused row never keeps the previous item's
				// icon while the lookup or download runs.
				thumbView.setImageResource(GcConfig.openIconRes);
				if (!TextUtils.isEmpty(achievement.getAchievementId())
						&& !TextUtils.isEmpty(achievement.getIconUrl())) {
					Achievement locAchievement = GameCommunityDbHelper.getInstance(context)
							.findAchievement(achievement.getAchievementId());
					if (locAchievement != null && locAchievement.getIconData() != null) {
						// Storing the database bytes on the item lets the next bind take the first
						// branch without another query.
						achievement.setIconData(locAchievement.getIconData());
						Bitmap bitmap = CommonUtil.decodeBitmap(locAchievement.getIconData());
						thumbView.setImageBitmap(!achievement.isUnlocked() ? CommonUtil.toGrayscale(bitmap,
								true) : bitmap);
					} else if (locAchievement == null) {
						// No stored row for this id downloads with flag true; a stored row without
						// icon bytes downloads the same id and URL with false.
						Achievement.downloadIcon(context, this, new Achievement(
								achievement.getAchievementId(), achievement.getIconUrl()), true);
					} else {
						Achievement.downloadIcon(context, this, new Achievement(
								achievement.getAchievementId(), achievement.getIconUrl()), false);
					}
				}
			}
		}
	}

	/**
	 * Keeps the caller's list by reference, so later changes to it show up on the next getView.
	 */
	public void setAchievements(List achievements) {
		this.achievements = achievements;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (achievements != null) {
			count = achievements.size();
		}
		// A null or empty list still reports one row, so getView can show the empty or loading
		// state; 0 items gives 1, 7 items gives 7.
		return count == 0? 1 : count;
	}

	@Override
	public Object getItem(int i) {
		// Out-of-range positions, including the placeholder row of an empty list, return null
		// instead of throwing.
		return achievements != null && i > -1 && i < achievements.size() ? achievements.get(i) : null;
	}

	@Override
	public long getItemId(int i) {
		// The row id is the achievement id parsed as a long, so an id that is not a decimal number
		// makes Long.parseLong throw NumberFormatException.
		return achievements != null && i > -1 && i < achievements.size() ? Long
				.parseLong(((Achievement) achievements.get(i)).getAchievementId()) : -1L;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		View achievementView;
		// Empty list: with showEmpty set, state view 5 when endReached, else the empty-content
		// message; without showEmpty, state view 3.
		if (achievements == null || achievements.size() == 0) {
			achievementView = showEmpty ? endReached ? CommonUtil.createStateView(context, inflater,
					(byte) 5) : CommonUtil.createMessageView(context, inflater, ResourceUtil
					.getStringId("gc_achievement_empty_content")) : CommonUtil.createStateView(context,
					inflater, (byte) 3);
		} else if (i < achievements.size()) {
			Achievement achievement = (Achievement) achievements.get(i);
			if (achievement == null) {
				// A null entry in the list gets state view 1 instead of a bound row.
				achievementView = CommonUtil.createStateView(context, inflater, (byte) 1);
			} else {
				ItemViewHolder holder;
				// Only a convertView that carries a holder tag is reused; anything else is
				// inflated fresh, so each inflated row looks up its views once.
				if (view != null && view.getTag() != null) {
					achievementView = view;
					holder = (ItemViewHolder) view.getTag();
				} else {
					achievementView = inflater.inflate(
							ResourceUtil.getLayoutId("gc_list_item_achievement"), null);
					holder = new ItemViewHolder();
					holder.iconView = ((TextView) achievementView
							.findViewById(ResourceUtil.getResourceId("gcTvAchievementName"))); // 成就名称
					holder.titleView = ((TextView) achievementView
							.findViewById(ResourceUtil.getResourceId("gcTvAchievementDesc"))); // 成就描述
					holder.subtitleView = ((TextView) achievementView
							.findViewById(ResourceUtil.getResourceId("gcTvAchievementPoint"))); // 成就点数
					holder.scoreView = ((TextView) achievementView
							.findViewById(ResourceUtil.getResourceId("gcTvAchievementUnlockTime"))); // 解锁时间
					holder.thumbView = ((ImageView) achievementView
							.findViewById(ResourceUtil.getResourceId("gcIvAchievementIcon"))); // 成就图标
					holder.badgeView = ((ImageView) achievementView
							.findViewById(ResourceUtil.getResourceId("gcIvAchievementUnlock"))); // 成就锁标
					achievementView.setTag(holder);
				}
				holder.iconView.setText(achievement.getTitle());
				// A secret achievement hides its description behind a fixed prompt string until it
				// is unlocked.
				if (achievement.isSecret() && !achievement.isUnlocked()) {
					holder.titleView.setText(context
							.getString(ResourceUtil.getStringId("gc_achievement_need_unlock")));
				} else {
					holder.titleView.setText(achievement.getDescription());
				}
				holder.subtitleView.setText(String.valueOf(achievement.getGamerScore()));
				// A non-empty unlock date shows the date and the lock badge; otherwise both are
				// cleared, so a reused row shows nothing stale.
				if (!TextUtils.isEmpty(achievement.getUnlockDate())) {
					holder.scoreView.setText(achievement.getUnlockDate());
					holder.badgeView.setVisibility(View.VISIBLE);
				} else {
					holder.scoreView.setText("");
					holder.badgeView.setVisibility(View.GONE);
				}
				loadIcon(achievement, holder.thumbView);
			}
		} else {
			// Positions at or past the list size show state view 5 once endReached is set, else
			// state view 4.
			achievementView = endReached ? CommonUtil.createStateView(context, inflater, (byte) 5)
					: CommonUtil.createStateView(context, inflater, (byte) 4);
		}
		return achievementView;
	}

	@Override
	public void onImageCallback(Achievement achievement) {
		// Ignores results without icon bytes, and a null or empty list; otherwise stores the bytes
		// on the first item with the same id. It does not call notifyDataSetChanged, so the icon
		// appears on the next bind.
		if (achievement != null && achievement.getIconData() != null && achievements != null
				&& !achievements.isEmpty()) {
			Achievement temp;
			for (Iterator iterator = achievements.iterator(); iterator.hasNext();) {
				temp = (Achievement) iterator.next();
				if (temp != null && achievement.getAchievementId().equals(temp.getAchievementId())) {
					temp.setIconData(achievement.getIconData());
					break;
				}
			}
		}
	}
}
