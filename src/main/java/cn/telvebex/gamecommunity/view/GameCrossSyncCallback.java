/*
 * Saves the game levels fetched for a ChallengeView into the local database as categories. It
 * writes one parent row keyed GameCross with id -2, then one child row per level pointing to it.
 * An error shows a fixed no-game-cross toast and ignores the error text.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.GameLevels;
import cn.telvebex.gamecommunity.api2.GameLevelsCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class GameCrossSyncCallback extends GameLevelsCallback {

	final ChallengeView challengeView;

	GameCrossSyncCallback(ChallengeView view) {
		challengeView = view;
	}

	@Override
	public void onMessage(String error) {
		CommonUtil.showShortToast(challengeView.context, ResourceUtil.getStringId("gc_challenge_no_game_cross"));
	}

	@Override
	public void onLevelsLoaded(List levels) {
		// 同步数据到本地
		GameCommunityDbHelper.getInstance(challengeView.context).countByKey(
				"GameCross", true);

		int index = 0;
		// The parent and every child are inserted between lockDb and unlockDb.
		GameCommunityDbHelper.getInstance(challengeView.context).lockDb();

		Category parent = new Category();
		// The fixed id -2 is the parentId each child row carries.
		parent.setId("-2");
		parent.setParentId("0");
		parent.setKey("GameCross");
		parent.setName("GameCross");
		long parentId = GameCommunityDbHelper.getInstance(challengeView.context)
				.insertCategory(parent);
		parent.setRowId(parentId);
		for (Object o : levels) {
			GameLevels level = (GameLevels) o;
			index++;
			Category category = new Category();
			// Child ids count down below the parent: the first level gets -3, the second -4, the
			// third -5, so none equals -2.
			category.setId(String.valueOf(-index - 2));
			// The level's leaderboard id becomes the category key, and its title becomes the name.
			category.setKey(level.getLeaderboardId());
			category.setName(level.getTitle());
			category.setParentId("-2");
			// Each child's description holds the ChallengeView's pageName.
			category.setDescription(challengeView.pageName);
			long l = GameCommunityDbHelper.getInstance(challengeView.context)
					.insertCategory(category);
			category.setRowId(l);
		}
		GameCommunityDbHelper.getInstance(challengeView.context)
				.unlockDb();

	}
}
