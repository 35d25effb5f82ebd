/*
 * Shows the current user's profile header (avatar, name, location, title, level and an experience
 * ring) above one list of activity entries with three tabs: players, friends and the user's own
 * entries. Each tab has an item list, a MovementAdapter, a loading flag and a database cache type
 * one higher than its index, so tab 0 uses type 1, tab 1 type 2 and tab 2 type 3. load shows the
 * stored entries for that type when there are any and otherwise falls back to refresh, which
 * clears the list and requests page 1; saveAndBindItems writes fetched entries and paging state
 * back. Scroll state changes set the current adapter's image-loading flag, and reaching the last
 * row requests the next page.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.adapter.MovementAdapter;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.Movement;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.api2.UserApi;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.MovementUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 自定义 我的动态 View
 */

public class DynamicView extends BaseView implements AbsListView.OnScrollListener {

    private ImageView userIcon; // 用户图标
    private UserApi userInfo; // 用户信息
    private ListView listView; // 动态列表
    private CircularProgressBar experienceBar; // 经验条目值
    private TextView experienceText; // 经验百分比值
    /**
     * Chooses which list, adapter, loading flag and cache type every tab-dependent method uses: 0
     * for players, 1 for friends, 2 for the user's own entries.
     */
    int tabIndex = 0; // 标签页索引
    MovementAdapter mySelfAdapter; // 我的动态适配器
    MovementAdapter friendsAdapter; // 好友动态适配器
    MovementAdapter playersAdapter; // 玩家动态适配器

    List mySelfItems = new ArrayList(); // 我的动态数据
    List friendsItems = new ArrayList(); // 好友动态数据
    List playersItems = new ArrayList(); // 玩家动态数据

    /**
     * Each flag is set just before its tab's request; refresh and loadMore send nothing for that
     * tab while it is true.
     */
    boolean mySelfLoading = false; // 我的动态是否正在加载中
    boolean friendsLoading = false; // 好友动态是否正在加载中
    boolean playersLoading = false; // 玩家动态是否正在加载中

    public DynamicView(Context context) {
        super(context);
    }

    public DynamicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取玩家动态数据
     *
     * @param pageIndex
     */
    private void loadPlayersPage(int pageIndex) {
        // The flag is raised before the request starts, so scroll events that come before the
        // response do not start another one.
        playersLoading = true;
        Movement.requestProductMovements(null, pageIndex, 8, new DynamicFirstListCallback(this));
    }


    /**
     * 保存对应类型的列表状态，并将每条动态写入数据库缓存
     *
     * @param movements
     * @param cacheType
     * @param adapter
     */
    final void saveAndBindItems(List movements, int cacheType, MovementAdapter adapter) {
        // The paging state is saved under the key MovementUtil derives from the cache type; load
        // passes the same key to restoreCache before it reads currentPage and pageCount.
        GameCommunityDbHelper.getInstance(activity).saveListStatus(MovementUtil.getMovementName(cacheType), currentPage, pageCount);
        // Each movement is stored with the current page and cache type, and the value
        // insertMovement returns becomes its row id. An empty list stores only the paging state;
        // movements must not be null.
        for (Iterator iterator = movements.iterator(); iterator.hasNext(); ) {
            Movement movement = (Movement) iterator.next();
            movement.setRowId(GameCommunityDbHelper.getInstance(activity).insertMovement(movement, currentPage, cacheType));
        }
    }

