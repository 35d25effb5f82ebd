/*
 * Achievement screen with three tabs that share one ListView: tab 0 lists the player's
 * achievements with a points summary, tab 1 a friends ranking and tab 2 a players ranking. The two
 * rankings load in pages of eight. showTab puts in the current tab's adapter and click listener,
 * clears the other adapters' bitmap caches and reloads. refresh then empties that tab's list and
 * requests from the start. Each tab has its own list, adapter and loading flag, but tabs 1 and 2
 * share the page counters from BaseView.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.adapter.AchievementListAdapter;
import cn.telvebex.gamecommunity.adapter.AchievementPlayerAdapter;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AchievementView extends BaseView implements AbsListView.OnScrollListener {

   private TextView numText;
   private TextView pointText;
   private LinearLayout infoLayout;
   private LinearLayout progressLayout;
   private ListView listView;
   /**
    * Selected tab: 0 mine, 1 friends, 2 players, in the same order as the labels added in init.
    */
   int tab = 0;
   List allList = new ArrayList();
   private AchievementPlayerAdapter friendAdapter;
   AchievementListAdapter allAdapter;
   private AchievementPlayerAdapter playerAdapter;
   private List friendList = new ArrayList();
   private List playerList = new ArrayList();
   boolean allLoading = false;
   boolean friendLoading = false;
   boolean playerLoading = false;


   public AchievementView(Context context) {
      super(context);
   }

   public AchievementView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * The friends flag chooses both the kind of list requested and which loading flag is raised.
    * The target list and adapter go to the callback along with it, and pages hold 8 entries.
    */
   private void loadPage(int page, boolean friends, AchievementPlayerAdapter adapter, List list) {
      if(friends) {
         this.friendLoading = true;
      } else {
         this.playerLoading = true;
      }

      Achievement.getAchievementList((String)null, friends, page, 8, new AchievementPageCallback(this, friends, list, adapter));
   }

   /**
    * Opens the ranking screen for one achievement, using the extra name that
    * AchievementPlayerView.readArguments reads. A null achievement does nothing.
    */
   void openAchievement(Achievement achievement) {
      if(achievement != null) {
         Intent intent = new Intent(this.activity, CommunityChildActivity.class);
         intent.putExtra("viewKey", "ACHIEVEMENT_OF_PLAYER");
         intent.putExtra("achievementId", achievement.getAchievementId());
         this.activity.startActivity(intent);
      }

   }

   /**
    * Opens that user's achievement list. userId is the extra AchievementOfUserView reads, and a
    * null user does nothing.
    */
   void openUser(User user) {
      if(user != null) {
         Intent intent = new Intent(this.activity, CommunityChildActivity.class);
         intent.putExtra("viewKey", "ACHIEVEMENT_OF_USER");
         intent.putExtra("userId", user.getUid());
         intent.putExtra("userName", user.getName());
         this.activity.startActivity(intent);
      }

   }

   // Shows gained/total points and gained/total count for the loaded achievements.
   void updateSummary(List achievements) {
      // An empty list leaves the progress layout showing and the texts unchanged.
      if(achievements.size() != 0) {
         int gainedPoints = 0;
         int gainedCount = 0;
         int totalPoints = 0;
         Iterator iterator = achievements.iterator();

         while(iterator.hasNext()) {
            Achievement achievement = (Achievement)iterator.next();
            if(achievement.isUnlocked()) {
               gainedPoints += achievement.getGamerScore();
               ++gainedCount;
            }

            // Every achievement counts toward the total, unlocked or not. For example, scores 10,
            // 20 and 30 with the first two unlocked give 30 of 60 points and 2 of 3 gained.
            totalPoints += achievement.getGamerScore();
         }

         // The progress layout gives way to the summary.
         this.progressLayout.setVisibility(View.GONE);
         this.infoLayout.setVisibility(View.VISIBLE);
         // Each format string takes the gained value and then the total, both passed as strings.
         this.pointText.setText(CommonUtil.format(this.activity.getString(ResourceUtil.getStringId("gc_achievement_point")), gainedPoints + "", totalPoints + ""));
         this.numText.setText(CommonUtil.format(this.activity.getString(ResourceUtil.getStringId("gc_achievement_gained")), gainedCount + "", achievements.size() + ""));
      }
   }

   /**
    * Tab 0's adapter is never touched here. For tabs 1 and 2, only switching the flag off also
    * redraws the list.
    */
   private void setLoading(boolean loading) {
      if(this.tab == 1) {
         this.friendAdapter.setImageLoading(loading);
         if(!loading) {
            this.friendAdapter.notifyDataSetChanged();
         }
      } else if(this.tab == 2) {
         this.playerAdapter.setImageLoading(loading);
         if(!loading) {
            this.playerAdapter.notifyDataSetChanged();
         }
      }

   }

   /**
    * Sets each achievement's feint to 0 and saves it to the local database, one save per item. An
    * empty list does nothing.
    */
   final void markRead(List achievements) {
      Iterator iterator = achievements.iterator();

      while(iterator.hasNext()) {
         Achievement achievement = (Achievement)iterator.next();
         achievement.setFeint(0);
         GameCommunityDbHelper.getInstance(this.activity).saveAchievement(achievement);
      }

   }

   /**
    * The game key is shown as the name. The icon comes from whatever launcher activity
    * findResolveInfo matches for the server URL, falling back to the configured default icon.
    */
   private void bindGameInfo() {
      TextView gameNameText = (TextView)this.findViewById(ResourceUtil.getResourceId("gcTvGameName"));
      gameNameText.setText(CommunitySdk.getInstance().getGameKey());
      List activities = CommonUtil.queryLauncherActivities(this.activity);
      ResolveInfo info = CommonUtil.findResolveInfo(CommunitySdk.getInstance().getServerUrl(), activities);
      ImageView iconView = (ImageView)this.findViewById(ResourceUtil.getResourceId("gcIvGameIcon"));
      if(info != null) {
         iconView.setImageDrawable(info.activityInfo.loadIcon(this.activity.getPackageManager()));
      } else {
         iconView.setImageResource(GcConfig.gameDefaultIconRes);
      }

   }

   /**
    * Only the current tab's adapter keeps its bitmaps. The final load means every switch reloads
    * that tab from the start, unless it is already loading.
    */
   final void showTab() {
      if(this.tab == 0) {
         this.allAdapter.setAchievements(this.allList);
         this.listView.setAdapter(this.allAdapter);
         this.listView.setOnItemClickListener(new AchievementItemClickListener2(this));
         this.friendAdapter.clearBitmapCache();
         this.playerAdapter.clearBitmapCache();
      } else if(this.tab == 1) {
         this.friendAdapter.setItems(this.friendList);
         this.listView.setAdapter(this.friendAdapter);
         this.listView.setOnItemClickListener(new AchievementDetailClickListener(this));
         this.allAdapter.clearBitmapCache();
         this.playerAdapter.clearBitmapCache();
      } else if(this.tab == 2) {
         this.playerAdapter.setItems(this.playerList);
         this.listView.setAdapter(this.playerAdapter);
         this.listView.setOnItemClickListener(new AchievementItemClick(this));
         this.friendAdapter.clearBitmapCache();
         this.allAdapter.clearBitmapCache();
      }

      this.load();
   }

   /**
    * Tab 0 gets everything in one request with a null first argument and no paging.
    */
   private void loadAchievements() {
      this.allLoading = true;
      Achievement.getFriendAchievements((String)null, new AchievementListCallback(this));
   }

   @Override
   public void init() {
      this.bindGameInfo();
      this.infoLayout = (LinearLayout)this.findViewById(ResourceUtil.getResourceId("gcLnlAchievementInfo"));
      this.progressLayout = (LinearLayout)this.findViewById(ResourceUtil.getResourceId("gcLnlProgress"));
      this.pointText = (TextView)this.findViewById(ResourceUtil.getResourceId("gcTvAchievementPoint"));
      this.numText = (TextView)this.findViewById(ResourceUtil.getResourceId("gcTvAchievementNum"));
      this.listView = (ListView)this.findViewById(ResourceUtil.getResourceId("gcLvAchievements"));
      this.listView.setOnScrollListener(this);
      // Rows have no click handling until showTab sets the listener for the chosen tab.
      this.listView.setOnItemClickListener((OnItemClickListener)null);
      this.allAdapter = new AchievementListAdapter(this.activity);
      this.friendAdapter = new AchievementPlayerAdapter(this.activity);
      this.playerAdapter = new AchievementPlayerAdapter(this.activity);
      // clickTab(0) is the last step, so the adapters, list and layouts all exist when the first
      // tab is selected.
      TabView tabView = (TabView)this.findViewById(ResourceUtil.getResourceId("gcTabView"));
      tabView.addTabs(new int[]{ResourceUtil.getStringId("gc_achievement_mine"), ResourceUtil.getStringId("gc_achievement_friend"), ResourceUtil.getStringId("gc_achievement_player")}, true);
      tabView.setListener(0, new AchievementFirstTabClickListener(this));
      tabView.setListener(1, new AchievementSecondTabClickListener(this));
      tabView.setListener(2, new AchievementTabClickListener(this));
      tabView.clickTab(0);
   }

   @Override
   public void load() {
      this.refresh();
   }

   @Override
   public void refresh() {
      // For tab 0, the summary is hidden and the progress layout shown until results arrive. Any
      // tab other than 0 or 1 is treated as the players tab.
      if(this.tab == 0) {
         if(!this.allLoading) {
            this.allList.clear();
            this.allAdapter.setShowEmpty(false);
            this.allAdapter.notifyDataSetChanged();
            this.infoLayout.setVisibility(View.GONE);
            this.progressLayout.setVisibility(View.VISIBLE);
            this.loadAchievements();
         }
      } else if(this.tab == 1) {
         if(!this.friendLoading) {
            this.friendList.clear();
            this.friendAdapter.setShowEmpty(false);
            this.friendAdapter.notifyDataSetChanged();
            this.loadPage(1, true, this.friendAdapter, this.friendList);
         }
      } else if(!this.playerLoading) {
         this.playerList.clear();
         this.playerAdapter.setShowEmpty(false);
         this.playerAdapter.notifyDataSetChanged();
         this.loadPage(1, false, this.playerAdapter, this.playerList);
      }

   }

   @Override
   public void onDestroy() {
      this.friendList.clear();
      this.allList.clear();
      this.playerList.clear();
      this.friendAdapter.clearBitmapCache();
      this.allAdapter.clearBitmapCache();
      this.playerAdapter.clearBitmapCache();
   }

   // Requests the next page of the current paged tab once its last item is visible.
   @Override
   protected void loadMore() {
      // These counters come from BaseView and are shared by both paged tabs.
      if(this.currentPage < this.pageCount) {
         if(this.tab == 1) {
            // Same check as for tab 2: nothing loading, a non-empty list, and the last visible row
            // is the adapter's last row.
            if(!this.friendLoading && this.friendAdapter != null && this.lastVisiblePosition != -1 && this.lastVisiblePosition == this.friendAdapter.getCount() - 1 && this.friendList.size() > 0) {
               this.loadPage(this.currentPage + 1, true, this.friendAdapter, this.friendList);
            }
         } else if(this.tab == 2 && !this.playerLoading && this.playerAdapter != null && this.lastVisiblePosition != -1 && this.lastVisiblePosition == this.playerAdapter.getCount() - 1 && this.playerList.size() > 0) {
            this.loadPage(this.currentPage + 1, false, this.playerAdapter, this.playerList);
         }
      }

   }

   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // Tab 0 has no paging, so it is left out of the check for a list that fits on screen.
      if(visibleItemCount == totalItemCount && totalItemCount > 1 && this.tab != 0) {
         this.lastVisiblePosition = view.getLastVisiblePosition();
         this.loadMore();
      }

   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
      // States 1 and 2 mean the list is moving. State 0 means it stopped, which turns image
      // loading off, redraws, and checks for a further page.
      switch(scrollState) {
      case 0:
         this.setLoading(false);
         this.lastVisiblePosition = view.getLastVisiblePosition();
         this.loadMore();
         break;
      case 1:
      case 2:
         this.setLoading(true);
      }

   }
}
