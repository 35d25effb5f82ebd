/*
 * Share form that builds a title from the game name and, when known, its URL, and sends the share
 * to chosen users. readArguments sets gameId, gameName and gameUrl, falling back to pageName and
 * the SDK game key. init looks for a missing URL in the local database and otherwise asks
 * GameInfo.loadGameInfo, with ShareCreateCallback receiving the result. Touching the recipient
 * field goes to SearchUserTouchListener. The chosen users come back through onActivityResult with
 * request code 11.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.ResourceUtil;

public class ShareCreateView extends BaseView {

	public ShareCreateView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	EditText shareToEdit, shareContentEdit;
	private TextView titleView;
	String gameId, gameUrl, userIds;
	private String gameName;
	private String userNames;

	/**
	 * The format string is gc_share_content followed by the AlertInfoType1 name, and with a URL
	 * the AlertInfoType2 name is added too. It is then formatted with gameName, and also gameUrl
	 * when present. A cache entry that is needed but missing makes getName throw.
	 */
	final void showShareContent() {
		Category alertTitle1 = CommunitySdk.cache.get("AlertInfoType1");
		Category alertTitle2 = CommunitySdk.cache.get("AlertInfoType2");
		if (TextUtils.isEmpty(gameUrl)) {
			String content = activity.getString(ResourceUtil.getStringId("gc_share_content")) + alertTitle1.getName();
			titleView.setText(String.format(content, gameName));
		}
		else {
			String content = activity.getString(ResourceUtil.getStringId("gc_share_content")) + alertTitle1.getName() + alertTitle2.getName();
			titleView.setText(String.format(content, gameName, gameUrl));
		}
	}

	private void fetchGameInfo() {
		// ShareCreateCallback receives the result of this lookup.
		GameInfo.loadGameInfo(gameId, new ShareCreateCallback(this));
	}

	@Override
	public void init() {
		shareToEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtShareTo"));
		shareContentEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtShareContent"));
		titleView = (TextView) findViewById(ResourceUtil.getResourceId("gcTvShareTitle"));
		if (TextUtils.isEmpty(gameUrl)) {
			// The locally stored game is tried first. Only when it is absent or has no details URL
			// is the network lookup made.
			GameInfo game = GameCommunityDbHelper.getInstance(activity).findGame(gameId);
			if (game != null && !TextUtils.isEmpty(game.getGameDetailsUrl())) {
				gameUrl = game.getGameDetailsUrl();
			}
			else {
				// The title below is built at once without a URL, whether or not this lookup later
				// succeeds.
				fetchGameInfo();
			}
		}
		showShareContent();
		shareToEdit.setOnTouchListener(new SearchUserTouchListener(this));
		Button btnShare = (Button) findViewById(ResourceUtil.getResourceId("gcBtnShare"));
		btnShare.setOnClickListener(new ShareSendClickListener(this, btnShare));
		((Button) findViewById(ResourceUtil.getResourceId("gcBtnCancel"))).setOnClickListener(new ShareCreateCloseListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, Intent data) {
		super.onActivityResult(requestCode, data);
		// Expects the userNames extra whenever data is present, because a null value would throw
		// at length().
		if (requestCode == 11 && data != null) {
			userIds = data.getStringExtra("userIds");
			userNames = data.getStringExtra("userNames");
			shareToEdit.setText(userNames);
			// Places the cursor after the names.
			shareToEdit.setSelection(userNames.length());
		}
	}
	
	@Override
	public void readArguments(Intent intent) {
		// gameId falls back to pageName both when there is no intent and when the gameId extra is
		// empty. gameName falls back to the SDK game key, while gameUrl may remain null.
		gameId = pageName;
		if (intent != null) {
			gameId = intent.getStringExtra("gameId");
			gameId = TextUtils.isEmpty(gameId) ? pageName : gameId;
			gameName = intent.getStringExtra("gameName");
			gameName = TextUtils.isEmpty(gameName) ? CommunitySdk.getInstance().getGameKey() : gameName;
			gameUrl = intent.getStringExtra("gameUrl");
		}
	}

	@Override
	public void load() {

	}

	@Override
	public void refresh() {

	}
}
