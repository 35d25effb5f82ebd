/*
 * Turns a list of Challenger entries into rows that show only styled content text. Rows are
 * counted and chosen as in the other challenge adapters: one state or message row for an empty
 * list, otherwise one row per entry plus a trailing load-more or end row when hasLoadMore is set.
 * It is built from a plain Context, so activity stays null unless setActivity is called.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class ChallengeDynamicAdapter extends BaseListAdapter {

	private List dynamics;

	public ChallengeDynamicAdapter(final Context context) {
		super(context);
	}

	public void setDynamics(final List dynamics) {
		this.dynamics = dynamics;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (dynamics != null)
			count = dynamics.size();
		// For example, 4 entries give 4 rows, or 5 with hasLoadMore set. An empty list gives 1.
		if (count == 0)
			count = 1;
		else if (hasLoadMore)
			count = count + 1;
		return count;
	}

	@Override
	public Object getItem(final int position) {
		return dynamics == null || position <= -1 || position >= dynamics.size() ? null : dynamics.get(position);
	}

	@Override
	public long getItemId(final int position) {
		long toReturn = dynamics == null || position <= -1 || position >= dynamics.size() ? -1 : -1;
		try {
			// The id is the challenger id parsed as a long, and -1 is kept for a non-numeric id or
			// a position outside the list.
			if (dynamics != null && position > -1 && position < dynamics.size())
				toReturn = Long.parseLong(((Challenger) dynamics.get(position)).getChallengerId());
		}
		catch (final NumberFormatException e) {
		}
		return toReturn;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		View v = null;

		// For an empty list, state view 3 shows until showEmpty is set, then the empty-dynamic
		// message shows, or state view 5 once endReached is set.
		if (dynamics == null || dynamics.size() == 0) {
			if (!showEmpty)
				v = CommonUtil.createStateView(context, inflater, (byte) 3);
			else if (endReached)
				v = CommonUtil.createStateView(context, inflater, (byte) 5);
			else
				v = CommonUtil.createMessageView(context, inflater, ResourceUtil.getStringId("gc_challenge_empty_dynamic"));
		}
		else if (position < dynamics.size()) {
			final Challenger dynamic = (Challenger) dynamics.get(position);
			if (dynamic == null)
				v = CommonUtil.createStateView(context, inflater, (byte) 1);
			else {
				DynamicHolder holder = null;
				// A tagless convertView is not reused, so each reused row carries a DynamicHolder.
				if (convertView == null || convertView.getTag() == null) {
					convertView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_challenge_dynamic"), null);
					holder = new DynamicHolder();
					holder.content = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvContent"));
					convertView.setTag(holder);
				}
				else
					holder = (DynamicHolder) convertView.getTag();
				// Content is set on every bind, so a recycled row drops the text of the entry it
				// showed before.
				holder.content.setText(CommonUtil.buildPlainStyledText(context, dynamic.getContent()));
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
