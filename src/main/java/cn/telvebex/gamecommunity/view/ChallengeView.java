/*
 * Shows the game's challenge screen: a header with the game key, the game icon, the user's
 * win/loss record and honour points, and one list that switches among three tabs (dynamic, arena,
 * result). Each tab owns an item list, an adapter and a loading flag. refreshList binds the
 * current tab's pair to the shared ListView, refresh clears that list and requests page 1, and
 * reaching the last row while scrolling makes loadMore request page currentPage + 1. currentPage,
 * pageCount and lastVisiblePosition come from BaseView and are shared by all three tabs. init must
 * run first, because most other methods use the views and adapters it assigns.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.telvebex.gamecommunity.adapter.ChallengeArenaAdapter;
import cn.telvebex.gamecommunity.adapter.ChallengeDynamicAdapter;
import cn.telvebex.gamecommunity.adapter.ChallengeResultAdapter;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.api2.GameLevels;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏挑战
 */

public class ChallengeView extends BaseView implements AbsListView.OnScrollListener {

    /**
     * 标签页索引
     */
    private int tabIndex = 0;
    private TextView honourText; // 荣誉点文本
    private TextView resultText; // 胜负结果文本
    private ProgressBar progressBar; // 进度条
    private ListView listView; // 列表数据
    private Button challengeButton; // 我要挑战
    /**
     * Each adapter is created once in init and put on the shared ListView by refreshList when its
     * tab is current.
     */
    ChallengeDynamicAdapter dynamicAdapter; // 挑战动态适配器
    ChallengeArenaAdapter arenaAdapter; // 挑战擂台适配器
    ChallengeResultAdapter resultAdapter; // 挑战结果适配器

    /**
     * refreshList gives each list to its adapter; refresh clears it and notifies the adapter
     * before asking for page 1 again.
     */
    List dynamicItems = new ArrayList(); // 动态数据列表
    List arenaItems = new ArrayList(); // 擂台数据列表
    List resultItems = new ArrayList(); // 结果数据列表

    /**
     * Each flag is set just before its tab's request; refresh and loadMore send no request for
     * that tab while it is true, so repeated scroll events do not ask for the same page twice.
     */
    boolean dynamicLoading = false; // 动态正在读取数据
    boolean arenaLoading = false; // 擂台正在读取数据
    boolean resultLoading = false; // 结果正在读取数据
    /**
     * Once true, loadChallengeInfo returns at once; nothing in this class sets it back to false,
     * so the record is requested at most once per instance.
     */
    boolean infoLoaded = false; // 用户信息是否已读取

    public ChallengeView(Context context) {
        super(context);
    }

    public ChallengeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 挑战：动态数据请求
     *
     * @param pageIndex
     */
    private void loadDynamicPage(int pageIndex) {
        // The flag is raised before the request starts, so a scroll event that comes before the
        // response cannot start a second request.
        dynamicLoading = true;
        Challenger.getChallengerPage(pageIndex, 8, new ChallengeFirstListCallback(this));
    }

    /**
     * 绑定用户挑战信息
     *
     * @param userInfo
     */
    void bindSummary(Challenger userInfo) {
        String win;
        String fail;
        String percent;
        String honour;
        // A null record shows 0 wins, 0 losses, 0% and 0 honour points. A non-null record shows
        // its four values as returned, through String.valueOf.
        if (userInfo != null) {
            win = String.valueOf(userInfo.getVictoryNum());
            fail = String.valueOf(userInfo.getFailureNum());
            percent = String.valueOf(userInfo.getRatio());
            honour = String.valueOf(userInfo.getHonorPoints());
        } else {
            fail = "0";
            percent = "0%";
            honour = "0";
            win = "0";
        }
        // 绑定值
        String result = activity.getString(ResourceUtil.getStringId("gc_challenge_times_win"))
                + activity.getString(ResourceUtil.getStringId("gc_challenge_times_fail"))
                + activity.getString(ResourceUtil.getStringId("gc_challenge_percent_win"));
        // The three format strings are joined into one and filled with win, fail and percent in
        // that order, so their placeholders must follow that order across the three resources.
        resultText.setText(String.format(result, win, fail, percent));
        honourText.setText(String.format(activity.getString(ResourceUtil.getStringId("gc_challenge_honour")), honour));
    }

    /**
     * 控制进度条与结果文本框的显示
     *
     * @param show 为true时表示显示进度条，否则显示结果文本框
     */
    void showProgress(boolean show) {
        // After each call exactly one of the two views is visible; loadChallengeInfo turns the bar
        // on before it requests the record.
        if (show) {
            progressBar.setVisibility(VISIBLE);
            resultText.setVisibility(GONE);
        } else {
            progressBar.setVisibility(GONE);
            resultText.setVisibility(VISIBLE);
        }
    }

