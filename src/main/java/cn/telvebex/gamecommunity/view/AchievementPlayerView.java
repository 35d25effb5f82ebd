/*
 * Shows one achievement's title, score and description from the local database, followed by a
 * ranking of players loaded ten per page. readArguments supplies the achievement id, and init must
 * run after it because init finds the views, builds the adapter and then calls load. The users
 * list is shared with the adapter. refresh empties it and asks for page 1, and the scroll
 * callbacks ask for later pages through loadMore, using the paging fields inherited from BaseView.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.adapter.AchievementPlayerAdapter;
import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class AchievementPlayerView extends BaseView implements AbsListView.OnScrollListener {

   private ListView usersList;
   private ImageView icon;
   private TextView nameView;
   private TextView feintView;
   private TextView descView;
   private String achievementId;
   AchievementPlayerAdapter adapter;
   List users = new ArrayList();
   boolean loading = false;

   public AchievementPlayerView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   private void loadUsers(int page) {
      this.loading = true;
      // Ranking pages hold 10 entries. The callback gets this view so it can fill the shared list.
      Achievement.getAchievementRanking(this.achievementId, page, 10, new AchievementLoadCallback(this));
   }

   @Override
   public void init() {
      this.icon = (ImageView)this.findViewById(ResourceUtil.getResourceId("gcAchievementIcon"));
      // A stock icon is set first, and load swaps in the achievement's own icon when the cached
      // record is found.
      this.icon.setImageResource(ResourceUtil.getDrawableId("gc_icon_open"));
      this.nameView = (TextView)this.findViewById(ResourceUtil.getResourceId("gcTvAchievementName"));
      this.feintView = (TextView)this.findViewById(ResourceUtil.getResourceId("gcTvAchievementFeint"));
      this.descView = (TextView)this.findViewById(ResourceUtil.getResourceId("gcTvAchievementDesc"));
      this.adapter = new AchievementPlayerAdapter(this.context);
      this.adapter.setItems(this.users);
      this.usersList = (ListView)this.findViewById(ResourceUtil.getResourceId("gcLvUsers"));
      this.usersList.setOnScrollListener(this);
      this.usersList.setAdapter(this.adapter);
      this.load();
   }

   @Override
   public void readArguments(Intent intent) {
      if(intent != null) {
         this.achievementId = intent.getStringExtra("achievementId");
      }

   }

   @Override
   public void load() {
      // If the cache has no record for this id, the header is left as it was and only the ranking
      // loads.
      Achievement achievement = GameCommunityDbHelper.getInstance(this.context).findAchievement(this.achievementId);
      if(achievement != null) {
         this.nameView.setText(achievement.getTitle());
         this.feintView.setText(String.valueOf(achievement.getGamerScore()));
         this.descView.setText(achievement.getDescription());
         Achievement.showIcon(this.context, achievement, this.icon);
      }

      this.refresh();
   }

   @Override
   public void refresh() {
      if(!this.loading) {
         this.users.clear();
         this.adapter.setShowEmpty(false);
         this.adapter.notifyDataSetChanged();
         this.loadUsers(1);
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.users.clear();
      this.adapter.clearBitmapCache();
   }

   // Requests the next page once the last list item has become visible.
   @Override
   protected void loadMore() {
      // Every condition must hold: no request running, pages left, and the last visible row is the
      // last row of a non-empty adapter. For example, with 10 rows on page 1 of 3, seeing row 9
      // requests page 2.
      if(!this.loading && this.currentPage < this.pageCount && this.adapter != null && this.lastVisiblePosition != -1 && this.lastVisiblePosition == this.adapter.getCount() - 1 && this.users.size() > 0) {
         this.loadUsers(this.currentPage + 1);
      }

   }

   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // Fires only when every row fits on screen and there is more than one, so a short list that
      // cannot scroll still gets to request its next page.
      if(visibleItemCount == totalItemCount && totalItemCount > 1) {
         this.lastVisiblePosition = view.getLastVisiblePosition();
         this.loadMore();
      }

   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
      // The values follow AbsListView: 0 idle, 1 touch scroll, 2 fling. The adapter's
      // image-loading flag is on while the list moves. When the list stops it is turned off, the
      // rows are redrawn, and paging is checked.
      switch(scrollState) {
      case 0:
         this.adapter.setImageLoading(false);
         this.adapter.notifyDataSetChanged();
         this.lastVisiblePosition = view.getLastVisiblePosition();
         this.loadMore();
         break;
      case 1:
         this.adapter.setImageLoading(true);
         break;
      case 2:
         this.adapter.setImageLoading(true);
      }

   }
}
