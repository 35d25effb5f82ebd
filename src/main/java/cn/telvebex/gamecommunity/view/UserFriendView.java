/*
 * Manages the friend list and incoming friend requests in one ListView, switching between them
 * with a two-tab TabView whose listeners are installed in init. currentTab selects the data: 1
 * uses friends with FriendAdapter, and 2 uses applies with FriendRequestAdapter. refreshList moves
 * the matching adapter onto the list and then calls load. For friends, load first shows rows
 * cached in GameCommunityDbHelper and goes to the network through refresh only when the cache is
 * empty; requests always come from the network. Paging uses the currentPage, pageCount and
 * lastVisiblePosition fields shared by both tabs, and the two loading flags keep each tab to one
 * request at a time.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.FriendAdapter;
import cn.telvebex.gamecommunity.adapter.FriendRequestAdapter;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CacheKeyUtil;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友管理，包含「我的好友」和「好友申请」
 *
 */
public class UserFriendView extends BaseView implements OnScrollListener {

    /**
     * Holds the tab index to open in init, so setTabIndex only has effect when called before init.
     */
    private int initialTab;
    private ListView friendList;

    /**
     * Starts at 0, which matches neither tab, so load, refresh and loadMore do nothing until it
     * becomes 1 or 2.
     */
    int currentTab = 0; // 1 表示「我的好友」，2 表示「好友申请」

    List friends = new ArrayList();
    FriendAdapter friendAdapter;

    List applies = new ArrayList();
    FriendRequestAdapter applyAdapter;

    boolean friendsLoading = false;
    boolean appliesLoading = false;

    public UserFriendView(Context context) {
        super(context);
    }

    public UserFriendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置显示页签的序号，从 0 开始计数，0 为「我的好友」，1 为「好友申请」
     *
     */
    public void setTabIndex(int tabIndex) {
        this.initialTab = tabIndex;
    }

    @Override
    public void init() {
        ((Button) findViewById(ResourceUtil.getResourceId("gcBtnFindFriend"))).setOnClickListener(new UserFriendSearchClick(this));
        // 接着初始化好友列表
        friendList = (ListView) findViewById(ResourceUtil.getResourceId("gcLvFriends"));
        friendList.setOnScrollListener(this);
        // 初始化不绑定点击事件
        friendList.setOnItemClickListener(null);
        friendList.setOnItemLongClickListener(null);
        // 好友适配器
        friendAdapter = new FriendAdapter(activity);
        // 申请适配器
        applyAdapter = new FriendRequestAdapter(activity);
        // 绑定两个tab
        TabView tabView = (TabView) findViewById(ResourceUtil.getResourceId("gcTabView"));
        tabView.addTabs(new int[]{ResourceUtil.getStringId("gc_friend_my"), ResourceUtil.getStringId("gc_friend_applies")});

        tabView.setListener(0, new UserFriendFilterFirstClick(this));
        tabView.setListener(1, new UserFriendFilterSecondClick(this));

        tabView.clickTab(initialTab);
    }

    @Override
    public void load() {
        if (currentTab == 1) {
            // 初始化数据
            friends.clear();
            // Users stored with social flag 1 are shown at once; when there are none, refresh
            // fetches page 1 from the network instead.
            List users = GameCommunityDbHelper.getInstance(activity).queryUsersBySocialFlag(1);
            if (users == null || users.isEmpty()) {
                refresh();
            } else {
                // restoreCache gets the same list key that saveFriends writes with saveListStatus,
                // and it runs before setHasLoadMore compares currentPage with pageCount.
                restoreCache(activity, CacheKeyUtil.getListKey(1));
                friends.addAll(users);
                friendAdapter.setShowEmpty(true);
                friendAdapter.setHasLoadMore(currentPage < pageCount);
                friendAdapter.notifyDataSetChanged();
            }
        } else if (currentTab == 2) {
            refresh();
        }
    }

    @Override
    public void refresh() {
        if (currentTab == 1) {
            if (!friendsLoading) {
                GameCommunityDbHelper.getInstance(activity).countSocialFlag(1);
                GameCommunityDbHelper.getInstance(activity).countByListStatusKey(CacheKeyUtil.getListKey(1));

                friends.clear();
                friendAdapter.setShowEmpty(false);
                friendAdapter.notifyDataSetChanged();
                loadFriendPage(1);
            }
        } else if (currentTab == 2) {
            if (!appliesLoading) {
                applies.clear();
                applyAdapter.setShowEmpty(false);
                applyAdapter.notifyDataSetChanged();
                loadApplyPage(1);
            }
        }
    }

