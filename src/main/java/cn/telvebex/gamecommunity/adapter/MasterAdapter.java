/*
 * Lists top users for one ranking kind, one row per user with avatar, name, level, title, points
 * and played game. setType decides whether the points view and the medal area are visible, and
 * setItems supplies the users. Both values are read on every bind, so set them before the list
 * draws. A null or empty list produces a single row holding a message or a state view, chosen from
 * showEmpty and endReached.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class MasterAdapter extends BaseListAdapter {

  private List<User> items5;
  /**
   * The ranking kind is compared with four fixed strings in getView. Any other value, including
   * null, leaves the visibility of the points view and the medal area as the layout or a previous
   * bind set it.
   */
  private String type;

  public MasterAdapter(Context context) {
    super(context);
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setItems(List<User> items5) {
    this.items5 = items5;
  }

  /**
   * The count is never below 1, so an empty list still has one row for its message or state view.
   */
  public int getCount() {
    int count = 0;
    if (items5 != null) count = items5.size();
    if (count == 0) count = 1;
    return count;
  }

  public Object getItem(int position) {
    if (items5 != null && position > -1 && position < items5.size()) {
      return items5.get(position);
    } else {
      return null;
    }
  }

  /**
   * The user's row id is used as the item id; -1 means there is no user at that position.
   */
  public long getItemId(int position) {
    long result = -1;
    if (items5 != null && position > -1 && position < items5.size()) {
      try {
        result = items5.get(position).getRowId();
      } catch (NumberFormatException e) {
      }
    }
    return result;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    if (items5 == null || items5.size() == 0) {
      if (showEmpty) {
    	// In the empty case, endReached shows state view 5; otherwise the master-specific empty
    	// message is shown.
    	if(endReached){
      	  convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
        }else
        convertView = CommonUtil.createMessageView(context, inflater, ResourceUtil.getStringId("gc_master_empty_content"));
      } else {
        convertView = CommonUtil.createStateView(context, inflater, (byte) 3);
      }
    } else {
      if (position < items5.size()) {
        User item = items5.get(position);
        if(item == null){
        	convertView = CommonUtil.createStateView(context, inflater, (byte) 1);
        }else{
        	MasterViewHolder holder;
            // An untagged or missing view is replaced by a freshly inflated row, and its seven
            // child views are cached in the holder.
            if (convertView == null || convertView.getTag() == null) {
              convertView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_master"), null);
              holder = new MasterViewHolder();
              holder.iconIv = (ImageView) convertView.findViewById(ResourceUtil.getResourceId("gcIvUserIcon"));
              holder.nameTv = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvUserName"));
              holder.levelTv = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvUserLevel"));
              holder.medalTv = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvUserMedal"));
              holder.dataTv = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvUserData"));
              holder.descTv = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvUserDesc"));
              holder.medalLayout = (LinearLayout) convertView.findViewById(ResourceUtil.getResourceId("gcLnlUserMedal"));
              convertView.setTag(holder);
            } else {
              holder = (MasterViewHolder) convertView.getTag();
            }

            loadImage(item, holder.iconIv);
            // A blank or null name falls back to a default name string resource.
            holder.nameTv.setText(TextUtils.isEmpty(item.getName()) ? context.getString(ResourceUtil.getStringId("gc_default_user_name")) : item.getName());
            // A non-empty level fills the placeholder of a localized pattern. An empty level
            // clears the text, so a recycled row does not keep the previous user's level.
            if (!TextUtils.isEmpty(item.getLevel())) {
              holder.levelTv.setText(String.format(context.getString(ResourceUtil.getStringId("gc_profile_level_2")), item.getLevel()));
            } else {
              holder.levelTv.setText("");
            }
            // These three texts are set for every ranking kind; only the visibility of the views
            // below changes with the kind.
            holder.medalTv.setText(item.getUserTitle());
            holder.dataTv.setText(item.getPoint());
            holder.descTv.setText(item.getPlayGame());

            // Achievement and challenge kinds show the points view and hide the medal area, the
            // medal kind does the reverse, and the score kind hides both.
            if ("ACHIEVEMENT_MASTER".equals(type)) {
              holder.dataTv.setVisibility(View.VISIBLE);
              holder.medalLayout.setVisibility(View.GONE);
            } else if ("CHALLENGE_MASTER".equals(type)) {
              holder.dataTv.setVisibility(View.VISIBLE);
              holder.medalLayout.setVisibility(View.GONE);
            } else if ("MEDAL_MASTER".equals(type)) {
              holder.dataTv.setVisibility(View.GONE);
              holder.medalLayout.setVisibility(View.VISIBLE);
            } else if ("SCORE_MASTER".equals(type)) {
              holder.dataTv.setVisibility(View.GONE);
              holder.medalLayout.setVisibility(View.GONE);
            }
        }
      } else {
      	// Past the end of the user list, endReached picks between state views 5 and 4.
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