    /**
     * 挑战：擂台数据请求
     *
     * @param pageIndex
     */
    private void loadArenaPage(int pageIndex) {
        arenaLoading = true;
        Challenger.getChallengerList(pageIndex, 8, 2, new ChallengeSecondListCallback(this));
    }

    /**
     * 挑战：结果数据请求
     *
     * @param pageIndex
     */
    private void loadResultPage(int pageIndex) {
        resultLoading = true;
        Challenger.getChallengerRanking(pageIndex, 8, 2, new ChallengeListCallback(this));
    }

    /**
     * 挑战：请求用户挑战信息
     */
    private void loadChallengeInfo() {
        // The guard is set before the request, so an arena-tab refresh that calls this again while
        // the first request is pending sends nothing.
        if (!infoLoaded) {
            infoLoaded = true;
            showProgress(true);
            Challenger.getChallengeRecord(new ChallengeDetailCallback(this));
        }
    }

    /**
     * Puts the current tab's adapter and list on the shared ListView, with item clicks only on the
     * arena and result tabs, then calls load. Here load goes through refresh, so page 1 is fetched
     * again unless that tab is already loading. An index outside 0 to 2 binds nothing, and refresh
     * then does nothing.
     */
    final void refreshList() {
        if (getTabIndex() == 0) {
            dynamicAdapter.setDynamics(dynamicItems);
            listView.setAdapter(dynamicAdapter);
            listView.setOnItemClickListener(null);
        } else if (getTabIndex() == 1) {
            arenaAdapter.setChallenges(arenaItems);
            listView.setAdapter(arenaAdapter);
            listView.setOnItemClickListener(new ChallengeItemClickListener(this));
        } else if (getTabIndex() == 2) {
            resultAdapter.setResults(resultItems);
            listView.setAdapter(resultAdapter);
            listView.setOnItemClickListener(new ChallengeSituationItemClickListener(this));
        }
        load();
    }

    /**
     * 本地缓存中没有对应的分类数据时，调用接口获取游戏列表
     */
    private void loadCachedChallenges() {
        // The rows are looked up by the key "-2" together with pageName from BaseView. A null or
        // empty result starts a level load with a null first argument.
        List maps = GameCommunityDbHelper.getInstance(context).listChildCategoriesByDescription("-2", pageName);
        if (maps == null || maps.isEmpty()) {
            GameLevels.loadLevels(null, new GameCrossSyncCallback(this));
        }
    }

    @Override
    public void init() {
        // 标题
        TextView tiltle = (TextView) findViewById(ResourceUtil.getResourceId("gcTvTitle"));
        tiltle.setText(CommunitySdk.getInstance().getGameKey());
        // 挑战游戏
        List appLaunchers = CommonUtil.queryLauncherActivities(activity);
        // The launcher activity that matches the SDK server URL supplies the icon; if none
        // matches, the configured default icon is used.
        ResolveInfo info = CommonUtil.findResolveInfo(CommunitySdk.getInstance().getServerUrl(), appLaunchers);
        ImageView icon = (ImageView) findViewById(ResourceUtil.getResourceId("gcIvGameIcon"));
        if (info != null) {
            icon.setImageDrawable(info.activityInfo.loadIcon(activity.getPackageManager()));
        } else {
            icon.setImageResource(GcConfig.gameDefaultIconRes);
        }
        // 荣耀点
        honourText = (TextView) findViewById(ResourceUtil.getResourceId("gcTvHornor"));
        // 挑战结果
        resultText = (TextView) findViewById(ResourceUtil.getResourceId("gcTvResult"));
        // 挑战结果进度条
        progressBar = (ProgressBar) findViewById(ResourceUtil.getResourceId("gcPbWin"));
        // 挑战列表数据
        listView = (ListView) findViewById(ResourceUtil.getResourceId("gcTvChallenges"));
        // The view itself receives the scroll callbacks that drive loadMore.
        listView.setOnScrollListener(this);
        // 动态适配器
        dynamicAdapter = new ChallengeDynamicAdapter(activity);
        // 擂台适配器
        arenaAdapter = new ChallengeArenaAdapter(activity);
        // 结果适配器
        resultAdapter = new ChallengeResultAdapter(activity);
        // 我要挑战
        challengeButton = (Button) findViewById(ResourceUtil.getResourceId("gcBtnChallenge"));
        challengeButton.setOnClickListener(new CreateArenaClickListener(this));
        // 标签页
        TabView tabs = (TabView) findViewById(ResourceUtil.getResourceId("gcTabView"));
        tabs.addTabs(new int[]{ResourceUtil.getStringId("gc_challenge_dynamic"), ResourceUtil.getStringId("gc_challenge_arena"),
                ResourceUtil.getStringId("gc_challenge_result")});
        tabs.setListener(0, new ChallengeFirstTabClickListener(this));
        tabs.setListener(1, new ChallengeSecondTabClickListener(this));
        tabs.setListener(2, new ChallengeThirdTabClickListener(this));
        // clickTab runs only after the list view and adapters are assigned. refreshList and
        // refresh use them without null checks, so any path from a tab click into those methods
        // depends on this order.
        tabs.clickTab(getTabIndex());
        // 检查本地缓存的游戏列表
        loadCachedChallenges();
        // 请求用户挑战信息（荣耀点以及战绩信息）
        loadChallengeInfo();
    }

