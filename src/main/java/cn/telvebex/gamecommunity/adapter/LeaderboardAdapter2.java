/*
 * Binds a list of Achievement2 leaderboard entries into rows showing a rank number or a medal,
 * user name, avatar, score and completion date, with an optional challenge button. getCount always
 * reports at least one row, so an empty list still shows a placeholder, and adds one trailing
 * state row when hasLoadMore is set. getView chooses between the placeholder, an entry row and
 * that trailing row by position. Avatars come from the soft-reference bitmap cache keyed by icon
 * URL, then the local user database, then a download handed this adapter. Row taps go to
 * PlayerMenuClickListener and the challenge button to ChallengeClickListener.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.activity.BaseActivity;
import cn.telvebex.gamecommunity.api2.Achievement2;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.lang.ref.SoftReference;
import java.util.List;

public class LeaderboardAdapter2 extends BaseListAdapter {
  
  /**
   * Achievement2 entries in display order; null and empty both produce the single placeholder row,
   * and a null element renders as state view 1.
   */
  private List items;
  /**
   * Gates the per-row challenge button; off by default.
   */
  private boolean showChallenge = false;
  /**
   * When true, ranks 1 to 3 show a medal image in place of the rank number.
   */
  private boolean showMedals = true;
  
  public LeaderboardAdapter2(Context context) {
    super(context);
  }
  
  public LeaderboardAdapter2(BaseActivity activity) {
    super(activity);
  }
  
  @SuppressWarnings("unchecked")
  private void loadAvatar(Achievement2 achievement, ImageView iconView) {
    if (achievement != null && !TextUtils.isEmpty(achievement.getUserId()) && !TextUtils.isEmpty(achievement.getIconUrl())) {
      if (bitmapCache.containsKey(achievement.getIconUrl())) {
        // A cleared SoftReference is dropped, so this lookup counts as a miss and the avatar is
        // reloaded below.
        if (((SoftReference) bitmapCache.get(achievement.getIconUrl())).get() != null) {
          iconView.setImageBitmap((Bitmap) ((SoftReference) bitmapCache.get(achievement.getIconUrl())).get());
          return;
        } else {
          bitmapCache.remove(achievement.getIconUrl());
        }
      }
      
      // The default icon goes in before any slower path, so a recycled row doesn't keep the
      // previous user's picture. While getImageLoading() is true, nothing further is fetched.
      iconView.setImageResource(GcConfig.defaultIconRes);
      if (getImageLoading()) return;
      
      User user = GameCommunityDbHelper.getInstance(context).findUser(achievement.getUserId());
      if (user != null && user.getProfilePicture() != null) {
        // The decoded bitmap is cached under the icon URL, so entries sharing a URL share one
        // bitmap.
        Bitmap bmpThumb = CommonUtil.decodeBitmap(user.getProfilePicture());
        bitmapCache.put(achievement.getIconUrl(), new SoftReference(bmpThumb));
        iconView.setImageBitmap(bmpThumb);
      } else if (user == null) {
        // trimCache runs before each download. The last argument is true when the user is absent
        // from the database and false when the user is stored without a picture.
        trimCache();
        User.downloadProfilePicture(context, LeaderboardAdapter2.this, new User(achievement.getUserId(), achievement.getIconUrl()), true);
      } else if (user.getProfilePicture() == null) {
        trimCache();
        User.downloadProfilePicture(context, LeaderboardAdapter2.this, new User(achievement.getUserId(), achievement.getIconUrl()), false);
      }
    } else {
      iconView.setImageResource(GcConfig.defaultIconRes);
    }
  }
  
  public void setItems(List items) {
    this.items = items;
  }
  
  public void setShowMedals(boolean showMedals) {
    this.showMedals = showMedals;
  }
  
  @Override
  public int getCount() {
    // Example: 10 entries with hasLoadMore give 11 rows, the last being the trailing state row.
    // Null or empty gives 1 placeholder row even if hasLoadMore is set.
    int count = 0;
    if (items != null) {
      count = items.size();
    }
    if (count == 0) {
      count = 1;
    } else {
      if (hasLoadMore) {
        count += 1;
      }
    }
    return count;
  }
  
  @Override
  public Object getItem(int position) {
    // Placeholder and trailing rows have no item, so their positions return null.
    if (items != null && position > -1 && position < items.size()) {
      return items.get(position);
    } else {
      return null;
    }
  }
  
  @Override
  public long getItemId(int position) {
    if (items != null && position > -1 && position < items.size()) {
      // The rank doubles as the row id. Out-of-range positions, such as the trailing row, give -1.
      return ((Achievement2) items.get(position)).getRank();
    } else {
      return -1;
    }
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View itemView = null;
    // Empty list: with showEmpty, state view 5 if endReached, otherwise the empty-leaderboard
    // message. Without showEmpty, state view 3.
    if (items == null || items.size() == 0) {
      if (showEmpty) {
        if (endReached) {
          itemView = CommonUtil.createStateView(context, inflater, (byte) 5);
        } else {
          itemView = CommonUtil.createMessageView(context, inflater, ResourceUtil.getStringId("gc_leaderboard_empty_content"));
        }
      } else {
        itemView = CommonUtil.createStateView(context, inflater, (byte) 3);
      }
    } else {
      if (position < items.size()) {
        Achievement2 achievement = (Achievement2) items.get(position);
        if (achievement == null) {
          itemView = CommonUtil.createStateView(context, inflater, (byte) 1);
        } else {
          ScoreViewHolder holderScore;
          // A recycled row is reused only if it carries a holder tag. Otherwise a fresh layout is
          // inflated and its child views are looked up once into a new ScoreViewHolder.
          if (convertView != null && convertView.getTag() != null) {
            holderScore = (ScoreViewHolder) convertView.getTag();
            itemView = convertView;
          } else {
            itemView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_score"), null);
            holderScore = new ScoreViewHolder();
            holderScore.rankIcon = (ImageView) itemView.findViewById(ResourceUtil.getResourceId("gcIvRank"));
            holderScore.rank = (TextView) itemView.findViewById(ResourceUtil.getResourceId("gcTvRank"));
            holderScore.userName = (TextView) itemView.findViewById(ResourceUtil.getResourceId("gcTvUserName"));
            holderScore.userProfile = (ImageView) itemView.findViewById(ResourceUtil.getResourceId("gcIvUserProfile"));
            holderScore.score = (TextView) itemView.findViewById(ResourceUtil.getResourceId("gcTvScore"));
            holderScore.completeDate = (TextView) itemView.findViewById(ResourceUtil.getResourceId("gcTvCompleteDate"));
            holderScore.challengeButton = (Button) itemView.findViewById(ResourceUtil.getResourceId("gcBtnChallenge"));
            itemView.setTag(holderScore);
          }
          String user = null;
          // Empty names fall back to the default user-name string, which is also the name the
          // row's player menu receives.
          if (TextUtils.isEmpty(achievement.getUserName())) {
            user = context.getString(ResourceUtil.getStringId("gc_default_user_name"));
          } else {
            user = achievement.getUserName();
          }
          loadAvatar(achievement, holderScore.userProfile);
          holderScore.rank.setText(String.valueOf(achievement.getRank()));
          holderScore.userName.setText(user);
          // The localized score pattern is filled with getScore().
          holderScore.score.setText(String.format(context.getString(ResourceUtil.getStringId("gc_leaderboard_score")), achievement.getScore()));
          holderScore.completeDate.setText(achievement.getCompleteDate());
          // Both branches set visibility because recycled rows keep the last bound state. A new
          // listener is bound each time so it targets this entry. The player's own entry never
          // shows the button.
          if (showChallenge && !achievement.isMe) {
            holderScore.challengeButton.setVisibility(View.VISIBLE);
            holderScore.challengeButton.setOnClickListener(new ChallengeClickListener(this, achievement));
          } else {
            holderScore.challengeButton.setVisibility(View.GONE);
          }
          
          // A new listener per bind carries this entry and its displayed name into the player
          // menu.
          itemView.setOnClickListener(new PlayerMenuClickListener(this, achievement, user));
          
          if (showMedals) {
            // Example: rank 2 shows gc_icon_medal_2 and hides the number; rank 4 hides the medal
            // and shows "4". Each case sets both views since the row may be recycled.
            switch (achievement.getRank()) {
              case 1:
                holderScore.rankIcon.setImageResource(ResourceUtil.getDrawableId("gc_icon_medal_1"));
                holderScore.rankIcon.setVisibility(View.VISIBLE);
                holderScore.rank.setVisibility(View.GONE);
                break;
              case 2:
                holderScore.rankIcon.setImageResource(ResourceUtil.getDrawableId("gc_icon_medal_2"));
                holderScore.rankIcon.setVisibility(View.VISIBLE);
                holderScore.rank.setVisibility(View.GONE);
                break;
              case 3:
                holderScore.rankIcon.setImageResource(ResourceUtil.getDrawableId("gc_icon_medal_3"));
                holderScore.rankIcon.setVisibility(View.VISIBLE);
                holderScore.rank.setVisibility(View.GONE);
                break;
              default:
                holderScore.rankIcon.setVisibility(View.GONE);
                holderScore.rank.setVisibility(View.VISIBLE);
                break;
            }
          } else {
            holderScore.rankIcon.setVisibility(View.GONE);
            holderScore.rank.setVisibility(View.VISIBLE);
          }
          
        }
      } else {
        // A position equal to items.size() is the extra load-more row: state view 5 once
        // endReached, otherwise 4.
        if (endReached) {
          itemView = CommonUtil.createStateView(context, inflater, (byte) 5);
        } else {
          itemView = CommonUtil.createStateView(context, inflater, (byte) 4);
        }
      }
    }
    return itemView;
  }
  
}
