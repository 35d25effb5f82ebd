/*
 * Shows the user's own games and the shared games in one ListView, with a two-tab TabView.
 * currentTab 0 uses myGames with GameListAdapter; any other value uses sharedGames with
 * GameListAdapter2 set to list type 1. load reads the matching rows from GameCommunityDbHelper and
 * falls back to refresh when none are cached. refresh clears the list and requests fresh data, and
 * loadMyGames and loadSharedGames each skip the request while their own loading flag is true.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.GameListAdapter;
import cn.telvebex.gamecommunity.adapter.GameListAdapter2;
import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.api2.UserGameInfo;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏列表，包含“我的游戏”和“共享游戏”
 *
 */
public class UserGameView extends BaseView {

    ListView gameList;

    int currentTab = 0; // 0 表示“我的游戏”，1表示“共享游戏”

    List myGames = new ArrayList();
    GameListAdapter myGameAdapter;

    List sharedGames = new ArrayList();
    GameListAdapter2 sharedGameAdapter;

    boolean myGamesLoading = false;
    boolean sharedGamesLoading = false;

    public UserGameView(Context context) {
        super(context);
    }

    public UserGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        // 初始化游戏列表
        gameList = (ListView) findViewById(ResourceUtil.getResourceId("gcLvGames"));
        myGameAdapter = new GameListAdapter(activity);
        sharedGameAdapter = new GameListAdapter2(activity);
        sharedGameAdapter.setListType(1);
        // 绑定两个tab
        TabView tabView = (TabView) findViewById(ResourceUtil.getResourceId("gcTabView"));
        tabView.addTabs(new int[]{ResourceUtil.getStringId("gc_game_tab_my"), ResourceUtil.getStringId("gc_game_tab_friend_shared")}, true);

        tabView.setListener(0, new UserGameTabFirstClick(this));
        tabView.setListener(1, new UserGameTabSecondClick(this));

        // 开启第一个tab
        tabView.clickTab(0);
    }

    @Override
    public void load() {
        if (currentTab == 0) {
            // pageId serves as the user id for both queries.
            List userGames = GameCommunityDbHelper.getInstance(context).queryUserGamesByUser(pageId);
            List games = GameCommunityDbHelper.getInstance(context).queryGamesByUser(pageId);
            if (userGames == null || userGames.isEmpty()) {
                refresh();
            } else {
                // Each cached user game is joined to its game details by product id. The loop has
                // no break, so when several games share an id the last match in games is kept. For
                // example, a user game with product id "p1" gets the GameInfo whose getProductId()
                // is "p1".
                for (Object userGame1 : userGames) {
                    UserGameInfo userGame = (UserGameInfo) userGame1;
                    for (Object game : games) {
                        GameInfo g = (GameInfo) game;
                        if (userGame.getProductId().equals(g.getProductId())) {
                            userGame.game = g;
                        }
                    }
                }
                myGames.clear();
                myGames.addAll(userGames);
                myGameAdapter.setShowEmpty(true);
                myGameAdapter.notifyDataSetChanged();
            }
        } else {
            List games = GameCommunityDbHelper.getInstance(context).queryGamesByCacheType(1);
            if (games == null || games.isEmpty()) {
                refresh();
            } else {
                sharedGames.clear();
                sharedGames.addAll(games);
                sharedGameAdapter.setShowEmpty(true);
                sharedGameAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refresh() {
        if (currentTab == 0) {
            GameCommunityDbHelper.getInstance(activity).countByUserId(pageId);

            myGames.clear();
            myGameAdapter.setShowEmpty(false);
            myGameAdapter.notifyDataSetChanged();
            loadMyGames();
        } else {
            // Shared games cached with type 1 are deleted before the new request, so a later load
            // falls back to refresh unless new rows have been stored.
            GameCommunityDbHelper.getInstance(activity).deleteGamesByCacheType(1);

            sharedGames.clear();
            sharedGameAdapter.setShowEmpty(false);
            sharedGameAdapter.notifyDataSetChanged();
            loadSharedGames();
        }
    }

    @Override
    public void onDestroy() {
        myGames.clear();
        sharedGames.clear();
        myGameAdapter.clearBitmapCache();
        sharedGameAdapter.clearBitmapCache();
    }

    public void loadMyGames() {
        // While myGamesLoading is true, further calls return without a request. A null argument
        // goes to fetchUserGames, whereas UserHomeView passes the viewed user's id.
        if (!myGamesLoading) {
            myGamesLoading = true;
            UserGameInfo.fetchUserGames(null, new UserGameMyListCallback(this));
        }
    }

    public void loadSharedGames() {
        if (!sharedGamesLoading) {
            sharedGamesLoading = true;
            GameInfo.loadUserGames(null, new UserGameSecondListCallback(this));
        }
    }

}
