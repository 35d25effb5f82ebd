/*
 * Base for the community screens. Each instance adds itself to a shared static list when
 * constructed and leaves it in onDestroy, so finishAll can close every open screen at once.
 * onCreate measures the screen and fetches the inflater that initTitleBar needs, so subclasses
 * call super.onCreate before building their title bar. The setContentView overrides record whether
 * content came from a layout id. On a configuration change only a layout set by id is reloaded,
 * and refreshLayout then lets subclasses move their existing views into the new hierarchy.
 */
package cn.telvebex.gamecommunity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.ResourceUtil;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.view.TitleBarView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseActivity extends Activity {

    /**
     * Holds every constructed instance until its onDestroy runs; being static, it is shared by all
     * subclasses.
     */
    public static final List activities = new ArrayList();

    /**
     * Calls finish on each tracked activity, then clears CommunityActivity's shared page cache and
     * closes the database helper; an empty list returns before either of those is touched.
     */
    public static void finishAll() {
        if (activities == null || activities.isEmpty()) {
            return;
        }
        Iterator iter = activities.iterator();
        while (iter.hasNext()) {
            Activity activity = (Activity) iter.next();
            activity.finish();
        }
        CommunityActivity.viewCache.clear();
        GameCommunityDbHelper.getInstanceReopened().close();
    }

    protected LayoutInflater inflater;
    protected TitleBarView titleBar;

    protected LinearLayout titleBarContainer;
    protected int pageState = 1;
    protected int viewMode = 1;
    protected int screenWidth;
    protected int screenHeight;
    protected long lastActionTime = 0;
    protected int titleMode;
    private String gameId;
    private String sessionKey;
    protected int menuState = 0;
    protected boolean landscape = false;
    /**
     * -1 marks content that was set from a View rather than from a layout id, and such content is
     * not reloaded on configuration changes.
     */
    protected int layoutResId = -1;

    public BaseActivity() {
        activities.add(this);
    }

    /**
     * Reads the default display size; landscape is true whenever height does not exceed width, so
     * a square screen counts as landscape and a 480x800 screen gives portrait.
     */
    private void updateScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        CommonUtil.logMessage("CommunityActivity", "Screen width=" + screenWidth);
        CommonUtil.logMessage("CommunityActivity", "Screen height=" + screenHeight);
        if (screenHeight > screenWidth) {
            landscape = false;
        } else {
            landscape = true;
        }
    }

    /**
     * 设置标题文本内容
     * 
     * @param titleText
     *            标题文本
     */
    protected void setTitleText(String titleText) {
        if (titleBar != null) {
            titleBar.setText(titleText);
            // 子类如果需要特殊处理，可重写本方法
        }
    }

    /**
     * Title mode 3 hides the container, but the bar is still inflated and added so refreshTitleBar
     * can move it later. The inflater is set in onCreate, so this must run after super.onCreate.
     */
    protected void initTitleBar(String title, int titleMode) {
        titleBarContainer = (LinearLayout) this
                .findViewById(ResourceUtil.getResourceId("gcLnlTitleBar"));
        this.titleMode = titleMode;
        if(3==this.titleMode && titleBarContainer != null){
            titleBarContainer.setVisibility(View.GONE);
        }
        if (titleBarContainer != null) {
            titleBar = (TitleBarView) inflater.inflate(
                    ResourceUtil.getLayoutId("gc_view_title_bar"), null);
            titleBar.setup(screenWidth, screenHeight);
            if (!TextUtils.isEmpty(title)) {
                // A non-empty title switches the bar to style 2; a null or empty title leaves the
                // bar's default style and text.
                titleBar.setTitleSytle(2);
                titleBar.setText(title);
            }
            titleBarContainer.addView(titleBar);
        }
    }

    /**
     * After setContentView has rebuilt the hierarchy, the old container still holds the bar.
     * Removing it there first lets the same bar be attached to the freshly found container, since
     * a view can have only one parent. It is then resized to the new screen size and hidden again
     * for title mode 3.
     */
    protected void refreshTitleBar() {
        if (titleBarContainer != null) {
            TitleBarView tbView = (TitleBarView) titleBarContainer.getChildAt(0);
            titleBarContainer.removeAllViews();
            titleBarContainer = (LinearLayout) this
                    .findViewById(ResourceUtil.getResourceId("gcLnlTitleBar"));
            tbView.refresh(screenWidth, screenHeight);
            titleBarContainer.addView(tbView);
            if(3==this.titleMode){
                titleBarContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取当前游戏的id（服务器上的游戏id）
     */
    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    /**
     * 获取当前登录用户的sessionKey
     */
    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * Hook run from onDestroy after the instance has left the shared list; it does nothing here.
     */
    protected void onCleanup() {

    }

    /**
     * Declared final, so subclasses hook in through refreshLayout or refreshTitleBar. A layout id
     * of -1 means no layout resource was set, and then nothing is reloaded. Both orientations go
     * through the overridable refreshLayout.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateScreenSize();
        if (layoutResId != -1) {
            // Reloading the layout discards all current views, which is why refreshLayout must
            // reattach them afterwards. An orientation other than portrait or landscape reloads
            // the layout but skips refreshLayout, and landscape keeps the value updateScreenSize
            // set.
            setContentView(layoutResId);
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                landscape = false;
                refreshLayout();
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landscape = true;
                refreshLayout();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateScreenSize();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Game id and session key are set only when the SDK has a current user. Otherwise both
        // stay null.
        if(CommunitySdk.getInstance() != null
                && CommunitySdk.getInstance().getCurrentUser() != null) {
            setGameId(CommunitySdk.getInstance().getUserName());
            setSessionKey(CommunitySdk.getInstance().getCurrentUser().getSessionKey());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The instance leaves the shared list before the subclass cleanup hook runs.
        activities.remove(this);
        onCleanup();
    }

    protected void refreshLayout() {
        refreshTitleBar();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        layoutResId = layoutResID;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        layoutResId = -1;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        layoutResId = -1;
    }
}
