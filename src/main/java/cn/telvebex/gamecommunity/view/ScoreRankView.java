/*
 * Builds a view that shows the player's own score and rank above a list of scores, and then shows
 * that view inside an alert dialog. Callers inflate it with create, fill it with bind, and finally
 * call showDialog. The dialog's positive button hands control to LeaderboardClickListener. Closing
 * the dialog goes through DismissListener, and both listeners are given this view.
 */
package cn.telvebex.gamecommunity.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.adapter.LeaderboardAdapter2;
import cn.telvebex.gamecommunity.api2.Achievement2;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class ScoreRankView extends LinearLayout {

	Context context;
	LeaderboardAdapter2 adapter;
	/** Told by DismissListener when the rank dialog closes, if set. */
	DismissCallback dismissCallback;

	interface DismissCallback {
		void onDismissed();
	}
	
	public ScoreRankView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public ScoreRankView(Context context) {
		super(context);
		this.context = context;
	}
	
	public static ScoreRankView create(Context context) {
	    LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // The layout is inflated with no parent, so its root element must itself be a
	    // ScoreRankView or this cast throws ClassCastException.
	    return (ScoreRankView) mInflater.inflate(ResourceUtil.getLayoutId("gc_view_score_rank"), null);
	}
	
	public void showDialog() {
		try {
			AlertDialog dialog = new AlertDialog.Builder(context).setTitle(ResourceUtil.getStringId("gc_leaderboard_score_rsp_title"))
					.setPositiveButton(context.getString(ResourceUtil.getStringId("gc_leaderboard_score_rsp_more")), new LeaderboardClickListener(this))
					.setNegativeButton(context.getString(ResourceUtil.getStringId("gc_dialog_cancel")), null).setView(this).create();
			dialog.show();
			// The listener is attached after show(), but it still fires whenever the dialog is
			// later dismissed.
			dialog.setOnDismissListener(new DismissListener(this));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Replaces the stored context, so a later showDialog builds its dialog with the context passed
	 * here.
	 */
	public void bind(Context context, List scores, Achievement2 mine) {
		this.context = context;
		TextView tvScoreRank = (TextView) findViewById(ResourceUtil.getResourceId("gcTvScoreRank"));
		// When mine is null the rank text keeps whatever the layout gives it. Otherwise {0}
		// becomes the score and {1} becomes the rank, each wrapped in a coloured font tag, and the
		// result is parsed as HTML.
		if (mine != null) {
			tvScoreRank.setText(Html.fromHtml(context.getString(ResourceUtil.getStringId("gc_leaderboard_score_rsp")).replace("{0}", "<font color='#4996C8'>" + mine.getScore() + "</font>").replace("{1}", "<font color='#4996C8'>" + mine.getRank() + "</font>")));
		}
		ListView lv = (ListView) findViewById(ResourceUtil.getResourceId("gcLvScore"));
		// A fresh adapter is built on each call, with medals hidden and the empty view enabled, so
		// calling bind again replaces the list.
		adapter = new LeaderboardAdapter2(context);
		adapter.setShowMedals(false);
		adapter.setItems(scores);
		adapter.setShowEmpty(true);
		lv.setAdapter(adapter);
	}
}
