/*
 * Handles a tap on a medal's set-title link. It shows a progress dialog, then calls
 * User.setUserTitle with this achievement's id, and MedalSetCallback dismisses the dialog when the
 * answer arrives.
 */
package cn.telvebex.gamecommunity.adapter;

import android.view.View;

import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class MedalClickListener implements View.OnClickListener {
	final MedalAdapter adapter;//持有对象的引用，可以访问对象实例中的东西
	private final Achievement medal;

	MedalClickListener(MedalAdapter ad,Achievement medal) {
		this.adapter = ad;
		this.medal = medal;
	}

	public void onClick(View v) {
		CommonUtil.showProgress(adapter.context, ResourceUtil.getStringId("gc_processing"));
		User.setUserTitle(medal.getAchievementId(), new MedalSetCallback(this,medal));
	}
}
