/*
 * Shows a single-request game list with list type 8 and no paging. init binds the adapter to the
 * games list and calls load, which just calls refresh.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.GameListAdapter2;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class GameNestingView extends BaseView {

	private ListView listView;
	GameListAdapter2 gameAdapter;
	List games = new ArrayList();

	public GameNestingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void loadNestedGames(boolean isOnd) {
		GameInfo.loadNestingList(isOnd, new GameNestingCallback(this));
	}

	@Override
	public void init() {
		gameAdapter = new GameListAdapter2(activity);
		gameAdapter.setListType(8);
		gameAdapter.setItems(games);
		listView = (ListView) findViewById(ResourceUtil.getResourceId("gcLvGames"));
		listView.setAdapter(gameAdapter);
		listView.setOnItemClickListener(new GameNestingItemClickListener(this));
		load();
	}

	@Override
	public void load() {
		refresh();
	}

	@Override
	public void refresh() {
		// A request is made only while no games are held; once items exist, refresh only redraws
		// with the empty indicator enabled and does not fetch again.
		if (games == null || games.isEmpty()) {
			gameAdapter.setShowEmpty(false);
			gameAdapter.notifyDataSetChanged();
			// The list asks for login only while a session exists.
			loadNestedGames(CommunitySdk.getInstance().getSession().hasLoginSession());
		} else {
			gameAdapter.setShowEmpty(true);
			gameAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onDestroy() {
		// Requires init to have run, since gameAdapter is created there.
		games.clear();
		gameAdapter.clearBitmapCache();
	}

}
