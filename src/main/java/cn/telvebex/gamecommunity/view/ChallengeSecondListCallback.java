/*
 * Receives pages for the second tab of a ChallengeView, appends them to arenaItems and refreshes
 * arenaAdapter. An error shows a toast, marks the adapter ended and clears arenaLoading.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.ChallengeMovementListListener;
import cn.telvebex.gamecommunity.util.CommonUtil;

class ChallengeSecondListCallback extends ChallengeMovementListListener {

	final ChallengeView challengeView;

	ChallengeSecondListCallback(ChallengeView view) {
		challengeView = view;
	}

	@Override
	public void onMessage(String error) {
		CommonUtil.showToastMessage(challengeView.activity, error);
		
		challengeView.arenaAdapter.setShowEmpty(true);
		challengeView.arenaAdapter.setEndReached(true);
		challengeView.arenaLoading=false;
	}

	@Override
	public void onLoaded(List challengers, int pageCount, int currentPage) {
		// These fields are shared with the other ChallengeView lists, so only a reply for the shown
		// tab sets them.
		if (challengeView.getTabIndex() == 1) {
			challengeView.pageCount = pageCount;
			challengeView.currentPage = currentPage;
		}
		challengeView.arenaLoading=false;
		challengeView.arenaItems.addAll(challengers);
		challengeView.arenaAdapter.setShowEmpty(true);
		// Load-more stays on while currentPage is below pageCount: page 2 of 4 shows it, page 4 of
		// 4 does not. If another tab is shown, this compares that tab's counters.
		challengeView.arenaAdapter.setHasLoadMore(challengeView.currentPage < challengeView.pageCount);
		challengeView.arenaAdapter.notifyDataSetChanged();
	}
}
