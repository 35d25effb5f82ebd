/*
 * Feeds a list view with expandable leaderboard rows, each showing an icon, a title and a
 * description, plus an embedded list built from the item's own adapter that is visible while the
 * item is expanded. getCount never reports fewer than one row, so when there is nothing to show,
 * getView still has a slot for a state view chosen from showEmpty and endReached. Tapping a row's
 * arrow goes to LeaderboardToggleListener, which flips the item's expanded flag and calls
 * notifyDataSetChanged so getView rebinds the row. Taps inside the embedded list go to
 * LeaderboardItemClickListener. setItems only stores the list, so the caller must refresh the view
 * afterwards.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.LeaderboardItem;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class LeaderboardAdapter extends BaseListAdapter {

  /**
   * Null and empty are handled alike: both produce a single status row.
   */
  private List<LeaderboardItem> items2;

  public LeaderboardAdapter(Context context) {
    super(context);
  }

  /**
   * Keeps the caller's list reference and does not notify the view.
   */
  public void setItems(List<LeaderboardItem> items2) {
    this.items2 = items2;
  }

  /**
   * The count is the list size but at least 1, so 0 items give 1 row (the status row) and 5 items
   * give 5.
   */
  public int getCount() {
      int count = 0;
      if (items2 != null) count = items2.size();
      if (count == 0) count = 1;
      return count;
  }

  /**
   * Out-of-range positions, including the lone status row of an empty list, return null instead of
   * throwing.
   */
  public Object getItem(int position) {
      if (items2 != null && position > -1 && position < items2.size()) {
          return items2.get(position);
      } else {
          return null;
      }
  }

  /**
   * The id is the item's leaderboard type, so two rows of the same type share an id; -1 means
   * there is no item at that position.
   */
  public long getItemId(int position) {
      long result = -1;
      if (items2 != null && position > -1 && position < items2.size()) {
          try {
              result = items2.get(position).getLeaderboardType();
          } catch (NumberFormatException e) {
          }
      }
      return result;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
      // Null or empty list: the single row becomes a state view picked by showEmpty first and then
      // endReached; the byte codes are passed through to CommonUtil unchanged.
      if (items2 == null || items2.size() == 0) {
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
          // Positions past the end of a non-empty list also get a state view, chosen by endReached
          // alone.
          if (position < items2.size()) {
          	LeaderboardItem item = items2.get(position);
          	// A null entry in the list is drawn as state view 1, so it never reaches the getters
          	// below.
          	if(item == null){
          		convertView = CommonUtil.createStateView(context, inflater, (byte) 1);
          	}else{
              	LeaderboardViewHolder holder;
                  // A recycled view counts as a row only if it carries a tag; otherwise the row
                  // layout is inflated and its child views are looked up once and kept in the
                  // holder.
                  if (convertView == null || convertView.getTag() == null) {
                      convertView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_leaderboard"), null);
                      holder = new LeaderboardViewHolder();
                      holder.iconIv = (ImageView) convertView.findViewById(ResourceUtil.getResourceId("gcIvCategoryIcon"));
                      holder.titleTv = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvCategoryTitle"));
                      holder.descTv = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvCategoryDesc"));
                      holder.arrowIv = (ImageView) convertView.findViewById(ResourceUtil.getResourceId("gcIvShow"));
                      holder.itemsLayout = (LinearLayout) convertView.findViewById(ResourceUtil.getResourceId("gcLnlItems"));
                      holder.itemsLv = (ListView) convertView.findViewById(ResourceUtil.getResourceId("gcLvItems"));
                      convertView.setTag(holder);
                  } else {
                      holder = (LeaderboardViewHolder) convertView.getTag();
                  }

                  loadLeaderboardIcon(item, holder.iconIv);
                  holder.titleTv.setText(item.getTitle());
                  holder.descTv.setText(item.getDescription());
                  // The expanded flag lives in the item, not in the view, so every bind resets the
                  // recycled view from it.
                  holder.itemsLayout.setVisibility(item.isExpanded() ? View.VISIBLE : View.GONE);
                  // The arrow points right when there are no children (the toggle then ignores
                  // taps), up when the item is expanded and down when it is collapsed.
                  if (item.getChildCount() == 0) {
                      holder.arrowIv.setBackgroundDrawable(ResourceUtil.getDrawable("gc_icon_arrow_right"));
                  } else {
                      if (item.isExpanded()) {
                          holder.arrowIv.setBackgroundDrawable(ResourceUtil.getDrawable("gc_icon_arrow_up"));
                      } else {
                          holder.arrowIv.setBackgroundDrawable(ResourceUtil.getDrawable("gc_icon_arrow_down"));
                      }
                  }
                  // Listeners are created on each bind, so a recycled view never keeps the
                  // previous item's listener.
                  holder.arrowIv.setOnClickListener(new LeaderboardToggleListener(this, item));
                  holder.itemsLv.setAdapter(item.getAdapter());
                  // Called after setAdapter, so it works on the new adapter's rows.
                  CommonUtil.fitListViewHeight(holder.itemsLv);
                  holder.itemsLv.setOnItemClickListener(new LeaderboardItemClickListener(this));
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

  private void loadLeaderboardIcon(LeaderboardItem leaderboard, ImageView iconIv) {
      // The icon comes from the shared cache keyed by type, so type 3 looks up "LeaderboardType3".
      // The icon view is cleared first, so with no cached Category or icon data it stays empty.
      iconIv.setImageDrawable(null);
      Category cate = CommunitySdk.cache.get("LeaderboardType" + leaderboard.getLeaderboardType());
      if (cate != null) {
          if (cate.getIconData() != null) {
              iconIv.setImageBitmap(CommonUtil.decodeBitmap(cate.getIconData()));
          } else {
        	  Category.loadIcon(context,this,cate);
          }
      }
  }
}
