/*
 * Turns a list of Challenger results into rows of styled content text with a view-detail button.
 * Rows are counted and chosen as in the other challenge adapters: one state or message row for an
 * empty list, otherwise one per result plus a trailing load-more or end row. The only per-row
 * change beyond the text is whether the button shows, and this adapter attaches no click listener
 * to it.
 */
package cn.telvebex.gamecommunity.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.telvebex.gamecommunity.activity.BaseActivity;
import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class ChallengeResultAdapter extends BaseListAdapter {

	private List results;

	public ChallengeResultAdapter(final BaseActivity activity) {
		super(activity);
	}

	public void setResults(final List results) {
		this.results = results;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (results != null)
			count = results.size();
		// For example, 3 results give 3 rows, or 4 with hasLoadMore set, and an empty or null list
		// gives a single row.
		if (count == 0)
			count = 1;
		else if (hasLoadMore)
			count = count + 1;
		return count;
	}

	@Override
	public Object getItem(final int position) {
		// Positions past the list, such as the trailing row, return null.
		return results == null || position <= -1 || position >= results.size() ? null : results.get(position);
	}

	@Override
	public long getItemId(final int position) {
		long toReturn = results == null || position <= -1 || position >= results.size() ? -1 : -1;
		try {
			// The id is the challenger id parsed as a long. A non-numeric id or an out-of-range
			// position keeps -1.
			if (results != null && position > -1 && position < results.size())
				toReturn = Long.parseLong(((Challenger) results.get(position)).getChallengerId());
		}
		catch (final NumberFormatException e) {
		}
		return toReturn;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		View v = null;

		// For an empty list, state view 3 shows while showEmpty is unset. With showEmpty set, the
		// empty-result message shows unless endReached is set, which gives state view 5.
		if (results == null || results.size() == 0) {
			if (!showEmpty)
				v = CommonUtil.createStateView(context, inflater, (byte) 3);
			else if (endReached)
				v = CommonUtil.createStateView(context, inflater, (byte) 5);
			else
				v = CommonUtil.createMessageView(context, inflater, ResourceUtil.getStringId("gc_challenge_result_empty_content"));
		}
		else if (position < results.size()) {
			final Challenger result = (Challenger) results.get(position);
			// A null result gets state view 1 rather than a bound row.
			if (result == null)
				v = CommonUtil.createStateView(context, inflater, (byte) 1);
			else {
				ResultHolder holder = null;
				// A tagless convertView is inflated anew, so each reused row carries a
				// ResultHolder with both views.
				if (convertView == null || convertView.getTag() == null) {
					convertView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_challenge_result"), null);
					holder = new ResultHolder();
					holder.content = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvContent"));
					holder.viewDetailButton = (Button) convertView.findViewById(ResourceUtil.getResourceId("gcBtnViewDetail"));
					convertView.setTag(holder);
				}
				else
					holder = (ResultHolder) convertView.getTag();
				holder.content.setText(CommonUtil.buildPlainStyledText(context, result.getContent()));
				// Visibility is set both ways on every bind, so a recycled row never keeps the
				// previous result's state. The button shows only when challengerType is nonzero.
				holder.viewDetailButton.setVisibility(result.getChallengerType() != 0 ? View.VISIBLE : View.GONE);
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
