/*
 * Turns a list of Challenger entries into arena rows, each with a type icon and styled title text.
 * getCount and getView agree on the rows. A null or empty list gives one state or message row.
 * Otherwise there is one row per entry, plus a trailing row when hasLoadMore is set, and that
 * trailing row shows state view 5 once endReached is set and state view 4 before. Type icons come
 * from CommunitySdk.cache, and a cached type without icon data is loaded through Category.loadIcon
 * with this adapter.
 */
package cn.telvebex.gamecommunity.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.activity.BaseActivity;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class ChallengeArenaAdapter extends BaseListAdapter {

	/**
	 * setChallenges replaces this reference without a refresh, so the list changes on screen only
	 * after a later notifyDataSetChanged, which also clears endReached.
	 */
	private List challenges;

	public ChallengeArenaAdapter(final BaseActivity activity) {
		super(activity);
	}

	private void bindTypeIcon(final Challenger challenger, final ImageView iv) {
		Category type = null;
		// The cache key depends on challengerType. A value of 1 or below, or exactly 5, reads
		// "ChallengeTypeNew"+challengerType, and any other value reads "ArenaType"+challengerType.
		// For example, challengerType 3 looks up "ArenaType3".
		if (challenger.getChallengerType() <= 1 || challenger.getChallengerType() == 5)
			type = CommunitySdk.cache.get("ChallengeTypeNew" + challenger.getChallengerType());
		else
			type = CommunitySdk.cache.get("ArenaType" + challenger.getChallengerType());
		// The icon view is cleared first, so an uncached type leaves it empty. A cached type without
		// icon bytes hands loading to Category.loadIcon with this adapter.
		iv.setImageDrawable(null);
		if (type != null) {
			if (type.getIconData() != null)
				iv.setImageBitmap(CommonUtil.decodeBitmap(type.getIconData()));
			else
				Category.loadIcon(context, this, type);
		}
	}

	public void setChallenges(final List challenges) {
		this.challenges = challenges;
	}

	@Override
	public int getCount() {
		// For example, 10 challenges with hasLoadMore set give 11 rows, the last being the
		// trailing row. An empty or null list gives 1 row whether or not hasLoadMore is set.
		int count = 0;
		if (challenges != null)
			count = challenges.size();
		if (count == 0)
			count = 1;
		else if (hasLoadMore)
			count = count + 1;
		return count;
	}

	@Override
	public Object getItem(final int position) {
		// The extra rows that getCount adds beyond the list return null.
		return challenges == null || position <= -1 || position >= challenges.size() ? null : challenges.get(position);
	}

	@Override
	public long getItemId(final int position) {
		long toReturn = challenges == null || position <= -1 || position >= challenges.size() ? -1 : -1;
		// The id is the challenger id parsed as a long. A non-numeric id, or a position outside
		// the list, keeps -1.
		try {
			if (challenges != null && position > -1 && position < challenges.size())
				toReturn = Long.parseLong(((Challenger) challenges.get(position)).getChallengerId());
		}
		catch (final NumberFormatException e) {
		}
		return toReturn;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		View v = null;

		// For an empty list, state view 3 shows while showEmpty is unset. Once showEmpty is set,
		// the empty-content message shows unless endReached is also set.
		if (challenges == null || challenges.size() == 0) {
			if (!showEmpty)
				v = CommonUtil.createStateView(context, inflater, (byte) 3);
			else if (endReached)
				v = CommonUtil.createStateView(context, inflater, (byte) 5);
			else
				v = CommonUtil.createMessageView(context, inflater, ResourceUtil.getStringId("gc_challenge_empty_content"));
		}
		else if (position < challenges.size()) {
			final Challenger challenge = (Challenger) challenges.get(position);
			// A null entry gets state view 1 instead of a bound row.
			if (challenge == null)
				v = CommonUtil.createStateView(context, inflater, (byte) 1);
			else {
				ArenaHolder holder = null;
				// Rows inflated here carry an ArenaHolder tag, and a convertView with no tag is
				// inflated anew instead of reused.
				if (convertView == null || convertView.getTag() == null) {
					convertView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_challenge_arena"), null);
					holder = new ArenaHolder();
					holder.typeIcon = (ImageView) convertView.findViewById(ResourceUtil.getResourceId("gcIvTypeIcon"));
					holder.title = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvTitle"));
					holder.showIcon = (ImageView) convertView.findViewById(ResourceUtil.getResourceId("gcIvShow"));
					convertView.setTag(holder);
				}
				else
					holder = (ArenaHolder) convertView.getTag();
				// Icon and title are bound on every call, so a recycled row never shows the
				// previous challenger.
				bindTypeIcon(challenge, holder.typeIcon);
				holder.title.setText(CommonUtil.buildPlainStyledText(context, challenge.getContent()));
				v = convertView;
			}
		}
		else if (endReached)
			v = CommonUtil.createStateView(context, inflater, (byte) 5);
		else
			v = CommonUtil.createStateView(context, inflater, (byte) 4);

		return v;
	}
}
