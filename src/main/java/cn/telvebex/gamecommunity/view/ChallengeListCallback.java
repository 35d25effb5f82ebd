/*
 * Receives pages for the third tab of a ChallengeView, appends them to resultItems and refreshes
 * resultAdapter. An error shows a toast, marks the adapter ended and clears resultLoading.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.ChallengeMovementListListener;
import cn.telvebex.gamecommunity.util.CommonUtil;

class ChallengeListCallback extends ChallengeMovementListListener {

	final ChallengeView challengeView;

	ChallengeListCallback(ChallengeView view) {
		challengeView = view;
	}

	@Override
	public void onMessage(String error) {
		CommonUtil.showToastMessage(challengeView.activity, error);
		
		challengeView.resultAdapter.setShowEmpty(true);
		challengeView.resultAdapter.setEndReached(true);
		challengeView.resultLoading=false;
	}

	@Override
	public void onLoaded(List challengers, int pageCount, int currentPage) {
		// These fields are shared by every ChallengeView list, so only a reply for the shown tab
		// sets them.
		if (challengeView.getTabIndex() == 2) {
			challengeView.pageCount = pageCount;
			challengeView.currentPage = currentPage;
		}
		challengeView.resultLoading=false;
		challengeView.resultItems.addAll(challengers);
		challengeView.resultAdapter.setShowEmpty(true);
		// Load-more stays on while currentPage is below pageCount: page 1 of 2 shows it, page 2 of
		// 2 does not. If another tab is shown, this compares that tab's counters.
		challengeView.resultAdapter.setHasLoadMore(challengeView.currentPage < challengeView.pageCount);
		challengeView.resultAdapter.notifyDataSetChanged();
	}
}
