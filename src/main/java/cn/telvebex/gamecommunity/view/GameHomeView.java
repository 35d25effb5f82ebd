/*
 * Shows one game's page: a header with the game's name, user count and achievement count, above
 * four tabs (dynamics, leaderboard, achievements, topics) that share one ListView. Each tab owns
 * an item list, an adapter and a loading flag. showCurrentTab binds the current tab's list and
 * adapter to the ListView and reloads it from page 1, while scroll events drive loadMore for later
 * pages of 8 items. readArguments supplies gameId and gameName and has to run before init, which
 * puts the name on screen, builds the adapters and starts fetching game info.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.adapter.AchievementPlayerAdapter;
import cn.telvebex.gamecommunity.adapter.LeaderboardAdapter2;
import cn.telvebex.gamecommunity.adapter.MovementAdapter;
import cn.telvebex.gamecommunity.adapter.TopicAdapter;
import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.Achievement2;
import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.api2.Movement;
import cn.telvebex.gamecommunity.api2.TopicalData;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;
import cn.telvebex.gamecommunity.util.ScoreRequest;

import java.util.ArrayList;
import java.util.List;

public class GameHomeView extends BaseView implements OnScrollListener {
	private LinearLayout progressLayout;
	private LinearLayout infoLayout;
	private TextView nameView;
	private TextView userNumView;
	private TextView achievementNumView;
	private TabView tabView;
	private ListView listView;
	MovementAdapter dynamicAdapter;
	LeaderboardAdapter2 leaderboardAdapter;
	AchievementPlayerAdapter achievementAdapter;
	TopicAdapter topicAdapter;
	/**
	 * Index of the shown tab, 0 to 3, in the order the tab titles are added in init; every switch
	 * in this class dispatches on it.
	 */
	int tabIndex = 0;
	private String gameName;
	String gameId;
	private ScoreRequest gameParams;
	ImageView gameIcon;

	List dynamicItems = new ArrayList();
	List leaderboardItems = new ArrayList();
	List achievementItems = new ArrayList();
	List topicItems = new ArrayList();

	/**
	 * Each flag is set when a request for its tab starts. refresh and loadMore issue no request
	 * for a tab while its flag is true, so these paths never start a second request for the same
	 * tab.
	 */
	boolean dynamicLoading = false;
	boolean leaderboardLoading = false;
	boolean achievementLoading = false;
	boolean topicLoading = false;

	public GameHomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void loadDynamics(int page) {
		dynamicLoading = true;
		Movement.requestProductMovements(gameId, page, 8, new GameHomeCommentListCallback(this));
	}

	/**
	 * A null info keeps the progress layout visible and the header hidden; otherwise the counts
	 * are inserted into localized format strings.
	 */
	void showGameInfo(GameInfo info) {
		if (info != null) {
			progressLayout.setVisibility(View.GONE);
			infoLayout.setVisibility(View.VISIBLE);
			nameView.setText(info.getGameName());
			userNumView.setText(String.format(
					activity.getString(ResourceUtil.getStringId("gc_game_user_num")), info.getUserNum()));
			achievementNumView
					.setText(String.format(
							activity.getString(ResourceUtil.getStringId("gc_game_achievement_num")),
							info.getAchievementNum()));
		}
	}

	/**
	 * Passes the scrolling state to the current tab's adapter, and once scrolling stops redraws
	 * the rows so they pick up the new state.
	 */
	private void updateAdapterState(boolean scrolling) {
		switch (tabIndex) {
			case 0:
				dynamicAdapter.setImageLoading(scrolling);
				if (!scrolling) {
					dynamicAdapter.notifyDataSetChanged();
				}
				break;
			case 1:
				leaderboardAdapter.setImageLoading(scrolling);
				if (!scrolling) {
					leaderboardAdapter.notifyDataSetChanged();
				}
				break;
			case 2:
				achievementAdapter.setImageLoading(scrolling);
				if (!scrolling) {
					achievementAdapter.notifyDataSetChanged();
				}
				break;
			case 3:
				topicAdapter.setImageLoading(scrolling);
				if (!scrolling) {
					topicAdapter.notifyDataSetChanged();
				}
				break;
		}
	}

	private void loadLeaderboard(int page) {
		leaderboardLoading = true;
		Achievement2.loadScores(gameParams, page, 8, new GameHomeFeedCallback(this));
	}

	private void loadAchievements(int page) {
		achievementLoading = true;
		Achievement.getAchievementList(gameId, false, page, 8, new GameHomeListCallback(this));
	}

	private void loadTopics(int page) {
		topicLoading = true;
		TopicalData.fetchProductTopicals(gameId, page, 8, new GameHomeDetailListCallback(this));
	}

	private void loadGameInfo() {
		// The locally stored copy only supplies the icon right away; the text fields wait for the
		// network result, whose callback is also handed this stored copy.
		GameInfo info = GameCommunityDbHelper.getInstance(activity).findGame(gameId);
		if (info != null) {
			GameInfo.showGameImage(activity, info, gameIcon);
		}
		// The header stays hidden behind the progress layout until showGameInfo receives a
		// non-null result.
		infoLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.VISIBLE);
		GameInfo.loadGameInfo(gameId, new GameDetailCallback(this, info));
	}

	/**
	 * Only the achievement and topic tabs react to item clicks. The bitmap caches of the three
	 * hidden adapters are cleared, so only the shown tab keeps images. The final load() restarts
	 * the tab at page 1, so every switch refetches unless that tab is already loading.
	 */
	final void showCurrentTab() {
		switch (tabIndex) {
			case 0:
				dynamicAdapter.setItems(dynamicItems);
				listView.setAdapter(dynamicAdapter);
				listView.setOnItemClickListener(null);
				achievementAdapter.clearBitmapCache();
				leaderboardAdapter.clearBitmapCache();
				topicAdapter.clearBitmapCache();
				break;
			case 1:
				leaderboardAdapter.setItems(leaderboardItems);
				listView.setAdapter(leaderboardAdapter);
				listView.setOnItemClickListener(null);
				achievementAdapter.clearBitmapCache();
				dynamicAdapter.clearBitmapCache();
				topicAdapter.clearBitmapCache();
				break;
			case 2:
				achievementAdapter.setItems(achievementItems);
				listView.setAdapter(achievementAdapter);
				listView.setOnItemClickListener(new AchievementItemClickListener(this));
				leaderboardAdapter.clearBitmapCache();
				dynamicAdapter.clearBitmapCache();
				topicAdapter.clearBitmapCache();
				break;
			case 3:
				topicAdapter.setItems(topicItems);
				listView.setAdapter(topicAdapter);
				listView.setOnItemClickListener(new TopicReplyItemClickListener(this));
				achievementAdapter.clearBitmapCache();
				dynamicAdapter.clearBitmapCache();
				leaderboardAdapter.clearBitmapCache();
				break;
		}
		load();
	}

	@Override
	public void init() {
		infoLayout = (LinearLayout) findViewById(ResourceUtil.getResourceId("gcLnlGameInfo"));
		progressLayout = (LinearLayout) findViewById(ResourceUtil.getResourceId("gcLnlProgress"));
		gameIcon = (ImageView) findViewById(ResourceUtil.getResourceId("gcIvGameIcon"));
		// A default background icon is set here; loadGameInfo may later show a stored image on the
		// same view.
		gameIcon.setBackgroundResource(GcConfig.gameDefaultIconRes);
		nameView = (TextView) findViewById(ResourceUtil.getResourceId("gcTvGameName"));
		userNumView = (TextView) findViewById(ResourceUtil.getResourceId("gcTvUserNum"));
		achievementNumView = (TextView) findViewById(ResourceUtil.getResourceId("gcTvAchievementNum"));
		nameView.setText(gameName);
		listView = (ListView) findViewById(ResourceUtil.getResourceId("gcLvInfo"));
		listView.setOnScrollListener(this);

		listView.setOnItemClickListener(null);
		listView.setOnItemLongClickListener(null);
		// All four adapters must exist before the tabs are wired and clicked, because
		// showCurrentTab, refresh and onDestroy dereference every one of them.
		dynamicAdapter = new MovementAdapter(activity);
		leaderboardAdapter = new LeaderboardAdapter2(activity);
		achievementAdapter = new AchievementPlayerAdapter(activity);
		topicAdapter = new TopicAdapter(activity);

		tabView = (TabView) findViewById(ResourceUtil.getResourceId("gcTabView"));
		tabView.addTabs(new int[] { ResourceUtil.getStringId("gc_game_tab_dynamic"),
				ResourceUtil.getStringId("gc_game_tab_leaderboard"),
				ResourceUtil.getStringId("gc_game_tab_achievement"),
				ResourceUtil.getStringId("gc_game_tab_topic") });
		tabView.setListener(0, new GameHomeTab0Listener(this));
		tabView.setListener(1, new GameHomeTab1Listener(this));
		tabView.setListener(2, new GameHomeTab2Listener(this));
		tabView.setListener(3, new GameHomeTab3Listener(this));
		tabView.clickTab(tabIndex);
		loadGameInfo();

	}

	@Override
	public void readArguments(Intent intent) {
		if (intent != null) {
			gameId = intent.getStringExtra("gameId");
			gameName = intent.getStringExtra("gameName");
			// Leaderboard requests reuse these parameters, which are built once from the game id.
			gameParams = new ScoreRequest(gameId, "0", 0, 0);
		}
	}

	@Override
	public void load() {
		refresh();
	}

	@Override
	public void refresh() {
		// Unless the tab is already loading, its items are cleared, the empty indicator is
		// switched off and the list is redrawn before page 1 is requested, so old rows never sit
		// beside the new first page.
		switch (tabIndex) {
			case 0:
				if (!dynamicLoading) {
					dynamicItems.clear();
					dynamicAdapter.setShowEmpty(false);
					dynamicAdapter.notifyDataSetChanged();
					loadDynamics(1);
				}
				break;
			case 1:
				if (!leaderboardLoading) {
					leaderboardItems.clear();
					leaderboardAdapter.setShowEmpty(false);
					leaderboardAdapter.notifyDataSetChanged();
					loadLeaderboard(1);
				}
				break;
			case 2:
				if (!achievementLoading) {
					achievementItems.clear();
					achievementAdapter.setShowEmpty(false);
					achievementAdapter.notifyDataSetChanged();
					loadAchievements(1);
				}
				break;
			case 3:
				if (!topicLoading) {
					topicItems.clear();
					topicAdapter.setShowEmpty(false);
					topicAdapter.notifyDataSetChanged();
					loadTopics(1);
				}
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Lists and bitmap caches are emptied for all four tabs, not just the shown one.
		achievementItems.clear();
		achievementAdapter.clearBitmapCache();
		dynamicItems.clear();
		dynamicAdapter.clearBitmapCache();
		leaderboardItems.clear();
		leaderboardAdapter.clearBitmapCache();
		topicItems.clear();
		topicAdapter.clearBitmapCache();
	}

	@Override
	public void loadMore() {
		// A next page is requested only when pages remain, the tab is not loading, its list is not
		// empty and the last visible row is the adapter's last row. For example, with 8 rows,
		// currentPage 1 and pageCount 3, a lastVisiblePosition of 7 requests page 2, while 6
		// requests nothing.
		if (currentPage < pageCount) {
			switch (tabIndex) {
				case 0:
					if (!dynamicLoading && dynamicAdapter != null && lastVisiblePosition != -1
							&& lastVisiblePosition == dynamicAdapter.getCount() - 1 && dynamicItems.size() > 0) {
						loadDynamics(currentPage + 1);
					}
					break;
				case 1:
					if (!leaderboardLoading && leaderboardAdapter != null && lastVisiblePosition != -1
							&& lastVisiblePosition == leaderboardAdapter.getCount() - 1
							&& leaderboardItems.size() > 0) {
						loadLeaderboard(currentPage + 1);
					}
					break;
				case 2:
					if (!achievementLoading && achievementAdapter != null && lastVisiblePosition != -1
							&& lastVisiblePosition == achievementAdapter.getCount() - 1
							&& achievementItems.size() > 0) {
						loadAchievements(currentPage + 1);
					}
					break;
				case 3:
					if (!topicLoading && topicAdapter != null && lastVisiblePosition != -1
							&& lastVisiblePosition == topicAdapter.getCount() - 1 && topicItems.size() > 0) {
						loadTopics(currentPage + 1);
					}
					break;
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Catches a list short enough to fit on screen, where the user cannot scroll to reach the
		// idle check below; a single row is ignored.
		if (visibleItemCount == totalItemCount && totalItemCount > 1) {
			lastVisiblePosition = view.getLastVisiblePosition();
			loadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// While the list is touched or flinging, the adapter is told images are loading. At idle
		// that is released, the last visible row is recorded and loadMore is tried.
		switch (scrollState) {
			case OnScrollListener.SCROLL_STATE_IDLE:
				updateAdapterState(false);
				lastVisiblePosition = view.getLastVisiblePosition();
				loadMore();
				break;
			case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				updateAdapterState(true);
				break;
			case OnScrollListener.SCROLL_STATE_FLING:
				updateAdapterState(true);
				break;
		}
	}
}
