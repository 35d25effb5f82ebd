/*
 * Shows another user's profile: a header filled from the locally stored User, and a four-tab list
 * of activity, games, friends and medals sharing one ListView. readArguments must run before init,
 * since the header lookup and every request use userId. Each tab has its own list, adapter and
 * loading flag, and refresh, setAdapterLoading and loadMore all route by currentTab. When the list
 * settles or cannot scroll, lastVisiblePosition is recorded and loadMore asks for the current
 * tab's next page if the shared currentPage is below pageCount.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.adapter.FriendAdapter;
import cn.telvebex.gamecommunity.adapter.GameListAdapter;
import cn.telvebex.gamecommunity.adapter.MedalAdapter;
import cn.telvebex.gamecommunity.adapter.MovementAdapter;
import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.Movement;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.api2.UserGameInfo;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户个人主页页面
 *
 */
public class UserHomeView extends BaseView implements OnScrollListener {

    private ImageView iconView;

    private TextView nameText;

    private TextView levelText;

    private TextView regionText;

    private TextView titleText3;


    private Button addFriendButton;

    ListView infoList;

    int currentTab = 0; // 0 表示“动态”，1表示“游戏”，2表示“好友”，3表示"勋章"

    String userId;

    private String userName;

    List dynamicItems = new ArrayList();

    MovementAdapter dynamicAdapter;

    List gameItems = new ArrayList();

    GameListAdapter gameAdapter;

    List friendItems = new ArrayList();

    FriendAdapter friendAdapter;

    List medalItems = new ArrayList();

    MedalAdapter medalAdapter;

    boolean dynamicLoading = false;

    boolean gameLoading = false;

    boolean friendLoading = false;

    boolean medalLoading = false;


    public UserHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void readArguments(Intent args) {
        if (args != null) {
            userId = args.getStringExtra("userId");
            // userName from the intent is what the header shows, not the name of the stored user.
            userName = args.getStringExtra("userName");
        }
    }

    @Override
    public void init() {
        iconView = (ImageView) findViewById(ResourceUtil.getResourceId("gcIvUserIcon"));
        // The default icon is set first and stays in place when no stored user is found.
        iconView.setBackgroundResource(GcConfig.defaultIconRes);

        nameText = (TextView) findViewById(ResourceUtil.getResourceId("gcTvUserName"));

        regionText = (TextView) findViewById(ResourceUtil.getResourceId("gcTvUserRegion"));

        titleText3 = (TextView) findViewById(ResourceUtil.getResourceId("gcTvUserTitle"));

        levelText = (TextView) findViewById(ResourceUtil.getResourceId("gcTvUserLevel"));

        addFriendButton = (Button) findViewById(ResourceUtil.getResourceId("gcBtnAddFriend"));

        addFriendButton.setOnClickListener(new UserHomeAddFriendClick(this)); // 绑定按钮事件

        infoList = (ListView) findViewById(ResourceUtil.getResourceId("gcLvInfo"));
        infoList.setOnScrollListener(this);
        infoList.setOnItemClickListener(null);
        infoList.setOnItemLongClickListener(null);
        dynamicAdapter = new MovementAdapter(activity);
        dynamicAdapter.setClickableTitle(false);
        gameAdapter = new GameListAdapter(activity);
        friendAdapter = new FriendAdapter(activity);
        medalAdapter = new MedalAdapter(activity);
        medalAdapter.setShowSetTitle(false);

        // 绑定四个tab
        TabView tabView = (TabView) findViewById(ResourceUtil.getResourceId("gcTabView"));
        tabView.addTabs(new int[]{ResourceUtil.getStringId("gc_friend_tab_dynamic"), ResourceUtil.getStringId("gc_friend_tab_game"), ResourceUtil.getStringId("gc_friend_tab_friend"),
                ResourceUtil.getStringId("gc_friend_tab_medal")});

        tabView.setListener(0, new UserHomeTabFirstClick(this));
        tabView.setListener(1, new UserHomeTabSecondClick(this));
        tabView.setListener(2, new UserHomeTabThirdClick(this));
        tabView.setListener(3, new UserHomeTabFourthClick(this));

        // 开启当前tab
        tabView.clickTab(currentTab);
        // The header comes only from the local database; no network request fills it.
        showUserInfo();
    }