    @Override
    public void onDestroy() {
        friends.clear();
        applies.clear();
        applyAdapter.clearBitmapCache();
        friendAdapter.clearBitmapCache();
    }

    @Override
    public void onScroll(AbsListView view, int first, int count, int total) {
        if(count == total && total > 1) { // 所有条目都已可见时列表无法滚动，直接尝试加载下一页
            // Only the friends tab pages from this callback, and a single row (total 1) never
            // triggers it.
            if(currentTab == 1){
                lastVisiblePosition = view.getLastVisiblePosition();
                loadMore();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        switch (state) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                if (currentTab == 1) {
                    // Image loading is paused while the list moves and resumed when it settles.
                    // The redraw then fills in the rows that scrolled by.
                    friendAdapter.setImageLoading(false);
                    friendAdapter.notifyDataSetChanged();
                }
                // Paging is checked here for both tabs: the last visible row is recorded, and
                // loadMore decides whether it is the adapter's final row.
                lastVisiblePosition = view.getLastVisiblePosition();
                loadMore();
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            case OnScrollListener.SCROLL_STATE_FLING:
                if (currentTab == 1) {
                    friendAdapter.setImageLoading(true);
                }
                break;
        }
    }

    @Override
    public void loadMore() {
        // A new page is requested only when more pages exist, no request for this tab is pending,
        // the last visible row is the adapter's final row and the list is not empty. For example,
        // with currentPage 2, pageCount 4 and 20 friend rows, scrolling until row 19 is last
        // visible loads page 3.
        if (currentPage < pageCount) {
            if (currentTab == 1) {
                if (!friendsLoading && friendAdapter != null) {
                    if (lastVisiblePosition != -1 && lastVisiblePosition == friendAdapter.getCount() - 1) {
                        if (friends.size() > 0) {
                            loadFriendPage(currentPage + 1);
                        }
                    }
                }
            } else if (currentTab == 2) {
                if (!appliesLoading && applyAdapter != null) {
                    if (lastVisiblePosition != -1 && lastVisiblePosition == applyAdapter.getCount() - 1) {
                        if (applies.size() > 0) {
                            loadApplyPage(currentPage + 1);
                        }
                    }
                }
            }
        }
    }

    private void loadFriendPage(int pageIndex) {
        friendsLoading = true;
        // Requests 10 friends per page with a null user id; UserFriendListCallback receives the
        // result.
        User.loadUserFriends((String) null, pageIndex, 10, new UserFriendListCallback(this));
    }

    final void refreshList() {
        if (currentTab == 1) {
            friendAdapter.setItems(friends);
            friendList.setAdapter(friendAdapter);

            friendList.setOnItemClickListener(new UserFriendItemClick(this));
        } else if (currentTab == 2) {
            // The requests tab removes item clicks and the context menu registration from the
            // shared list, and frees the friend adapter's bitmaps because friend rows are no
            // longer shown.
            friendList.setOnItemClickListener(null);
            activity.unregisterForContextMenu(friendList);
            applyAdapter.setApplies(applies);
            friendList.setAdapter(applyAdapter);
            friendAdapter.clearBitmapCache();
        }
        // load runs after the adapter swap, so the new tab's data goes through the adapter now
        // attached to the list.
        load();
    }

    final void deleteFriend(int index) {
        // index is a position in friends. A null entry returns early, before any progress dialog
        // appears.
        final User user = (User) friends.get(index);
        if (user == null) {
            return;
        }
        CommonUtil.showProgress(context, ResourceUtil.getStringId("gc_deleting"));
        User.removeFriend(user.getUid(), new UserFriendDeleteCallback(this, index, user));
    }

    private void loadApplyPage(int pageIndex) {
        appliesLoading = true;
        // Requests come 10 per page, and UserFriendPageCallback receives the result.
        User.loadFriendApplies(pageIndex, 10, new UserFriendPageCallback(this));
    }

    void saveFriends(List result) {
        // The paging state is saved with the current currentPage and pageCount. Each user is
        // flagged as a friend and gets the row id returned by saveUser.
        GameCommunityDbHelper.getInstance(activity).saveListStatus(CacheKeyUtil.getListKey(1), currentPage, pageCount);
        for (Object aResult : result) {
            User u = (User) aResult;
            u.setFriendFlag(true);
            long id = GameCommunityDbHelper.getInstance(activity).saveUser(u);
            u.setRowId(id);
        }
    }

}
