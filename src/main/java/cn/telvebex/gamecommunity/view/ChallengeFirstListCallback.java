/*
 * Receives pages for the first tab of a ChallengeView, appends them to dynamicItems and refreshes
 * dynamicAdapter. An error shows a toast, marks the adapter ended and clears dynamicLoading.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.ChallengeMovementListListener;
import cn.telvebex.gamecommunity.util.CommonUtil;

class ChallengeFirstListCallback extends ChallengeMovementListListener {

	final ChallengeView challengeView;

	ChallengeFirstListCallback(ChallengeView view) {
		challengeView = view;
	}

	@Override
	public void onMessage(String error) {
		CommonUtil.showToastMessage(challengeView.activity, error);
		
		challengeView.dynamicAdapter.setShowEmpty(true);
		challengeView.dynamicAdapter.setEndReached(true);
		challengeView.dynamicLoading=false;
	}

	@Override
	public void onLoaded(List challengers, int pageCount, int currentPage) {
		// These fields are shared with the other ChallengeView lists, so only a reply for the shown
		// tab sets them.
		if (challengeView.getTabIndex() == 0) {
			challengeView.pageCount = pageCount;
			challengeView.currentPage = currentPage;
		}
		challengeView.dynamicLoading=false;
		challengeView.dynamicItems.addAll(challengers);
		challengeView.dynamicAdapter.setShowEmpty(true);
		// Load-more stays on while currentPage is below pageCount: page 2 of 3 shows it, page 3 of
		// 3 does not. If another tab is shown, this compares that tab's counters rather than this
		// reply's.
		challengeView.dynamicAdapter.setHasLoadMore(challengeView.currentPage < challengeView.pageCount);
		challengeView.dynamicAdapter.notifyDataSetChanged();
	}
}
