/*
 * Receives the answer to a set-title request, shows it as a toast in both cases and dismisses the
 * progress dialog opened by MedalClickListener. Only the success path changes the current user's
 * title locally, setting it to the medal's title.
 */
package cn.telvebex.gamecommunity.adapter;

import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.ResultStringCallback;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.CommonUtil;

class MedalSetCallback extends ResultStringCallback {
	final MedalClickListener clickListener;//持有对象的引用，可以访问对象实例中的东西
	private final Achievement medal;

	MedalSetCallback(MedalClickListener cl,Achievement medal) {
		this.clickListener = cl;
		this.medal = medal;
	}

	@Override
	public void onMessage(String errorInfo) {
		CommonUtil.showToastMessage(clickListener.adapter.context, errorInfo);
		CommonUtil.dismissProgress();
	}

	@Override
	public void onResult(String response) {
		CommonUtil.showToastMessage(clickListener.adapter.context, response);
		CommonUtil.dismissProgress();
		CommunitySdk.getInstance().getCurrentUser().setUserTitle(medal.getTitle());
	}

}
