/*
 * Renders one title per leaderboard item as a plain list, with the same rules for empty lists and
 * positions past the end as the parent leaderboard adapter. At least one row is always reported,
 * so an empty list shows either a text message or a state view, depending on showEmpty and
 * endReached.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.LeaderboardItem;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class LeaderboardChildAdapter extends BaseListAdapter {

	private List<LeaderboardItem> items3;

	public LeaderboardChildAdapter(Context context) {
		super(context);
	}

	public void setItems(List<LeaderboardItem> items3) {
		this.items3 = items3;
	}

	/**
	 * The count is never below 1, so an empty list still has a row for its message or state view.
	 */
	public int getCount() {
		int count = 0;
		if (items3 != null)
			count = items3.size();
		if (count == 0)
			count = 1;
		return count;
	}

	public Object getItem(int position) {
		if (items3 != null && position > -1 && position < items3.size()) {
			return items3.get(position);
		} else {
			return null;
		}
	}

	/**
	 * Leaderboard ids are strings. A non-numeric id such as "abc" makes parseLong throw, the
	 * exception is caught and -1 is returned, which is the same value as for a missing item.
	 */
	public long getItemId(int position) {
		long result = -1;
		if (items3 != null && position > -1 && position < items3.size()) {
			try {
				result = Long.parseLong(items3.get(position).getLeaderboardId());
			} catch (NumberFormatException e) {
			}
		}
		return result;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (items3 == null || items3.size() == 0) {
			if (showEmpty) {
				if(endReached){
					convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
				}else{
					// In the empty, not-ended case this adapter shows a text message, where the
					// parent leaderboard list shows state view 2.
					convertView = CommonUtil.createMessageView(context, inflater,
							ResourceUtil.getStringId("gc_empty_content"));
				}
			} else {
				convertView = CommonUtil.createStateView(context, inflater, (byte) 3);
			}
		} else {
			if (position < items3.size()) {
				LeaderboardItem item = items3.get(position);
				if (item == null) {
					convertView = CommonUtil.createStateView(context, inflater, (byte) 1);
				} else {
					LeaderboardChildViewHolder holder;
					// The holder keeps only the title view, because that is the only field written
					// on each bind.
					if (convertView == null || convertView.getTag() == null) {
						convertView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_leaderboard_child"), null);
						holder = new LeaderboardChildViewHolder();
						holder.titleTv = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvTitle"));
						convertView.setTag(holder);
					} else {
						holder = (LeaderboardChildViewHolder) convertView.getTag();
					}
					holder.titleTv.setText(item.getTitle());
				}

			} else {
				// Past the end of the list, endReached picks between state views 5 and 4.
				if(endReached){
					convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
				}else{
					convertView = CommonUtil.createStateView(context, inflater, (byte) 4);
				}
			}
		}
		return convertView;
	}
}
