/*
 * Lists the kinds of user rankings, each row showing an icon, a name and a description. Icons are
 * read from CommunitySdk.cache entries keyed by the item's master type. When an entry has no icon
 * bytes yet, Category.loadIcon is handed this adapter together with the category. As in the other
 * list adapters, the count is at least one, so an empty list still shows a state view.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.MasterCategoryItem;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class MasterCategoryAdapter extends BaseListAdapter {

	private List<MasterCategoryItem> items4;

	public MasterCategoryAdapter(Context context) {
		super(context);
	}

	public void setItems(List<MasterCategoryItem> items4) {
		this.items4 = items4;
	}

	/**
	 * 0 items give a count of 1 (the status row), and 3 items give 3.
	 */
	public int getCount() {
		int count = 0;
		if (items4 != null)
			count = items4.size();
		if (count == 0)
			count = 1;
		return count;
	}

	public Object getItem(int position) {
		if (items4 != null && position > -1 && position < items4.size()) {
			return items4.get(position);
		} else {
			return null;
		}
	}

	/**
	 * The row id is used as the item id; -1 means there is no item at that position.
	 */
	public long getItemId(int position) {
		long result = -1;
		if (items4 != null && position > -1 && position < items4.size()) {
			try {
				result = items4.get(position).getRowId();
			} catch (NumberFormatException e) {
			}
		}
		return result;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// In the empty case, showEmpty chooses between showing the empty result (state view 5 or
		// 2, by endReached) and state view 3.
		if (items4 == null || items4.size() == 0) {
			if (showEmpty) {
				if(endReached){
					convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
				}else{
					convertView = CommonUtil.createStateView(context, inflater, (byte) 2);
				}
			} else {
				convertView = CommonUtil.createStateView(context, inflater, (byte) 3);
			}
		} else {
			// Past the end of a non-empty list, endReached picks between state views 5 and 4.
			if (position < items4.size()) {
				MasterCategoryItem item = items4.get(position);
				if(item == null){
					convertView = CommonUtil.createStateView(context, inflater, (byte) 1);
				}else{
					MasterCategoryViewHolder holder;
					// A missing or untagged view causes the category layout to be inflated, and
					// its three child views are cached in the holder.
					if (convertView == null || convertView.getTag() == null) {
						convertView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_master_category"), null);
						holder = new MasterCategoryViewHolder();
						holder.iconIv = (ImageView) convertView.findViewById(ResourceUtil.getResourceId("gcIvCategoryIcon"));
						holder.titleTv = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvCategoryTitle"));
						holder.descTv = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvCategoryDesc"));
						convertView.setTag(holder);
					} else {
						holder = (MasterCategoryViewHolder) convertView.getTag();
					}
					// The icon is found by the item's master type, not by its position, so the
					// same type always resolves to the same cache entry.
					loadCategoryIcon(item.getMasterType(), holder.iconIv);
					holder.titleTv.setText(item.getMasterTypeName());
					holder.descTv.setText(item.getDescription());

				}
			} else {
				if(endReached){
					convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
				}else{
					convertView = CommonUtil.createStateView(context, inflater, (byte) 4);
				}
			}
		}
		return convertView;
	}

	private void loadCategoryIcon(String type, ImageView iconIv) {
		// The cache key is "MasterType" plus the type, so type "2" reads "MasterType2". A missing
		// entry leaves the icon empty, and missing icon bytes start a load.
		iconIv.setImageBitmap(null);
		Category cate = CommunitySdk.cache.get("MasterType" + type);
		if (cate != null) {
			if (cate.getIconData() != null) {
				iconIv.setImageBitmap(CommonUtil.decodeBitmap(cate.getIconData()));
			} else {
				Category.loadIcon(context, this, cate);
			}
		}
	}

}
