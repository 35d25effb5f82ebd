package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.ArenaRankAdapter;
import cn.telvebex.gamecommunity.adapter.BaseListAdapter;
import cn.telvebex.gamecommunity.adapter.ChallengeSituation1vNAdapter;
import cn.telvebex.gamecommunity.api2.ChallengeUser;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/** 挑战情况页面 */
public class ChallengeSituationView extends BaseView implements AbsListView.OnScrollListener {

	/**
	 * Shows one challenge's situation, 10 entries per page: the 1vn pairs for challengeType 1,
	 * the arena ranking for any other type.
	 */
	public ChallengeSituationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private int challengeType;
	private String challengeId;
	BaseListAdapter adapter;
	List items = new ArrayList();
	private ListView listView;

	private void loadSituation(final int page) {
		ChallengeUser.loadSituation(challengeId, page, 10, new ChallengeSituationCallback(this));
	}

	@Override
	public void init() {
		// The same choice of type as the title in CommunityChildActivity.
		if (challengeType == 1) {
			ChallengeSituation1vNAdapter situationAdapter = new ChallengeSituation1vNAdapter(activity);
			situationAdapter.setItems(items);
			adapter = situationAdapter;
		}
		else {
			ArenaRankAdapter rankAdapter = new ArenaRankAdapter(activity);
			rankAdapter.setItems(items);
			adapter = rankAdapter;
		}
		listView = (ListView) findViewById(ResourceUtil.getResourceId("gcLvSituation"));
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
		load();
	}

	@Override
	public void readArguments(Intent intent) {
		if (intent != null) {
			challengeType = intent.getIntExtra("challengeType", 5);
			challengeId = intent.getStringExtra("challengeId");
		}
	}

	@Override
	public void load() {
		refresh();
	}

	@Override
	public void refresh() {
		items.clear();
		adapter.setShowEmpty(false);
		adapter.notifyDataSetChanged();
		loadSituation(1);
	}

	@Override
	public void onDestroy() {
		items.clear();
		adapter.clearBitmapCache();
	}

	@Override
	public void loadMore() {
		// The next page is asked for only when more pages remain and the last row shows.
		if (currentPage < pageCount && lastVisiblePosition == adapter.getCount() - 1
				&& items.size() > 0) {
			loadSituation(currentPage + 1);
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
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				adapter.setImageLoading(false);
				adapter.notifyDataSetChanged();
				lastVisiblePosition = view.getLastVisiblePosition();
				loadMore();
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				adapter.setImageLoading(true);
				break;
		}
	}
}
