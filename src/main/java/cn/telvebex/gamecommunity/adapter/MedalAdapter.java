/*
 * Shows achievement medals with name, description and icon, and drawn in grey when they are
 * locked. When showSetTitle is on, unlocked medals also get a link to set them as the user's
 * title. An icon comes from the item's own bytes, else from the local database copy, else from a
 * download that is given this adapter. onImageCallback then copies the delivered bytes into the
 * matching item, so a later bind can decode them. Tapping the link passes the medal to
 * MedalClickListener, which sends the set-title request.
 */
package cn.telvebex.gamecommunity.adapter;

import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.activity.BaseActivity;
import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class MedalAdapter extends BaseListAdapter {

  private List<Achievement> items6;
  /**
   * False by default; while it is false, no row shows the set-title link.
   */
  private boolean showSetTitle;

  public MedalAdapter(BaseActivity context) {
    super(context);
  }

  public void setItems(List<Achievement> items6) {
    this.items6 = items6;
  }

  public void setShowSetTitle(boolean showSetTitle) {
    this.showSetTitle = showSetTitle;
  }

  /**
   * The count is at least 1, so an empty or null list still gets one row for its message or state
   * view.
   */
  public int getCount() {
    int count = 0;
    if (items6 != null) count = items6.size();
    if (count == 0) count = 1;
    return count;
  }

  public Object getItem(int position) {
    if (items6 != null && position > -1 && position < items6.size()) {
      return items6.get(position);
    } else {
      return null;
    }
  }

  /**
   * The id is the numeric value of the achievement id; -1 means there is no medal at that
   * position.
   */
  public long getItemId(int position) {
    long result = -1;
    if (items6 != null && position > -1 && position < items6.size()) {
    	result = Long.parseLong(items6.get(position).getAchievementId());
    }
    return result;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    if (items6 == null || items6.size() == 0) {
      // For an empty list that has not ended, a medal-specific text message is shown instead of a
      // state view.
      if (showEmpty) {
    	if(endReached){
          convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
        }else{
          convertView = CommonUtil.createMessageView(context, inflater,
                        ResourceUtil.getStringId("gc_medal_empty_content"));
        }
      } else {
        convertView = CommonUtil.createStateView(context, inflater, (byte) 3);
      }
    } else {
      if (position < items6.size()) {
        Achievement medal = items6.get(position);
        if(medal == null){
        	convertView = CommonUtil.createStateView(context, inflater, (byte) 1);
        }else{
        	MedalViewHolder holder;
            if (convertView == null || convertView.getTag() == null) {
              convertView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_medal"), null);
              holder = new MedalViewHolder();
              holder.iconIv = (ImageView) convertView.findViewById(ResourceUtil.getResourceId("achievement_icon"));
              holder.nameTv = (TextView) convertView.findViewById(ResourceUtil.getResourceId("achievement_name"));
              holder.descTv = (TextView) convertView.findViewById(ResourceUtil.getResourceId("achievement_description"));
              holder.setTitleTv = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gc_text1"));
              convertView.setTag(holder);
            } else {
              holder = (MedalViewHolder) convertView.getTag();
            }

            holder.nameTv.setText(medal.getTitle());
            holder.descTv.setText(medal.getDescription());
            // The link appears only for unlocked medals, and only when the adapter was told to
            // show it.
            if (medal.isUnlocked()&&showSetTitle) {
              holder.setTitleTv.setVisibility(View.VISIBLE);
              // The label is wrapped in u tags and parsed by Html.fromHtml, so it is drawn
              // underlined.
              holder.setTitleTv.setText(Html.fromHtml("<u>" + context.getString(ResourceUtil.getStringId("gc_achievement_set_title")) + "</u>"));
            } else {
              holder.setTitleTv.setVisibility(View.GONE);
            }
            loadMedalIcon(medal, holder.iconIv);
            // The listener is attached even when the link is hidden, and it captures this row's
            // medal.
            holder.setTitleTv.setOnClickListener(new MedalClickListener(this,medal));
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

  /**
   * With bytes present, the icon is decoded and greyed for locked medals. Otherwise the default
   * icon is shown first. If no image load is running and the medal has an icon URL, the database
   * is checked: saved bytes are copied into the medal and shown. A missing record starts a
   * download with true as the last argument, and a record without bytes starts one with false.
   */
  private void loadMedalIcon(Achievement medal, ImageView iconIv) {
    if (medal != null) {
      if (medal.getIconData() != null) {
        Bitmap bitmap = CommonUtil.decodeBitmap(medal.getIconData());
        if(!medal.isUnlocked())bitmap = CommonUtil.toGrayscale(bitmap, true);
        iconIv.setImageBitmap(bitmap);
      } else {
        iconIv.setImageResource(GcConfig.openIconRes);
        if(!getImageLoading() && !TextUtils.isEmpty(medal.getIconUrl())){
          Achievement savedAchievement = GameCommunityDbHelper.getInstance(context).findAchievement(medal.getAchievementId());
          if (savedAchievement != null && savedAchievement.getIconData() != null) {
            medal.setIconData(savedAchievement.getIconData());
            Bitmap bitmap = CommonUtil.decodeBitmap(savedAchievement.getIconData());
            if(!medal.isUnlocked())bitmap = CommonUtil.toGrayscale(bitmap, true);
            iconIv.setImageBitmap(bitmap);
          } else if (savedAchievement == null) {
            medal.setFeint(1);
            Achievement.downloadIcon(context, this,medal,true);
          } else if (savedAchievement.getIconData() == null) {
            medal.setFeint(1);
            Achievement.downloadIcon(context, this,medal,false);
          }
        }
      }
    }

  }

  @Override
  public void onImageCallback(Achievement record) {
    if (record != null && record.getAchievementId() != null && items6 != null&&!items6.isEmpty()) {
      for(Achievement item:items6){
        if (item != null) {
            if (record.getAchievementId().equals(item.getAchievementId())) {
              item.setIconData(record.getIconData());
              break;
            }
         }
      }
    }
  }
}
