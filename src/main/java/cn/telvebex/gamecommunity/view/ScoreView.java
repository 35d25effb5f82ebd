/*
 * Shows a leaderboard with four tabs: total, day, week and month. Each tab has its own adapter,
 * item list and loading flag, and all four share one ListView. setup wires up the tabs and selects
 * the total tab. load, refresh and loadMore pick the adapter and list that belong to currentTab.
 * Pages are requested through Achievement2.loadScores, and ScoreListCallback receives each page.
 * Scroll events record lastVisiblePosition, which is shared with BaseView along with currentPage
 * and pageCount, and fetch the next page once the last row is on screen.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.LeaderboardAdapter2;
import cn.telvebex.gamecommunity.api2.Achievement2;
import cn.telvebex.gamecommunity.util.ResourceUtil;
import cn.telvebex.gamecommunity.util.ScoreRequest;

import java.util.ArrayList;
import java.util.List;

public class ScoreView extends BaseView implements AbsListView.OnScrollListener {

	private int scoreType;
	private String gameKey;
	//In ScoreView, 0=total,1=day,2=week,3=month
	int currentTab;
	ListView listView;
	LeaderboardAdapter2 totalAdapter, dayAdapter, weekAdapter, monthAdapter;
	List<Achievement2> totalItems = new ArrayList<Achievement2>(), dayItems = new ArrayList<Achievement2>(), weekItems = new ArrayList<Achievement2>(), monthItems = new ArrayList<Achievement2>();
	/**
	 * Each tab has its own flag, so a request in flight on one tab does not block loading on
	 * another tab.
	 */
	private boolean totalLoading = false, dayLoading = false, weekLoading = false, monthLoading = false;

	public ScoreView(Context context) {
		super(context);
	}

	public ScoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Requests pages of 8 entries. setLoading marks the flag for currentTab rather than for tab,
	 * but every caller shown passes currentTab, so the two agree.
	 */
	private void loadScores(final int tab, final LeaderboardAdapter2 adapter, final List items, final int page) {
		setLoading(true);
		ScoreRequest request = new ScoreRequest(pageName, gameKey, scoreType, tab);
		Achievement2.loadScores(request, page, 8, new ScoreListCallback(this, items, adapter));
	}
	
	void setLoading(boolean val) {
		switch (currentTab) {
			case 1:
				dayLoading = val;
				break;
			case 2:
				weekLoading = val;
				break;
			case 3:
				monthLoading = val;
				break;
			default:
				totalLoading = val;
				break;
		}
	}

	private boolean isLoading() {
		switch (currentTab) {
			case 1:
				return dayLoading;
			case 2:
				return weekLoading;
			case 3:
				return monthLoading;
			default:
				return totalLoading;
		}
	}

	/**
	 * Fetches the next page only if all of these hold: pages remain, the adapter exists, a last
	 * position is known (-1 means none), that position is the adapter's final row, the list is
	 * non-empty, and the tab is not already loading. Example: with 8 rows, lastVisiblePosition 7,
	 * currentPage 1 and pageCount 3, page 2 is requested.
	 */
	private void loadNextPageIfNeeded(LeaderboardAdapter2 adapter, List items) {
		if (currentPage < pageCount) {
			if (adapter != null) {
				if (lastVisiblePosition != -1) {
					if (lastVisiblePosition == adapter.getCount() - 1) {
						if (items.size() > 0 && !isLoading()) {
							loadScores(currentTab, adapter, items, currentPage + 1);
						}
					}
				}
			}
		}
	}

	/**
	 * While the list scrolls, busy pauses image loading in the current tab's adapter. When
	 * scrolling stops, the adapter is redrawn so pending images appear, and the next page is
	 * checked.
	 */
	private void updateImageLoading(boolean busy) {
		switch (currentTab) {
			case 1:
				dayAdapter.setImageLoading(busy);
				if (!busy) {
					dayAdapter.notifyDataSetChanged();
					loadNextPageIfNeeded(dayAdapter, dayItems);
				}
				break;
			case 2:
				weekAdapter.setImageLoading(busy);
				if (!busy) {
					weekAdapter.notifyDataSetChanged();
					loadNextPageIfNeeded(weekAdapter, weekItems);
				}
				break;
			case 3:
				monthAdapter.setImageLoading(busy);
				if (!busy) {
					monthAdapter.notifyDataSetChanged();
					loadNextPageIfNeeded(monthAdapter, monthItems);
				}
				break;
			default:
				totalAdapter.setImageLoading(busy);
				if (!busy) {
					totalAdapter.notifyDataSetChanged();
					loadNextPageIfNeeded(totalAdapter, totalItems);
				}
				break;
		}
	}

	/**
	 * Must run after the layout is inflated, because it looks up child views. The adapters are
	 * created before clickTab, so the tab listeners find them ready.
	 */
	public void setup(int scoreType, String gameKey) {
		this.scoreType = scoreType;
		this.gameKey = gameKey;
		listView = (ListView) findViewById(ResourceUtil.getResourceId("gcLvScores"));
		listView.setOnScrollListener(this);

		totalAdapter = new LeaderboardAdapter2(activity);
		dayAdapter = new LeaderboardAdapter2(activity);
		weekAdapter = new LeaderboardAdapter2(activity);
		monthAdapter = new LeaderboardAdapter2(activity);
		
		TabView tabView = (TabView) findViewById(ResourceUtil.getResourceId("gcTabView"));
		tabView.addTabs(new int[] {
			ResourceUtil.getStringId("gc_leaderboard_title_total"), ResourceUtil.getStringId("gc_leaderboard_title_day"), ResourceUtil.getStringId("gc_leaderboard_title_week"), ResourceUtil.getStringId("gc_leaderboard_title_month")
		});
		tabView.setListener(0, new ScoreTab0ClickListener(this));
		tabView.setListener(1, new ScoreTab1ClickListener(this));
		tabView.setListener(2, new ScoreTab2ClickListener(this));
		tabView.setListener(3, new ScoreTab3ClickListener(this));
		// Opens on the total tab.
		tabView.clickTab(0);
	}
	
	/**
	 * Empties the list and hides the empty view while page 1 is fetched, so stale rows and the
	 * empty message do not show during loading.
	 */
	public void reload(LeaderboardAdapter2 adapter, List items) {
		items.clear();
		adapter.setShowEmpty(false);
		adapter.notifyDataSetChanged();
		loadScores(currentTab, adapter, items, 1);
	}

	@Override
	public void load() {
		switch (currentTab) {
			case 1:
				if (!dayLoading) {
					reload(dayAdapter, dayItems);
				}
				break;
			case 2:
				if (!weekLoading) {
					reload(weekAdapter, weekItems);
				}
				break;
			case 3:
				if (!monthLoading) {
					reload(monthAdapter, monthItems);
				}
				break;
			default:
				if (!totalLoading) {
					reload(totalAdapter, totalItems);
				}
				break;
		}
	}

	@Override
	public void refresh() {
		switch (currentTab) {
			case 1:
				reload(dayAdapter, dayItems);
				break;
			case 2:
				reload(weekAdapter, weekItems);
				break;
			case 3:
				reload(monthAdapter, monthItems);
				break;
			default:
				reload(totalAdapter, totalItems);
				break;
		}
	}

	@Override
	public void onDestroy() {
		dayItems.clear();
		monthItems.clear();
		totalItems.clear();
		weekItems.clear();
		dayAdapter.clearBitmapCache();
		weekAdapter.clearBitmapCache();
		monthAdapter.clearBitmapCache();
		totalAdapter.clearBitmapCache();
	}

	@Override
	public void loadMore() {
		switch (currentTab) {
			case 1:
				loadNextPageIfNeeded(dayAdapter, dayItems);
				break;
			case 2:
				loadNextPageIfNeeded(weekAdapter, weekItems);
				break;
			case 3:
				loadNextPageIfNeeded(monthAdapter, monthItems);
				break;
			default:
				loadNextPageIfNeeded(totalAdapter, totalItems);
				break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Handles the case where every row fits on screen, so the list cannot scroll and no idle
		// event follows. Example: 8 rows all visible gives lastVisiblePosition 7, and the next
		// page is tried. A list of 0 or 1 rows is ignored.
		if (visibleItemCount == totalItemCount) {
			if (totalItemCount > 1) {
				lastVisiblePosition = view.getLastVisiblePosition();
				loadMore();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
			// When scrolling stops, the last visible row is recorded before
			// updateImageLoading(false), because that call checks it to decide on the next page.
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				lastVisiblePosition = view.getLastVisiblePosition();
				updateImageLoading(false);
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				updateImageLoading(true);
				break;
		}
	}
}
