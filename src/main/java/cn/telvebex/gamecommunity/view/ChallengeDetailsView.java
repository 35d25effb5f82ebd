package cn.telvebex.gamecommunity.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvebex.gamecommunity.activity.BaseActivity;
import cn.telvebex.gamecommunity.adapter.ChallengeArenaAdapter;
import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

/**
 * Dialog for one challenge of the arena list: start it, see its situation, remove it or close.
 */
class ChallengeDetailsView {

	AlertDialog dialog;
	BaseActivity activity;
	Context context;
	private LinearLayout contentView;

	static ChallengeDetailsView newInstance(BaseActivity activity) {
		ChallengeDetailsView view = new ChallengeDetailsView();
		view.activity = activity;
		view.context = activity;
		return view;
	}

	/**
	 * position must index challenges; the remove button takes them and the adapter so the row
	 * goes once the server has removed it.
	 */
	void setup(BaseActivity activity, int position, List challenges, ChallengeArenaAdapter adapter) {
		Challenger challenge = (Challenger) challenges.get(position);
		contentView = new LinearLayout(context);
		contentView.setOrientation(LinearLayout.VERTICAL);
		TextView content = new TextView(context);
		content.setText(CommonUtil.buildPlainStyledText(context, challenge.getContent()));
		contentView.addView(content);
		addButton("gc_dialog_sure", new ChallengeDetailsConfirmClickListener(this, challenge));
		addButton("gc_challenge_result", new ChallengeSituationClickListener(this, challenge));
		addButton("gc_challenge_remove", new ChallengeConfirmClickListener(this,
				context.getString(ResourceUtil.getStringId("gc_challenge_confirm_remove")), challenge,
				challenge.getChallengerType(), challenges, adapter));
		addButton("gc_dialog_cancel", new DismissDialogClickListener(this));
	}

	private void addButton(String label, android.view.View.OnClickListener listener) {
		Button button = new Button(context);
		button.setText(ResourceUtil.getStringId(label));
		button.setOnClickListener(listener);
		contentView.addView(button);
	}

	void show(BaseActivity activity) {
		dialog = new AlertDialog.Builder(activity).setTitle(ResourceUtil.getStringId("gc_dialog_information"))
				.setView(contentView).create();
		dialog.show();
	}
}
