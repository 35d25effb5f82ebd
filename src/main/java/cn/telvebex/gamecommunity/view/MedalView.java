/*
 * Shows the current user's medals, fetched with Achievement.getUserAchievements into allMedals and
 * myMedals. setMineMode creates a new MedalAdapter and chooses its mode. In "mine" mode it uses
 * myMedals with the set-title option and the select listener; otherwise it uses allMedals with the
 * delete listener. Either mode then reloads. show wraps this view in a cancelable AlertDialog.
 * saveMedals writes each given medal to the local database after setting its feint value to 1.
 */
package cn.telvebex.gamecommunity.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.MedalAdapter;
import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.UserApi;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MedalView extends BaseView {

	List allMedals = new ArrayList();
	List myMedals = new ArrayList();
	boolean loading = false;
	/**
	 * Read once, when the view is constructed.
	 */
	UserApi user = CommunitySdk.getInstance().getCurrentUser();
	MedalAdapter medalAdapter;
	private ListView medalList;
	AlertDialog dialog;

	public MedalView(Context context) {
		super(context);
	}

	public MedalView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void setDeleteListener() {
		medalList.setOnItemClickListener(new MedalViewItemClickListener(this));
	}

	private void setSelectListener() {
		medalList.setOnItemClickListener(new MedalViewItemRequestListener(this));
	}

	private void loadMedals() {
		loading = true;
		Achievement.getUserAchievements(null, new MedalViewCallback(this));
	}

	@Override
	public void init() {
		// Starts in the mode that shows allMedals.
		setMineMode(false);
	}

	public void show(Context context) {
		dialog = new AlertDialog.Builder(context).setTitle(ResourceUtil.getStringId("gc_medal_mine"))
				.setView(this).setCancelable(true).create();
		dialog.show();
	}

	/**
	 * Every element must be an Achievement, or the cast throws. Each object passed in is changed
	 * before it is saved.
	 */
	public void saveMedals(List medals) {
		for (Iterator i = medals.iterator(); i.hasNext(); ) {
			Achievement medal = (Achievement) i.next();
			medal.setFeint(1);
			GameCommunityDbHelper.getInstance(activity).saveAchievement(medal);
		}
	}

	/**
	 * Each call looks up the list again, builds a fresh adapter and calls load. Switching modes
	 * therefore refetches, unless a fetch is already running, in which case refresh does nothing.
	 */
	public void setMineMode(boolean isMe) {
		medalList = (ListView) findViewById(ResourceUtil.getResourceId("gcLvMedals"));
		medalAdapter = new MedalAdapter(activity);
		if (isMe) {
			medalAdapter.setItems(myMedals);
			medalAdapter.setShowSetTitle(true);
			medalList.setAdapter(medalAdapter);
			setSelectListener();
		} else {
			medalAdapter.setItems(allMedals);
			medalAdapter.setShowSetTitle(false);
			medalList.setAdapter(medalAdapter);
			setDeleteListener();
		}
		load();
	}

	@Override
	public void load() {
		refresh();
	}

	@Override
	public void refresh() {
		// Both lists are cleared whichever mode is active; the callback is given this view and can
		// refill either list.
		if (!loading) {
			allMedals.clear();
			myMedals.clear();
			medalAdapter.setShowEmpty(false);
			medalAdapter.notifyDataSetChanged();
			loadMedals();
		}
	}

	@Override
	public void onDestroy() {
		allMedals.clear();
		medalAdapter.clearBitmapCache();
	}

}
