/*
 * Feeds a list view with configuration rows, each showing a ConfigDetails name, its description
 * and a check box that reflects its enabled flag. setItems supplies the list. getView binds
 * entries through SettingViewHolder and falls back to state views for an empty list, null entries
 * or positions past the list.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.ConfigDetails;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class SettingAdapter2 extends BaseListAdapter {
	
	private List items;
	
	public SettingAdapter2(Context context) {
		super(context);
	}
	
	public void setItems(List items) {
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// No footer row is counted: an empty or null list yields 1, for the state row, and
		// otherwise exactly the item count, so 4 settings give 4.
		int count = 0;
		if (items != null)
			count = items.size();
		return count == 0 ? 1 : count;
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
		if (items != null && position > -1 && position < items.size()) {
			try {
				id = ((ConfigDetails) items.get(position)).getRowId();
			} catch (NumberFormatException e) {
				// keep -1 when the id is not a number
			}
		}
		return id;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// For an empty list the row is state view 3 when showEmpty is clear, 5 when showEmpty and
		// endReached are both set, and 2 otherwise.
		if (items == null || items.size() == 0) {
			if (!showEmpty) {
				view = CommonUtil.createStateView(context, inflater,
						(byte) 3);
			} else if (endReached) {
				view = CommonUtil.createStateView(context, inflater, (byte) 5);
			} else {
				view = CommonUtil.createStateView(context, inflater,
						(byte) 2);
			}
		} else if (position < items.size()) {
			ConfigDetails item = (ConfigDetails) items.get(position);
			// A null entry shows state view 1.
			if (item == null) {
				view = CommonUtil.createStateView(context, inflater,
						(byte) 1);
			} else {
				SettingViewHolder viewHolder;
				// Only a tagged recycled view is reused; otherwise the setting layout is inflated
				// and its three views are cached in a new holder.
				if (convertView == null || convertView.getTag() == null) {
					convertView = inflater
							.inflate(
									ResourceUtil.getLayoutId("gc_list_item_setting"),
									null);
					viewHolder = new SettingViewHolder();
					viewHolder.configName = (TextView) convertView
							.findViewById(ResourceUtil
									.getResourceId("gcTvConfigName"));
					viewHolder.configDesc = (TextView) convertView
							.findViewById(ResourceUtil
									.getResourceId("gcTvConfigDesc"));
					viewHolder.checkBox = (CheckBox) convertView
							.findViewById(ResourceUtil
									.getResourceId("gcIvSetting"));
					
					convertView.setTag(viewHolder);
				} else {
					viewHolder = (SettingViewHolder) convertView.getTag();
				}
				viewHolder.configName.setText(item.getConfigName());
				viewHolder.configDesc.setText(item.getDescription());
				// The check box is set on every bind because a recycled row keeps the previous
				// item's checked state.
				viewHolder.checkBox.setChecked(item.enabled);
				view = convertView;
			}
		} else {
			// Positions at or past the list size get state view 5 or 4, even though getCount here
			// counts no footer row for them.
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
