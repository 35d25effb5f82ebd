/*
 * Receives situation pages for a ChallengeSituationView. It stores the paging counters, appends
 * the challengers to items and refreshes the adapter. It extends the api2 class of the same name,
 * which is why the superclass is fully qualified.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.util.CommonUtil;

class ChallengeSituationCallback extends
		cn.telvebex.gamecommunity.api2.ChallengeSituationCallback {

	final ChallengeSituationView challengeView;

	ChallengeSituationCallback(ChallengeSituationView view) {
		challengeView = view;
	}

	@Override
	public void onMessage(String error) {
		CommonUtil.showToastMessage(challengeView.activity, error);
		// An error closes the whole activity after the toast.
		challengeView.activity.finish();
	}

	@Override
	public void onSituationLoaded(List challengers, int pageCount,
			int currentPage) {
		challengeView.pageCount = pageCount;
		challengeView.currentPage = currentPage;
		challengeView.items.addAll(challengers);

		challengeView.adapter.setShowEmpty(true);
		// Load-more stays on while currentPage is below pageCount, for example page 1 of 2.
		challengeView.adapter.setHasLoadMore(challengeView.currentPage < challengeView.pageCount);
		challengeView.adapter.notifyDataSetChanged();
	}
}
