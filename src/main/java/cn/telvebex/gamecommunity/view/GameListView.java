/*
 * Lists the games of one type in a ListView, paged 8 at a time. setGameType is the entry point: it
 * builds the adapter over the shared games list, wires the list view and calls load. load shows
 * the rows stored locally for that type or, if there are none, fetches page 1 from the network.
 * refresh drops the stored rows and refetches, and scroll events drive loadMore for later pages.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.GameListAdapter2;
import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.GameUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class GameListView extends BaseView implements OnScrollListener {

	private ListView listView;
	int gameType = 0;
	GameListAdapter2 gameAdapter;
	List games = new ArrayList();
	boolean loading = false;

	public GameListView(Context context) {
		super(context);
	}

	public GameListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Every other method uses gameAdapter, which stays null until this runs.
	 */
	public void setGameType(int _gameType) {
		this.gameType = _gameType;
		gameAdapter = new GameListAdapter2(activity);
		gameAdapter.setListType(this.gameType);
		gameAdapter.setItems(games);
		listView = (ListView) findViewById(ResourceUtil.getResourceId("gcLvGames"));
		listView.setAdapter(gameAdapter);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(new GameListItemClickListener(this));

		load();
	}

	@Override
	public void load() {
		List list = GameCommunityDbHelper.getInstance(activity).queryGamesByCacheType(gameType);
		// A null or empty local result falls back to refresh, which requests page 1 from the
		// network.
		if (list == null || list.isEmpty()) {
			refresh();
		} else {
			// restoreCache is called with the type's name before the stored rows are shown, and
			// the load-more flag is set only while currentPage < pageCount.
			restoreCache(activity, GameUtil.getGameName(gameType));
			games.clear();
			games.addAll(list);
			gameAdapter.setShowEmpty(true);
			gameAdapter.setHasLoadMore(currentPage < pageCount ? true : false);
			gameAdapter.notifyDataSetChanged();
		}

	}

	public void loadGames(int page) {
		loading = true;
		GameInfo.loadGameList(gameType, page, 8, new GameListCallback(this));
	}

	@Override
	public void refresh() {
		// Skipped while a request is in flight; otherwise the stored rows of this type are deleted
		// before page 1 is requested.
		if (!loading) {
			GameCommunityDbHelper.getInstance(activity).deleteGamesByCacheType(gameType);
			GameCommunityDbHelper.getInstance(activity).countByListStatusKey(GameUtil.getGameName(gameType));
			games.clear();
			gameAdapter.setShowEmpty(false);
			gameAdapter.notifyDataSetChanged();
			loadGames(1);
		}

	}

	@Override
	public void onDestroy() {
		games.clear();
		gameAdapter.clearBitmapCache();
	}

	@Override
	public void loadMore() {
		// Same guard as the other paged views: for example, lastVisiblePosition 7 with 8 adapter
		// rows and pages remaining requests currentPage + 1.
		if (currentPage < pageCount) {
			if (!loading && gameAdapter != null && lastVisiblePosition != -1
					&& lastVisiblePosition == gameAdapter.getCount() - 1 && games.size() > 0) {
				loadGames(currentPage + 1);
			}
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (visibleItemCount == totalItemCount && totalItemCount > 1) {
			lastVisiblePosition = view.getLastVisiblePosition();
			loadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
			case OnScrollListener.SCROLL_STATE_IDLE:
				gameAdapter.setImageLoading(false);
				gameAdapter.notifyDataSetChanged();
				lastVisiblePosition = view.getLastVisiblePosition();
				loadMore();
				break;
			case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				gameAdapter.setImageLoading(true);
				break;
			case OnScrollListener.SCROLL_STATE_FLING:
				gameAdapter.setImageLoading(true);
				break;
		}
	}
}
