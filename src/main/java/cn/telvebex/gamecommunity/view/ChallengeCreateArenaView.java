package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.ChallengeOption;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

/** 发起挑战页面 */
public class ChallengeCreateArenaView extends BaseView {

	/**
	 * The challenge form. The type, arena, people count, available time and ratio entries come
	 * from the cached categories; the leaderboards are the game's levels stored by ChallengeView.
	 */
	public ChallengeCreateArenaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	int challengeType;
	// [IN/OUT] 被挑战的用户，逗号分隔
	String userIds, targetName;
	Spinner challengeTypeSpinner, arenaSpinner, searchCountSpinner, availableTimeSpinner, leaderboardSpinner, ratioSpinner;
	EditText timesEdit, arenaNameEdit;
	private EditText userEdit;
	View arenaLeaderboardLayout, arenaNameLayout, arenaInfoLayout, userLayout, searchUserLayout;

	private Spinner bindSpinner(String idName, ChallengeOption[] options) {
		Spinner spinner = (Spinner) findViewById(ResourceUtil.getResourceId(idName));
		ArrayAdapter aa = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, options);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(aa);
		return spinner;
	}

	@Override
	public void init() {
		arenaLeaderboardLayout = findViewById(ResourceUtil.getResourceId("gcLnlArenaLeaderboard"));
		arenaNameLayout = findViewById(ResourceUtil.getResourceId("gcLnlArenaName"));
		arenaInfoLayout = findViewById(ResourceUtil.getResourceId("gcLnlArenaInfo"));
		userLayout = findViewById(ResourceUtil.getResourceId("gcLnlUser"));
		searchUserLayout = findViewById(ResourceUtil.getResourceId("gcLnlSearchUser"));
		timesEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtTimes"));
		arenaNameEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtArenaName"));
		userEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtUser"));
		userEdit.setText(targetName);
		userEdit.setOnTouchListener(new ChallengeSearchUserTouchListener(this));

		List levels = GameCommunityDbHelper.getInstance(activity).listChildCategoriesByDescription("-2", pageName);
		ChallengeOption[] leaderboards = new ChallengeOption[levels.size()];
		for (int i = 0; i < leaderboards.length; i++) {
			Category level = (Category) levels.get(i);
			leaderboards[i] = new ChallengeOption(level.getKey(), level.getName());
		}
		leaderboardSpinner = bindSpinner("gcSpinnerLeaderboard", leaderboards);
		searchCountSpinner = bindSpinner("gcSpinnerSearchCount", CommonUtil.findEntries("ChallengePeopleNum"));
		availableTimeSpinner = bindSpinner("gcSpinnerAvailableTime", CommonUtil.findEntries("ChallengeAvailableTime"));
		ratioSpinner = bindSpinner("gcSpinnerRatio", CommonUtil.findEntries("ChallengeRatio"));
		arenaSpinner = bindSpinner("gcSpinnerArena", CommonUtil.findEntries("ArenaType"));
		arenaSpinner.setOnItemSelectedListener(new ChallengeArenaSpinnerListener(this));
		challengeTypeSpinner = bindSpinner("gcSpinnerChallengeType", CommonUtil.findEntries("ChallengeTypeNew"));
		challengeTypeSpinner.setOnItemSelectedListener(new ChallengeTypeSelectedListener(this));

		((Button) findViewById(ResourceUtil.getResourceId("gcBtnSubmit"))).setOnClickListener(new ChallengeSubmitClickListener(this));
		((Button) findViewById(ResourceUtil.getResourceId("gcBtnCancel"))).setOnClickListener(new ChallengeCreateCancelClickListener(this));
	}

	@Override
	public void readArguments(Intent intent) {
		// A player picked before opening the form becomes the first target.
		if (intent != null) {
			userIds = intent.getStringExtra("userId");
			targetName = intent.getStringExtra("userName");
		}
	}

	@Override
	public void onActivityResult(int requestCode, Intent data) {
		// Request code 11 carries the users chosen in SEARCH_USER.
		if (requestCode == 11 && data != null) {
			userIds = data.getStringExtra("userIds");
			targetName = data.getStringExtra("userNames");
			userEdit.setText(targetName);
		}
	}

	@Override
	public void load() {}

	@Override
	public void refresh() {}
}
