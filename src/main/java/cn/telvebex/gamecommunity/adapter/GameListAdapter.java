/*
 * Shows UserGameInfo rows with each game's name, highest score, rank and icon, plus state views
 * for an empty list and an optional trailing load-more row. getView binds a reused or newly
 * inflated row through its UserGameViewHolder and attaches a GameItemClickListener that opens the
 * per-game dialog. Icons come from the nested GameInfo bytes, the database, or
 * GameInfo.loadGameImage, which receives this adapter. onDataLoaded writes loaded bytes back into
 * the matching item.
 */
package cn.telvebex.gamecommunity.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.api2.UserGameInfo;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.Iterator;
import java.util.List;

public class GameListAdapter extends BaseListAdapter {

	/**
	 * Raw list of UserGameInfo; null until setGames is called, and elements may be null.
	 */
	private List games;

	public GameListAdapter(Activity activity) {
		super(activity);
	}

	/**
	 * Same lookup order as the achievement list: the item's bytes, then the placeholder plus the
	 * database, then a download. Nothing starts while getImageLoading() is true.
	 */
	private void loadIcon(UserGameInfo userGame, ImageView thumbView) {
		if (userGame != null && userGame.game != null) {
			if (userGame.game.getImageData() != null) {
				thumbView.setImageBitmap(CommonUtil.decodeBitmap(userGame.game.getImageData()));
			} else {
				thumbView.setImageResource(GcConfig.gameDefaultIconRes);
				if (!getImageLoading() && !TextUtils.isEmpty(userGame.getProductId())
						&& !TextUtils.isEmpty(userGame.game.getGameImgUrl())) {
					// The database copy is keyed by product id and its bytes are shown directly;
					// unlike the achievement list they are not stored on the item, so each bind
					// repeats this query until onDataLoaded stores them.
					GameInfo locGame = GameCommunityDbHelper.getInstance(context).findGame(
							userGame.getProductId());
					if (locGame != null && locGame.getImageData() != null) {
						thumbView.setImageBitmap(CommonUtil.decodeBitmap(locGame.getImageData()));
					} else if (locGame == null) {
						// Flag true when no stored row exists for the product id, false when a row
						// exists without image bytes; the request carries a new GameInfo with only
						// the id and image URL.
						GameInfo.loadGameImage(context, this, new GameInfo(userGame.getProductId(),
								userGame.game.getGameImgUrl()), true);
					} else if (locGame.getImageData() == null) {
						GameInfo.loadGameImage(context, this, new GameInfo(userGame.getProductId(),
								userGame.game.getGameImgUrl()), false);
					}
				}
			}
		}
	}

	public void setGames(List games) {
		this.games = games;
	}

	/**
	 * One row for a null or empty list, for the state view; otherwise one per game plus one for
	 * the load-more row when hasLoadMore is set. For example, 5 games give 6 rows with hasLoadMore
	 * and 5 without it.
	 */
	@Override
	public int getCount() {
		int count = 0;
		if (games != null) {
			count = games.size();
		}
		if (count == 0) {
			count = 1;
		} else if (hasLoadMore) {
			count++;
		}
		return count;
	}

	@Override
	public Object getItem(int i) {
		// Null for out-of-range positions, which includes the empty placeholder and the load-more
		// row.
		return games != null && i > -1 && i < games.size() ? games.get(i)
				: null;
	}

	@Override
	public long getItemId(int i) {
		// Uses the UserGameInfo row id; null entries and out-of-range positions give -1.
		return games != null && i > -1 && i < games.size() && games.get(i) != null ? ((UserGameInfo) games
				.get(i)).getRowId()
				: -1L;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		View gameView;
		// Empty list: state view 5 when showEmpty and endReached are both set, the empty-content
		// message when only showEmpty is set, else state view 3.
		if (games == null || games.size() == 0) {
			gameView = showEmpty ? endReached ? CommonUtil.createStateView(context, inflater,
					(byte) 5) : CommonUtil.createMessageView(context, inflater, ResourceUtil
					.getStringId("gc_game_empty_content")) : CommonUtil.createStateView(context,
					inflater, (byte) 3);
		} else if (i < games.size()) {
			UserGameInfo userGame = (UserGameInfo) games.get(i);
			if (userGame == null) {
				gameView = CommonUtil.createStateView(context, inflater, (byte) 1);
			} else {
				UserGameViewHolder holder;
				// Only a convertView with a holder tag is reused; anything else is inflated fresh
				// and its four views are looked up once.
				if (view != null && view.getTag() != null) {
					gameView = view;
					holder = (UserGameViewHolder) view.getTag();
				} else {
					gameView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_user_game"),
							null);
					holder = new UserGameViewHolder();
					holder.icon = ((ImageView) gameView.findViewById(ResourceUtil
							.getResourceId("gcIvGameIcon")));//游戏图标
					holder.nameView = ((TextView) gameView.findViewById(ResourceUtil
							.getResourceId("gcTvGameName")));//游戏名称
					holder.infoView = ((TextView) gameView.findViewById(ResourceUtil
							.getResourceId("gcTvGameInfo")));//游戏最高分
					holder.remarkView = ((TextView) gameView.findViewById(ResourceUtil
							.getResourceId("gcTvRemark")));//游戏排名
					gameView.setTag(holder);
				}
				// userGame.game may be null here, in which case the name is left
				// empty.
				holder.nameView.setText(userGame.game != null ? userGame.game.getGameName() : null);
				// Both lines fill a format pattern from the resources, one with the highest score
				// and one with the rank.
				holder.infoView.setText(String.format(context.getString(ResourceUtil
						.getStringId("gc_game_highest_score")), userGame.getHighestScore()));
				holder.remarkView.setText(String.format(context.getString(ResourceUtil
						.getStringId("gc_game_rank")), userGame.getRank()));
				// A new listener is attached on every bind, so a reused row always opens the
				// dialog for the game it now shows.
				gameView.setOnClickListener(new GameItemClickListener(this, userGame));
				loadIcon(userGame, holder.icon);
			}
		} else {
			// Index equal to the list size is the load-more row counted in getCount: state view 5
			// once endReached is set, else state view 4.
			gameView = endReached ? CommonUtil.createStateView(context, inflater, (byte) 5)
					: CommonUtil.createStateView(context, inflater, (byte) 4);
		}
		return gameView;
	}

	@Override
	public void onDataLoaded(GameInfo game) {
		// Skips results without image bytes, and a null or empty list; otherwise it copies the
		// bytes into the nested GameInfo of the first item with the same product id. No
		// notifyDataSetChanged is called here, so the change shows on the next bind.
		if (game != null && game.getImageData() != null && games != null
				&& !games.isEmpty()) {
			UserGameInfo temp;
			for (Iterator iterator = games.iterator(); iterator.hasNext();) {
				temp = (UserGameInfo) iterator.next();
				if (temp != null && game.getProductId().equals(temp.getProductId())) {
					temp.game.setImageData(game.getImageData());
					break;
				}
			}
		}
	}

}