    @Override
    public void load() {
        // No local cache is read for these lists, so load is the same as a full refresh from page
        // 1.
        refresh();
    }

    @Override
    public void refresh() {
        if (getTabIndex() == 0) {
            if (!dynamicLoading) {
                // The list is emptied and the adapter told not to show its empty state before page
                // 1 is requested, so the old rows disappear while the request is pending.
                dynamicItems.clear();
                dynamicAdapter.setShowEmpty(false);
                dynamicAdapter.notifyDataSetChanged();
                loadDynamicPage(1);
            }
        } else if (getTabIndex() == 1) {
            // The arena tab also asks for the user's record; after the first call this returns at
            // once.
            loadChallengeInfo();
            if (!arenaLoading) {
                arenaItems.clear();
                arenaAdapter.setShowEmpty(false);
                arenaAdapter.notifyDataSetChanged();
                loadArenaPage(1);
            }
        } else if (getTabIndex() == 2) {
            if (!resultLoading) {
                resultItems.clear();
                resultAdapter.setShowEmpty(false);
                resultAdapter.notifyDataSetChanged();
                loadResultPage(1);
            }
        }
    }

    @Override
    public void onDestroy() {
        // init must have run first, because the adapters are used here without null checks.
        arenaItems.clear();
        dynamicItems.clear();
        resultItems.clear();
        arenaAdapter.clearBitmapCache();
        dynamicAdapter.clearBitmapCache();
        resultAdapter.clearBitmapCache();
    }

    @Override
    public void loadMore() {
        // A next page is requested only when the current tab is not loading, its list is not empty
        // and the last visible row is the adapter's last row. For example, with 8 rows and
        // lastVisiblePosition 7, page currentPage + 1 is requested; with -1, meaning no visible
        // row, nothing is loaded.
        if (currentPage < pageCount) {
            if (getTabIndex() == 0) {
                if (!dynamicLoading && dynamicAdapter != null && lastVisiblePosition != -1 && lastVisiblePosition == dynamicAdapter.getCount() - 1
                        && dynamicItems.size() > 0) {
                    loadDynamicPage(currentPage + 1);
                }
            } else if (getTabIndex() == 1) {
                if (!arenaLoading && arenaAdapter != null && lastVisiblePosition != -1 && lastVisiblePosition == arenaAdapter.getCount() - 1
                        && arenaItems.size() > 0) {
                    loadArenaPage(currentPage + 1);
                }
            } else if (getTabIndex() == 2) {
                if (!resultLoading && resultAdapter != null && lastVisiblePosition != -1 && lastVisiblePosition == resultAdapter.getCount() - 1
                        && resultItems.size() > 0) {
                    loadResultPage(currentPage + 1);
                }
            }
        }
    }

    public int getTabIndex() {
        return tabIndex;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 滚动至底时，加载下一页的数据（只有一页数据时，忽略滚动加载操作）
        if (visibleItemCount == totalItemCount && totalItemCount > 1) {
            // This branch runs only when every row is on screen at once; for example, 5 of 5 rows
            // visible triggers it, but a single row never does. onScroll can fire many times, and
            // the loading flag keeps loadMore from requesting twice.
            lastVisiblePosition = view.getLastVisiblePosition();
            loadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://触屏滚动
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING://惯性滚动
                break;
            // Only the idle state checks for more pages, so the next page is requested after
            // scrolling stops at the last row, not during a drag or fling.
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE://静止状态
                // 滚动到底时，加载下一页的数据
                lastVisiblePosition = view.getLastVisiblePosition();
                loadMore();
                break;
            default:
                break;
        }
    }

    public void setTabIndex(int tabIndex) {
        // Changing the index does not rebind the list; refreshList must run afterwards for the new
        // tab to show.
        this.tabIndex = tabIndex;
    }
}
