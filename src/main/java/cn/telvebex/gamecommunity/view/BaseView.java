/*
 * Base for the community screens. It holds the hosting activity, a title and list-paging state,
 * and defines the lifecycle hooks the screens override. Subclasses must supply load and refresh,
 * and every other hook does nothing by default. The paging fields are read by subclass loadMore
 * methods and can be restored from a list status stored in the local database.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.telvebex.gamecommunity.activity.BaseActivity;
import cn.telvebex.gamecommunity.api2.CacheInfo;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;

public abstract class BaseView extends LinearLayout {

   protected int currentPage;
   protected int pageCount;
   protected long expireTime;
   protected BaseActivity activity;
   private String titleText;
   protected int lastVisiblePosition;
   protected String pageId;
   protected String pageName;
   protected Context context;


   public BaseView(Context context) {
      super(context);
      // Starting at page 1 of 1 means loadMore checks see no further pages until pageCount is
      // raised.
      this.currentPage = 1;
      this.pageCount = 1;
      this.expireTime = 0L;
      this.lastVisiblePosition = 0;
      this.context = context;
   }

   public BaseView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.currentPage = 1;
      this.pageCount = 1;
      this.expireTime = 0L;
      this.lastVisiblePosition = 0;
      this.context = context;
   }

   public void init() {}

   public void onActivityResult(int requestCode, Intent data) {}

   // Restores the stored paging state for the given list, if any.
   protected void restoreCache(Context context, String key) {
      // With no stored status for the key, the defaults stay. Otherwise the page number, page
      // count and getTotalRows value replace the three paging fields.
      CacheInfo info = GameCommunityDbHelper.getInstance(context).findListStatus(key);
      if(info != null) {
         this.currentPage = info.getCurrentPage();
         this.pageCount = info.getPageCount();
         this.expireTime = info.getTotalRows();
      }

   }

   public void readArguments(Intent intent) {}

   public abstract void load();

   public abstract void refresh();

   public void onDestroy() {}

   protected void loadMore() {}

   public void onShow() {}

   public String getTitleText() {
      return this.titleText;
   }

   /**
    * Needs a non-null activity. pageName takes its game id and pageId its session key.
    */
   public void setActivity(BaseActivity activity) {
      this.activity = activity;
      this.pageName = this.activity.getGameId();
      this.pageId = this.activity.getSessionKey();
   }

   public void setTitleText(String titleText) {
      this.titleText = titleText;
   }
}
