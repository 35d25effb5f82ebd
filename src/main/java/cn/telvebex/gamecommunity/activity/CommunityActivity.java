/*
 * Main community screen. Three tab containers (interaction, personal, game) sit inside a flip
 * layout, each showing one page view at a time, under a bottom function menu and a popup grid of
 * child modules read from the database. openFunction is the central path. It finds a page's parent
 * module to choose the tab, takes the page from the shared viewCache or builds it through
 * createPage and createView, and records the tab's current key in pageKeys. refreshCurrentPage,
 * onActivityResult and onResume then use that key. onCreate must set the layout and build the
 * views and popup before the first openFunction, because openFunction touches the popup and the
 * containers.
 */
package cn.telvebex.gamecommunity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.telvebex.gamecommunity.adapter.PopupAdapter;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.LeaderboardItem;
import cn.telvebex.gamecommunity.api2.Module;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.ResourceUtil;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.view.AdvertisementView;
import cn.telvebex.gamecommunity.view.BaseView;
import cn.telvebex.gamecommunity.view.ChallengeView;
import cn.telvebex.gamecommunity.view.FlipLayout;
import cn.telvebex.gamecommunity.view.FuncMenuView;
import cn.telvebex.gamecommunity.view.GameListView;
import cn.telvebex.gamecommunity.view.LeaderboardView;
import cn.telvebex.gamecommunity.view.MessageView;
import cn.telvebex.gamecommunity.view.ScoreView;
import cn.telvebex.gamecommunity.view.UserFriendView;
import cn.telvebex.gamecommunity.view.ShareCategoryDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class CommunityActivity extends BaseActivity {

    /**
     * Static page cache keyed by page key, such as "FRIEND"; it outlives this instance and is
     * cleared by onCleanup and by BaseActivity.finishAll.
     */
    public static HashMap viewCache = new HashMap();

    private LinearLayout interactionContainer;
    private LinearLayout personalContainer;
    private LinearLayout gameContainer;

    private LayoutInflater viewInflater;
    private PopupWindow popupWindow;
    private Timer timer;
    AdvertisementView advertisementView;
    /**
     * Counts taps on the same tab, and an odd count opens the popup. It is reset to 0 whenever the
     * popup is dismissed here or a touch lands outside the three screen thirds.
     */
    private int clickCount = 0;
    /**
     * Index of the shown tab as set by openFunction: 0 interaction, 1 personal, 2 game.
     */
    int currentTab = 0;
    private int previousTab = 0;
    private FlipLayout flipLayout;
    /** 功能菜单View */
    FuncMenuView funcMenuView; // 主页tab栏
    private LinearLayout funcMenuContainer;
    private PopupAdapter menuAdapter;
    private List menuItems;
    private String defaultFunctionKey = "USERDYNAMIC";
    /**
     * Maps a tab index (boxed as Integer) to the key of the page now in that tab's container.
     */
    private Map pageKeys = new HashMap();
    /**
     * Leaderboard category items handed to LeaderboardView; openLeaderboard fetches from the
     * network only while this list is empty.
     */
    private List pendingItems = new ArrayList();
    /**
     * Read from the "tabPageIndex" intent extra and given to message, friend and challenge views
     * before their init runs.
     */
    private int tabIndex;
    private int popupOffsetY = 0;

    /**
     * Inflates the page layout by resource name and links it to this activity. It passes tabIndex
     * to the three view types that accept it, all before init runs. The title comes from the
     * string resource named titleStr.
     */
    private BaseView createView(String resourceStr, String titleStr) {
        BaseView view = (BaseView) viewInflater.inflate(ResourceUtil.getLayoutId(resourceStr), null);
        view.setActivity(this);
        if (view instanceof MessageView) {
            ((MessageView) view).setTabIndex(tabIndex);
        }
        if (view instanceof UserFriendView) {
            ((UserFriendView) view).setTabIndex(tabIndex);
        }
        if (view instanceof ChallengeView) {
            ((ChallengeView) view).setTabIndex(tabIndex);
        }
        view.init();
        String resourceName = CommunityActivity.this.getString(ResourceUtil.getStringId(titleStr));
        view.setTitleText(resourceName);
        return view;
    }

    /**
     * The menu items are reloaded on every call. Example: the first tap on tab 1 while previousTab
     * is 0 resets the count to 0 and raises it to 1, so the popup opens above the menu bar. A
     * second tap on tab 1 gives 2 and does not open it.
     */
    void switchTab(int index) {
        loadMenuItems(index);
        if (previousTab != index) {
            clickCount = 0;
        }
        clickCount++;
        if (clickCount % 2 == 1) {
            popupWindow.showAtLocation(funcMenuView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, popupOffsetY);
            funcMenuView.selectTab(index);
        }
        previousTab = index;
    }

    /**
     * Maps tabs 0, 1 and 2 to the child modules of INTERACTION, USERHOME and STROLL; any other
     * index returns before the adapter changes.
     */
    private void loadMenuItems(int index) {
        if (index == 0) {
            menuItems = GameCommunityDbHelper.getInstance(this).listChildModules("INTERACTION");
        } else if (index == 1) {
            menuItems = GameCommunityDbHelper.getInstance(this).listChildModules("USERHOME");
        } else if (index == 2) {
            menuItems = GameCommunityDbHelper.getInstance(this).listChildModules("STROLL");
        } else {
            return;
        }
        menuAdapter.setItems(menuItems);
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Fills an empty tab container with its default page; otherwise it only restores the title
     * from the page cached under the tab's key.
     */
    void showTab(int index) {
        switch (index) {
            case 0:
                if (interactionContainer.getChildCount() == 0) {
                    pageKeys.put(0, "USERDYNAMIC");
                    interactionContainer.addView(createPage("USERDYNAMIC"));
                } else {
                    BaseView view = (BaseView) viewCache.get(pageKeys.get(index));
                    setTitleText(view.getTitleText());
                }
                break;
            case 1:
                if (personalContainer.getChildCount() == 0) {
                    pageKeys.put(1, "FRIEND");
                    personalContainer.addView(createPage("FRIEND"));
                } else {
                    BaseView view = (BaseView) viewCache.get(pageKeys.get(index));
                    setTitleText(view.getTitleText());
                    break;
                }
                break;
            case 2:
                if (gameContainer.getChildCount() == 0) {
                    // For the game tab the default is the first STROLL module with show order 1 or
                    // lower. If none qualifies, the container stays empty and no key is recorded.
                    menuItems = GameCommunityDbHelper.getInstance(this).listChildModules("STROLL");
                    for (Iterator iter = menuItems.iterator(); iter.hasNext();) {
                        Module module = (Module) iter.next();
                        if (module.getShowOrder() > 1) {
                            continue;
                        }
                        pageKeys.put(2, module.getKey());
                        gameContainer.addView(createPage(module.getKey()));
                        break;
                    }
                } else {
                    BaseView view = (BaseView) viewCache.get(pageKeys.get(index));
                    setTitleText(view.getTitleText());
                }
                break;
        }
    }

    // 各功能页的显示
    private View createPage(String pageKey) {
        // Maps a page key to its layout and title; the six game-list keys share one layout and
        // differ only in the game type passed. An unknown key returns null and nothing is cached.
        BaseView view = null;
        // 用户动态
        if ("USERDYNAMIC".equals(pageKey)) {
            view = createView("gc_view_dynamic", "gc_title_itr_dynamic");
        }
        // 游戏圈
        else if ("GAMECIRCLE".equals(pageKey)) {
            view = createView("gc_view_topic", "gc_title_itr_topic");
        }
        // 排行榜
        else if ("LEADERBOARD_CATEGORY".equals(pageKey)) {
            view = createView("gc_view_leaderboard", "gc_title_itr_leaderboard");
            ((LeaderboardView) view).init(getPendingItems());
        }
        else if ("LEADERBOARD_SCORE".equals(pageKey)) {
            view = createView("gc_view_score", "gc_title_itr_leaderboard");
            ((ScoreView) view).setup(0, "0");
        }
        // 我的成就
        else if ("ACHIEVEMENT".equals(pageKey)) {
            view = createView("gc_view_achievement", "gc_title_itr_achievement");
        }
        // 挑战
        else if ("CHALLENGER".equals(pageKey)) {
            view = createView("gc_view_challenge", "gc_title_itr_challenge");
        }
        // 消息列表
        else if ("MESSAGE".equals(pageKey)) {
            view = createView("gc_view_message", "gc_title_user_message");
        }
        // 玩过的游戏
        else if ("USERGAME".equals(pageKey)) {
            view = createView("gc_view_user_game", "gc_title_user_game");
        }
        // 我的好友
        else if ("FRIEND".equals(pageKey)) {
            view = createView("gc_view_user_friend", "gc_title_user_friend");
        }
        // 游戏大神
        else if ("GAMEMASTER".equals(pageKey)) {
            view = createView("gc_view_master", "gc_title_user_master");
        }
        // 获得的奖牌
        else if ("USERMEDAL".equals(pageKey)) {
            view = createView("gc_view_medal", "gc_title_user_medal");
        }
        // 个人资料
        else if ("USERACCOUNT".equals(pageKey)) {
            view = createView("gc_view_profile", "gc_title_user_profile");
        }
        // 业界名作
        else if ("GAMEBRAND".equals(pageKey)) {
            view = createView("gc_view_game_list", "gc_title_game_brand");
            ((GameListView) view).setGameType(4);
        }
        // 朋友的游戏
        else if ("FRIENDGAME".equals(pageKey)) {
            view = createView("gc_view_game_list", "gc_title_game_friend");
            ((GameListView) view).setGameType(2);
        }
        // 猜你喜欢
        else if ("GUESSUSERLOVE".equals(pageKey)) {
            view = createView("gc_view_game_list", "gc_title_game_guess");
            ((GameListView) view).setGameType(6);
        }
        // 我的至爱
        else if ("USERLOVE".equals(pageKey)) {
            view = createView("gc_view_game_list", "gc_title_game_lovest");
            ((GameListView) view).setGameType(3);
        }
        // 最新游戏
        else if ("NEWGAME".equals(pageKey)) {
            view = createView("gc_view_game_list", "gc_title_game_newest");
            ((GameListView) view).setGameType(5);
        }
        // 游戏推荐
        else if ("GAMERECOMMEND".equals(pageKey)) {
            view = createView("gc_view_game_list", "gc_title_game_typical");
            ((GameListView) view).setGameType(7);
        }
        // Each created page fills its container, sets the title bar, and is cached so later
        // openFunction calls reuse it.
        if (view != null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            setTitleText(view.getTitleText());
            viewCache.put(pageKey, view);
        }
        return view;
    }

    /**
     * 初始化主页的各控件
     */
    private void initViews() {
        // Also called again from refreshTitleBar after the layout is reloaded, so all container
        // and menu references are looked up fresh and a new function menu is inflated each time.
        interactionContainer = (LinearLayout) this
                .findViewById(ResourceUtil.getResourceId("gcLnlMainInteraction"));
        personalContainer = (LinearLayout) this
                .findViewById(ResourceUtil.getResourceId("gcLnlMainPersonal"));
        gameContainer = (LinearLayout) this.findViewById(ResourceUtil.getResourceId("gcLnlMainGame"));

        flipLayout = (FlipLayout) this.findViewById(ResourceUtil.getResourceId("gcFlipLayoutMain"));
        flipLayout.setOnFlingChangedListener(new TabSelectListener(this));

        // 功能菜单项
        funcMenuView = (FuncMenuView) viewInflater
                .inflate(ResourceUtil.getLayoutId("gc_view_func_menu"), null);
        funcMenuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        funcMenuView.initViews();
        funcMenuView.setFlipLayout(flipLayout);
        funcMenuView.setHandler(new MessageHandler(this));
        funcMenuContainer = (LinearLayout) this.findViewById(ResourceUtil
                .getResourceId("gcLnlFuncMenu"));
        funcMenuContainer.addView(funcMenuView);
    }

    /**
     * 初始化快捷弹出菜单 
     */
    private void initPopupMenu() {
        View contentView = viewInflater.inflate(ResourceUtil.getLayoutId("gc_popup_menu"),
                null);
        GridView gvMenus = (GridView) contentView.findViewById(ResourceUtil
                .getResourceId("gcGvMenus"));

        // On the first call menuItems has not been assigned yet; switchTab refills the adapter
        // through loadMenuItems before each showing.
        menuAdapter = new PopupAdapter(this);
        menuAdapter.setItems(menuItems);
        menuAdapter.setActivity(CommunityActivity.this);
        gvMenus.setAdapter(menuAdapter);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchInterceptor(new NoOpTouchListener(this));
        popupWindow.setOnDismissListener(new PopupDismissListener(CommunityActivity.this));
        // The vertical offset equals the bottom menu bar height, so showAtLocation in switchTab
        // places the popup just above that bar.
        popupOffsetY = getResources().getDimensionPixelSize(
                ResourceUtil.getDimenId("gc_bottom_menu_bar_view_height"));
    }

    /**
     * 显示排行榜栏目，如果本地无缓存则直接联网获取数据
     */
    private void openLeaderboard() {
        // With no cached categories, a loading indicator is shown and the request's callback
        // receives the result; a filled list opens the category page directly.
        if (getPendingItems().isEmpty()) {
            // 显示等待框
            CommonUtil.showLoadingProgress(this);
            // 获取排行榜每个分类的信息
            LeaderboardItem.loadLeaderboardCategories(new LeaderboardCallback(this));
        } else {
            openFunction("LEADERBOARD_CATEGORY");
        }
    }

    /**
     * 发送请求队列中数据
     */
    private void sendPendingRequests() {
        // Sends locally saved requests on a background thread. deleteAllScores runs before the
        // thread starts, and the thread works from the list already read.
        List allRequests = GameCommunityDbHelper.getInstance(this).listAllSavedData();
        if (allRequests != null && !allRequests.isEmpty()) {
            GameCommunityDbHelper.getInstance(this).deleteAllScores();
            Thread resourceThread = new ResourceSyncThread(this, allRequests);
            resourceThread.start();
        }
    }

    /**
     * Runs after setContentView has reloaded the layout. Each old container's page is taken before
     * initViews swaps in the new containers. The old containers are emptied so those pages can be
     * attached to the new ones.
     */
    @Override
    protected void refreshTitleBar() {
        super.refreshTitleBar();
        View interactionView = interactionContainer.getChildAt(0);
        View personalView = personalContainer.getChildAt(0);
        View gameView = gameContainer.getChildAt(0);
        interactionContainer.removeAllViews();
        personalContainer.removeAllViews();
        gameContainer.removeAllViews();
        initViews();
        if (interactionView != null) {
            interactionContainer.addView(interactionView);
        }
        if (personalView != null) {
            personalContainer.addView(personalView);
        }
        if (gameView != null) {
            gameContainer.addView(gameView);
        }
        // 选中当前滑屏位置
        funcMenuView.selectTab(currentTab);
        // 设置滑屏位置
        flipLayout.setToScreen(currentTab);
        // A popup open during the reload is anchored to the old menu view. After it is dismissed,
        // clickCount 0 and switchTab(previousTab) keep the tab and raise the count to 1, so the
        // popup reopens over the new menu.
        if (popupWindow.isShowing()) {
            // 快捷菜单正在显示时销毁只能将其关闭
            popupWindow.dismiss();
            clickCount = 0;
            switchTab(previousTab);
        }

    }

    @Override
    protected void refreshLayout() {
        super.refreshLayout();
    }

    /**
     * Clears the shared cache, the key map and the pending items, then detaches and destroys the
     * page in each container; BaseActivity.onDestroy invokes it.
     */
    @Override
    public void onCleanup() {
        viewCache.clear();
        pageKeys.clear();
        pendingItems.clear();
        BaseView interaction = (BaseView) interactionContainer.getChildAt(0);
        if (interaction != null) {
            interactionContainer.removeAllViews();
            interaction.onDestroy();
        }
        BaseView personal = (BaseView) personalContainer.getChildAt(0);
        if (personal != null) {
            personalContainer.removeAllViews();
            personal.onDestroy();
        }
        BaseView game = (BaseView) gameContainer.getChildAt(0);
        if (game != null) {
            gameContainer.removeAllViews();
            game.onDestroy();
        }
    }

    /**
     * 打开指定功能
     * 
     * @param key
     *            功能对应 的key
     */
    public void openFunction(String key) {
        // Any open popup closes first with the count reset, so the next menu tap opens it again.
        // GAMESHARE opens a dialog and LEADERBOARD goes through openLeaderboard; neither of them
        // changes the tab or the key.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            clickCount = 0;
        }
        if ("GAMESHARE".equals(key)) {
            ShareCategoryDialog shareCategoryDialog = new ShareCategoryDialog(this);
            shareCategoryDialog.init();
            shareCategoryDialog.setGameId(getGameId());
            shareCategoryDialog.show(this);
        } else if ("LEADERBOARD".equals(key)) {
            openLeaderboard();
        } else {
            // The parent module picks the tab: USERHOME gives 1, any other parent gives 2, and no
            // parent or INTERACTION gives 0. A cached page is reloaded rather than rebuilt.
            Module item = GameCommunityDbHelper.getInstance(this)
                    .findParentModule(key);
            BaseView view = (BaseView) viewCache.get(key);
            if (view == null) {
                view = (BaseView) createPage(key);
            } else {
                view.load();
            }
            setTitleText(view.getTitleText());
            previousTab = currentTab;
            if (item != null && !"INTERACTION".equals(item.getKey())) {
                if ("USERHOME".equals(item.getKey())) {
                    currentTab = 1;
                    personalContainer.removeAllViews();
                    personalContainer.addView(view);
                } else {
                    currentTab = 2;
                    gameContainer.removeAllViews();
                    gameContainer.addView(view);
                }
            } else {
                currentTab = 0;
                interactionContainer.removeAllViews();
                interactionContainer.addView(view);
            }
            // previousKey is read before the tab's key is overwritten. Example: if a key whose
            // parent is INTERACTION replaces USERDYNAMIC on tab 0, previousTab and currentTab are
            // both 0 and the keys differ, so USERDYNAMIC is removed from the cache and destroyed.
            // Pages left on other tabs stay cached.
            Object previousKey = pageKeys.get(previousTab);
            if (previousTab != currentTab) {
                pageKeys.put(currentTab, key);
                flipLayout.setToScreen(currentTab);
            } else {
                pageKeys.put(currentTab, key);
            }
            BaseView previousPage = (BaseView) viewCache.get(previousKey);
            if (previousPage != null) {
                if (!"GAMESHARE".equals(key)
                        && previousTab == currentTab && !key.equals(previousKey)) {
                    viewCache.remove(previousKey);
                    previousPage.onDestroy();
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;
        // Example: a width of 480 gives thirds of 160. x = 100 passes straight through, while x =
        // 160 lies on a boundary and x = 0 on the edge, so those reset clickCount first. Every
        // event is still dispatched.
        int functionWidth = screenWidth / 3;
        for (int i = 0; i < 3; i++) { // 判断触摸点横坐标是否落在屏幕三等分的某一段内
            if (ev.getX() > functionWidth * i && ev.getX() < functionWidth * (i + 1)) {
                result = super.dispatchTouchEvent(ev);
                return result;
            }
        }
        clickCount = 0;
        result = super.dispatchTouchEvent(ev);
        return result;
    }

    public void showAdvertisement() {
        advertisementView = (AdvertisementView) viewInflater.inflate(ResourceUtil.getLayoutId("gc_view_advertisement"), null, true);
        timer = new Timer();
        advertisementView.init();
       ((LinearLayout)findViewById(ResourceUtil.getResourceId("gcLnlAdvertisement"))).addView(advertisementView);
       // RefreshTask first runs after 3000 ms and then every 2 * 60 * 1000 = 120000 ms on the
       // timer's own thread until onDestroy cancels the timer.
       timer.schedule(new RefreshTask(this), 3000, 2 * 60 * 1000);
    }

    public void refreshCurrentPage() {
        // Refreshes the page shown in the current tab; nothing happens when no page is cached
        // under its key.
        String key = (String) pageKeys.get(currentTab);
        if (viewCache.get(key) != null) {
            BaseView currentPage = (BaseView) viewCache.get(key);
            currentPage.refresh();
        }
    }

    public List getPendingItems() {
        return pendingItems;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result codes 10, 5 and 2 reload the current page; any other result is ignored.
        if (resultCode == 10
                || resultCode == 5
                || resultCode == 2) {
            String key = (String) pageKeys.get(currentTab);
            if (viewCache.get(key) != null) {
                BaseView currentPage = (BaseView) viewCache.get(key);
                currentPage.load();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId("gc_activity_community_main"));
        viewInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initTitleBar(null,1);
        // A missing or empty DefaultFunctionKey falls back to USERDYNAMIC, and tabIndex defaults
        // to 0. Both are read before initViews and before the first page is built.
        if (getIntent() != null) {
            // 获取所要显示的入口类型
            defaultFunctionKey = getIntent().getStringExtra(
                    "DefaultFunctionKey");
            defaultFunctionKey = TextUtils.isEmpty(defaultFunctionKey) ? "USERDYNAMIC"
                    : defaultFunctionKey;
            tabIndex = getIntent().getIntExtra(
                    "tabPageIndex", 0);
        }
        initViews();
        initPopupMenu();

        showAdvertisement();
        openFunction(defaultFunctionKey);
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, so onCleanup has already destroyed the pages before the
        // timer and the advertisement are stopped.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if(advertisementView != null) {
            advertisementView.hide();
            advertisementView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            // 返回键
            case KeyEvent.KEYCODE_BACK: {
                // Back closes the popup when it is shown. Otherwise finishAll closes every tracked
                // screen, clears the page cache and closes the database helper. Both handled keys
                // return true.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    clickCount = 0;
                } else {
                    finishAll();
                }
                result = true;
                break;
            }
            // 菜单键
            case KeyEvent.KEYCODE_MENU: {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    clickCount = 0;
                } else {
                    // With the popup closed, the menu key acts like a tap on the current tab.
                    switchTab(currentTab);
                }
                result = true;
                break;
            }
            default: {
                result = super.onKeyDown(keyCode, event);
                break;
            }
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the current page is shown and reloaded, including the first resume right
        // after onCreate's openFunction built it; saved requests are sent after that.
        String key = (String) pageKeys.get(currentTab);
        BaseView currentPage = (BaseView) viewCache.get(key);
        if (currentPage != null) {
            currentPage.onShow();
            currentPage.load();
        }
        // 发送本地保存的请求队列
        sendPendingRequests();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each stop switches the SDK's auto-refresh on.
        CommunitySdk.getInstance().setAutoRefresh(true);
    }
}
