/*
 * Shows one user's achievement list for a game, with the user and game ids taken from the starting
 * Intent. readArguments has to run before init, because init builds the adapter over the shared
 * achievements list and then calls load, which goes through refresh to send the request. The
 * loading flag stops requests from overlapping. Nothing in this class clears it, so ending a
 * request is left to the callback, which receives this view.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.AchievementListAdapter;
import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class AchievementOfUserView extends BaseView {

   private String userId;
   private String gameId;
   private ListView achievementList;
   AchievementListAdapter adapter;
   /**
    * The adapter holds this same list object, so clearing it here also empties what the list
    * shows.
    */
   List achievements = new ArrayList();
   boolean loading = false;

   public AchievementOfUserView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   private void loadAchievements() {
      this.loading = true;
      Achievement.getFriendAchievementList(this.gameId, this.userId, new AchievementOfUserViewCallback(this));
   }

   @Override
   public void init() {
      this.adapter = new AchievementListAdapter(this.context);
      this.adapter.setAchievements(this.achievements);
      this.achievementList = (ListView)this.findViewById(ResourceUtil.getResourceId("gcLvAchievements"));
      this.achievementList.setAdapter(this.adapter);
      this.load();
   }

   @Override
   public void readArguments(Intent intent) {
      if(intent != null) {
         this.userId = intent.getStringExtra("userId");
         this.gameId = intent.getStringExtra("gameId");
      }

   }

   @Override
   public void load() {
      this.refresh();
   }

   @Override
   public void refresh() {
      // A refresh that arrives while a request is in flight is dropped, not queued.
      if(!this.loading) {
         this.achievements.clear();
         this.adapter.setShowEmpty(false);
         this.adapter.notifyDataSetChanged();
         this.loadAchievements();
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.achievements.clear();
      this.adapter.clearBitmapCache();
   }
}