    /**
     * 控制当前适配器的图片加载状态，为false时刷新列表
     *
     * @param enabled
     */
    private void setAdapterLoading(boolean enabled) {
        // Picks the adapter with the same tab mapping as refreshAdapter. onScrollStateChanged
        // passes true while the list is dragged or flung and false when it comes to rest, and only
        // the false case redraws the rows. Any other index does nothing.
        switch (tabIndex) {
            case 0:
                playersAdapter.setImageLoading(enabled);
                if (!enabled) playersAdapter.notifyDataSetChanged();
                break;
            case 1:
                friendsAdapter.setImageLoading(enabled);
                if (!enabled) friendsAdapter.notifyDataSetChanged();
                break;
            case 2:
                mySelfAdapter.setImageLoading(enabled);
                if (!enabled) mySelfAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 获取我的好友动态数据
     *
     * @param pageIndex
     */
    private void loadFriendsPage(int pageIndex) {
        friendsLoading = true;
        Movement.requestMovements(pageIndex, 8, new DynamicSecondListCallback(this));
    }

    /**
     * 获取我的动态数据
     *
     * @param pageIndex
     */
    private void loadMySelfPage(int pageIndex) {
        mySelfLoading = true;
        Movement.requestUserMovements(null, pageIndex, 8, new DynamicThirdListCallback(this));
    }

    // 绑定用户信息
    private void bindUserInfo() {
        experienceBar = (CircularProgressBar) findViewById(ResourceUtil.getResourceId("gcPbExperience"));
        // configure treats the layout params' width and height as pixel sizes, so the ring needs
        // explicit dimensions in its layout. MATCH_PARENT and WRAP_CONTENT are negative constants
        // and would give inverted bounds.
        experienceBar.configure(experienceBar.getLayoutParams().width, experienceBar.getLayoutParams().height);
        experienceText = (TextView) findViewById(ResourceUtil.getResourceId("gcTvExperience"));
        userIcon = (ImageView) findViewById(ResourceUtil.getResourceId("gcIvUserIcon"));
        // 加载用户头像
        User.showProfilePicture(context, userInfo, userIcon);
        // 用户名
        TextView name = (TextView) findViewById(ResourceUtil.getResourceId("gcTvUserName"));
        // userInfo must already be set when this runs; init assigns it from the SDK before calling
        // bindUserInfo.
        name.setText(userInfo.getName());
        // 信息
        TextView text = (TextView) findViewById(ResourceUtil.getResourceId("gcTvUserInfo"));
        text.setText(userInfo.getLocation());
        // 称号
        TextView title = (TextView) findViewById(ResourceUtil.getResourceId("gcTvUserTitle"));
        // An empty title falls back to the localized no-title string.
        title.setText(TextUtils.isEmpty(userInfo.getUserTitle()) ? context.getString(ResourceUtil.getStringId("gc_profile_no_title"))
                : userInfo.getUserTitle());
        // 等级
        TextView level = (TextView) findViewById(ResourceUtil.getResourceId("gcTvLevel"));
        // An empty level leaves whatever text the view already holds.
        if (!TextUtils.isEmpty(userInfo.getLevel())) {
            level.setText(userInfo.getLevel());
        }
        // 成长值
        experienceBar.setProgress(userInfo.getCurrentExp());
        // Progress is set before max. While max is still 0, onDraw draws nothing, so the ring
        // appears only once a positive max arrives.
        experienceBar.setMax(userInfo.getLevelExp());
        if (experienceBar.getMax() > 0) {
            // The percentage uses integer division and truncates: 45 of 120 gives 4500 / 120 = 37,
            // shown as "37%". When max is 0 or less the text is not set, which also avoids
            // dividing by zero.
            int percent = experienceBar.getProgress() * 100 / experienceBar.getMax();
            experienceText.setText(String.valueOf(percent) + "%");
        }
    }

    // 刷新适配器
    final void refreshAdapter() {
        // Puts the current tab's list and adapter on the shared ListView, clears the bitmap caches
        // of the two hidden tabs' adapters, then calls load, which shows stored entries or starts
        // a refresh.
        if (tabIndex == 0) {
            playersAdapter.setItems(playersItems);
            listView.setAdapter(playersAdapter);
            // 清空另两个适配器的缓存
            mySelfAdapter.clearBitmapCache();
            friendsAdapter.clearBitmapCache();
        } else if (tabIndex == 1) {
            friendsAdapter.setItems(friendsItems);
            listView.setAdapter(friendsAdapter);
            // 清空另两个适配器的缓存
            mySelfAdapter.clearBitmapCache();
            playersAdapter.clearBitmapCache();
        } else if (tabIndex == 2) {
            mySelfAdapter.setItems(mySelfItems);
            listView.setAdapter(mySelfAdapter);
            // 清空另两个适配器的缓存
            friendsAdapter.clearBitmapCache();
            playersAdapter.clearBitmapCache();
        }
        load();
    }

    @Override
    public void init() {
        // 用户信息
        userInfo = CommunitySdk.getInstance().getCurrentUser();
        // 绑定数据
        bindUserInfo();
        // 绑定动态列表，不响应点击与长按
        listView = (ListView) findViewById(ResourceUtil.getResourceId("gcLvDynamics"));
        // The list has no item click or long-click listeners; only scroll events are handled here.
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(null);
        listView.setOnItemLongClickListener(null);
        // 我的动态适配器
        mySelfAdapter = new MovementAdapter(activity);
        // All three adapters get the same settings and differ only in the list that refreshAdapter
        // binds to them.
        mySelfAdapter.setActivity(activity);
        mySelfAdapter.setShowAvatar(true);
        mySelfAdapter.setClickableTitle(true);
        // 好友动态适配器
        friendsAdapter = new MovementAdapter(activity);
        friendsAdapter.setActivity(activity);
        friendsAdapter.setShowAvatar(true);
        friendsAdapter.setClickableTitle(true);
        // 玩家动态适配器
        playersAdapter = new MovementAdapter(activity);
        playersAdapter.setActivity(activity);
        playersAdapter.setShowAvatar(true);
        playersAdapter.setClickableTitle(true);
        // 标签页
        TabView tabs = (TabView) findViewById(ResourceUtil.getResourceId("gcTabView"));
        tabs.addTabs(new int[]{ResourceUtil.getStringId("gc_dynamic_players"), ResourceUtil.getStringId("gc_dynamic_friends"),
                ResourceUtil.getStringId("gc_dynamic_myself")});
        tabs.setListener(0, new DynamicFirstTabClickListener(this));
        tabs.setListener(1, new DynamicSecondTabClickListener(this));
        tabs.setListener(2, new DynamicThirdTabClickListener(this));
        // The first tab is always opened here, which matches the initial tabIndex of 0.
        tabs.clickTab(0);
    }

    @Override
    public void load() {
        if (tabIndex == 0) {
            // Entries come from the database first, so a tab with stored entries is shown without
            // a network request.
            List movements = GameCommunityDbHelper.getInstance(activity).queryMovementsByCacheType(1);
            if (movements != null && !movements.isEmpty()) {
                // restoreCache runs before setHasLoadMore reads currentPage and pageCount, using
                // the key that saveAndBindItems wrote for this cache type.
                restoreCache(activity, MovementUtil.getMovementName(1));
                playersItems.clear();
                playersItems.addAll(movements);
                playersAdapter.setShowEmpty(true);
                playersAdapter.setHasLoadMore(currentPage < pageCount);
                playersAdapter.notifyDataSetChanged();
            } else {
                // A null or empty cache falls back to a network refresh from page 1.
                refresh();
            }
        } else if (tabIndex == 1) {
            List movements = GameCommunityDbHelper.getInstance(activity).queryMovementsByCacheType(2);
            if (movements != null && !movements.isEmpty()) {
                restoreCache(activity, MovementUtil.getMovementName(2));
                friendsItems.clear();
                friendsItems.addAll(movements);
                friendsAdapter.setShowEmpty(true);
                friendsAdapter.setHasLoadMore(currentPage < pageCount);
                friendsAdapter.notifyDataSetChanged();
            } else {
                refresh();
            }
        } else if (tabIndex == 2) {
            List movements = GameCommunityDbHelper.getInstance(activity).queryMovementsByCacheType(3);
            if (movements != null && !movements.isEmpty()) {
                restoreCache(activity, MovementUtil.getMovementName(3));
                mySelfItems.clear();
                mySelfItems.addAll(movements);
                mySelfAdapter.setShowEmpty(true);
                mySelfAdapter.setHasLoadMore(currentPage < pageCount);
                mySelfAdapter.notifyDataSetChanged();
            } else {
                refresh();
            }
        }
    }

    @Override
    public void refresh() {
        // 刷新用户LOGO
        User.showProfilePicture(activity, userInfo, userIcon);
        // The avatar is reloaded on every refresh, whichever tab is showing.
        if (tabIndex == 0) {
            if (!playersLoading) {
                GameCommunityDbHelper.getInstance(activity).countByCacheType(1);
                GameCommunityDbHelper.getInstance(activity).countByListStatusKey(MovementUtil.getMovementName(1));
                // The list is emptied and the adapter told not to show its empty state before page
                // 1 is requested, so the old rows disappear while the request is pending.
                playersItems.clear();
                playersAdapter.setShowEmpty(false);
                playersAdapter.notifyDataSetChanged();
                loadPlayersPage(1);
            }
        } else if (tabIndex == 1) {
            if (!friendsLoading) {
                GameCommunityDbHelper.getInstance(activity).countByCacheType(2);
                GameCommunityDbHelper.getInstance(activity).countByListStatusKey(MovementUtil.getMovementName(2));
                friendsItems.clear();
                friendsAdapter.setShowEmpty(false);
                friendsAdapter.notifyDataSetChanged();
                loadFriendsPage(1);
            }
        } else if (tabIndex == 2) {
            if (!mySelfLoading) {
                GameCommunityDbHelper.getInstance(activity).countByCacheType(3);
                GameCommunityDbHelper.getInstance(activity).countByListStatusKey(MovementUtil.getMovementName(3));
                mySelfItems.clear();
                mySelfAdapter.setShowEmpty(false);
                mySelfAdapter.notifyDataSetChanged();
                loadMySelfPage(1);
            }
        }
    }

    @Override
    public void onDestroy() {
        // init must have run first, because the adapters are used here without null checks.
        friendsItems.clear();
        mySelfItems.clear();
        playersItems.clear();
        mySelfAdapter.clearBitmapCache();
        friendsAdapter.clearBitmapCache();
        playersAdapter.clearBitmapCache();
    }

    @Override
    public void loadMore() {
        // currentPage and pageCount are shared by all tabs through BaseView. A page is requested
        // only when the tab is not loading, its list is not empty and the last visible row is the
        // adapter's last row; for example, 8 rows with lastVisiblePosition 7 request page
        // currentPage + 1.
        if (currentPage < pageCount) {
            if (tabIndex == 0) {
                if (!playersLoading && playersAdapter != null && lastVisiblePosition != -1
                        && lastVisiblePosition == playersAdapter.getCount() - 1 && playersItems.size() > 0) {
                    loadPlayersPage(currentPage + 1);
                }
            } else if (tabIndex == 1) {
                if (!friendsLoading && friendsAdapter != null && lastVisiblePosition != -1
                        && lastVisiblePosition == friendsAdapter.getCount() - 1 && friendsItems.size() > 0) {
                    loadFriendsPage(currentPage + 1);
                }
            } else if (tabIndex == 2) {
                if (!mySelfLoading && mySelfAdapter != null && lastVisiblePosition != -1
                        && lastVisiblePosition == mySelfAdapter.getCount() - 1 && mySelfItems.size() > 0) {
                    loadMySelfPage(currentPage + 1);
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 滚动至底时，加载下一页的数据（只有一页数据时，忽略滚动加载操作）
        if (visibleItemCount == totalItemCount && totalItemCount > 1) {
            // This branch runs only when every row fits on screen at once, for example 4 of 4 rows
            // visible; a single row never triggers it.
            lastVisiblePosition = view.getLastVisiblePosition();
            loadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://触屏滚动
                // A drag or a fling sets the current adapter's image-loading flag to true.
                setAdapterLoading(true);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING://惯性滚动
                setAdapterLoading(true);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE://静止状态
                // 滚动到底时，加载下一页的数据
                setAdapterLoading(false);
                // At rest the adapter's flag is cleared and its rows redrawn before the list
                // checks whether the last row is visible and another page should be requested.
                lastVisiblePosition = view.getLastVisiblePosition();
                loadMore();
                break;
        }
    }
}