    private void showUserInfo() {
        // If no user with this id is stored, only a toast is shown and the header texts are not
        // set.
        User user = GameCommunityDbHelper.getInstance(activity).findUser(userId);
        if (user == null) {
            CommonUtil.showShortToast(activity, ResourceUtil.getStringId("gc_friend_no_information"));
        } else {
            User.showProfilePicture(activity, user, iconView);
            nameText.setText(userName);

            regionText.setText(user.getLocation());

            titleText3.setText(TextUtils.isEmpty(user.getUserTitle()) ? activity.getString(ResourceUtil.getStringId("gc_profile_no_title")) : user.getUserTitle());

            // The level line is set only when a level exists, and the level is inserted into the
            // gc_profile_level_2 format string.
            if (!TextUtils.isEmpty(user.getLevel())) {
                levelText.setText(String.format(activity.getString(ResourceUtil.getStringId("gc_profile_level_2")), user.getLevel()));
            }
            // The add-friend button is hidden on the viewer's own page (userId equals pageId) and
            // for users already flagged as friends, so only other non-friends see it.
            if (userId.equals(pageId)) {
                addFriendButton.setVisibility(View.GONE);
            } else {
                addFriendButton.setVisibility(user.isFriendFlag() ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void load() {
        refresh();
    }

    @Override
    public void refresh() {
        // Each case empties its list and starts page 1 only while no request for that tab is
        // pending; any other value of currentTab does nothing.
        switch (currentTab) {
            case 0: // 刷新动态列表
                if (!dynamicLoading) {
                    dynamicItems.clear();
                    dynamicAdapter.setShowEmpty(false);
                    dynamicAdapter.notifyDataSetChanged();
                    loadDynamicPage(1);
                }
                break;
            case 1: // 刷新游戏列表
                if (!gameLoading) {
                    gameItems.clear();
                    gameAdapter.setShowEmpty(false);
                    gameAdapter.notifyDataSetChanged();
                    loadGamePage(1);
                }
                break;
            case 2: // 刷新个人好友列表
                if (!friendLoading) {
                    friendItems.clear();
                    friendAdapter.setShowEmpty(false);
                    friendAdapter.notifyDataSetChanged();
                    loadFriendPage(1);
                }
                break;
            case 3: // 刷新勋章列表
                if (!medalLoading) {
                    medalItems.clear();
                    medalAdapter.setShowEmpty(false);
                    medalAdapter.notifyDataSetChanged();
                    loadMedalPage(1);
                }
                break;
        }
    }

    /**
     * Image loading is paused while scrolling. Only resuming it triggers a redraw, so rows
     * skipped during the scroll get their images.
     */
    private void setAdapterLoading(boolean loading) {
        switch (currentTab) {
            case 0: // 动态列表
                dynamicAdapter.setImageLoading(loading);
                if (!loading) {
                    dynamicAdapter.notifyDataSetChanged();
                }
                break;
            case 1: // 游戏列表
                gameAdapter.setImageLoading(loading);
                if (!loading) {
                    gameAdapter.notifyDataSetChanged();
                }
                break;
            case 2: // 个人好友列表
                friendAdapter.setImageLoading(loading);
                if (!loading) {
                    friendAdapter.notifyDataSetChanged();
                }
                break;
            case 3: // 勋章列表
                medalAdapter.setImageLoading(loading);
                if (!loading) {
                    medalAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void loadMore() {
        // Only tabs 0 to 2 can page, because the medal tab has no case. For example, on the
        // activity tab with currentPage 1, pageCount 3 and 8 rows, scrolling until row 7 is last
        // visible loads page 2.
        if (currentPage < pageCount) {
            switch (currentTab) {
                case 0: // 动态列表
                    if (!dynamicLoading && dynamicAdapter != null) {
                        if (lastVisiblePosition != -1 && lastVisiblePosition == dynamicAdapter.getCount() - 1) {
                            if (dynamicItems.size() > 0) {
                                loadDynamicPage(currentPage + 1);
                            }
                        }
                    }
                    break;
                case 1: // 游戏列表
                    if (!gameLoading && gameAdapter != null) {
                        if (lastVisiblePosition != -1 && lastVisiblePosition == gameAdapter.getCount() - 1) {
                            if (gameItems.size() > 0) {
                                // loadGamePage ignores its page index and fetches the full game
                                // list for userId.
                                loadGamePage(currentPage + 1);
                            }
                        }
                    }
                    break;
                case 2: // 个人好友列表
                    if (!friendLoading && friendAdapter != null) {
                        if (lastVisiblePosition != -1 && lastVisiblePosition == friendAdapter.getCount() - 1) {
                            if (friendItems.size() > 0) {
                                loadFriendPage(currentPage + 1);
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Games and medals are excluded because their lists are loaded in one request.
        if(visibleItemCount == totalItemCount && totalItemCount > 1 && currentTab != 1 && currentTab != 3) {// 所有条目都已可见时列表无法滚动，直接尝试加载下一页
            // When all rows fit on screen, for example 5 of 5, no scroll reaches the idle branch
            // below, so paging for short lists starts here.
            lastVisiblePosition = view.getLastVisiblePosition();
            loadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        switch (state) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                // When scrolling stops, image loading resumes for the current tab and its adapter
                // redraws; then the bottom row is checked for paging.
                setAdapterLoading(false);
                lastVisiblePosition = view.getLastVisiblePosition();
                loadMore();
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            case OnScrollListener.SCROLL_STATE_FLING:
                // Touch scrolling and flinging both pause image loading on the current tab's
                // adapter.
                setAdapterLoading(true);
                break;
        }
    }

    private void loadDynamicPage(int pageIndex) {
        dynamicLoading = true;
        // Activity entries come 8 per page for userId.
        Movement.requestUserMovements(userId, pageIndex, 8, new UserHomeListCallback(this));
    }

    private void loadGamePage(int pageIndex) {
        gameLoading = true;
        UserGameInfo.fetchUserGames(userId, new UserHomeSecondListCallback(this));
    }

    private void loadFriendPage(int pageIndex) {
        friendLoading = true;
        // Uses the same page size of 8 as activity; UserHomeThirdListCallback receives the result.
        User.loadUserFriends(userId, pageIndex, 8, new UserHomeThirdListCallback(this));
    }

    private void loadMedalPage(int pageIndex) {
        medalLoading = true;
        // Medals are requested in one call with no page index, so the medal tab never pages.
        Achievement.getUserAchievements(userId, new UserHomeFourthListCallback(this));
    }
}
