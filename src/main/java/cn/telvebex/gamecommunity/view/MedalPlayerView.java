/*
 * Shows the players linked to one achievement, fetched 8 per page. readArguments stores
 * achievementId. init sets up the header views and fills them from the local database when the
 * achievement is found there, binds the player adapter, then load fetches page 1. Scroll callbacks
 * record lastVisiblePosition and call loadMore, which asks for the next page once the last row is
 * on screen. currentPage, pageCount and lastVisiblePosition are fields from BaseView.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.adapter.MedalPlayerAdapter;
import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class MedalPlayerView extends BaseView implements OnScrollListener {

	MedalPlayerAdapter medalAdapter;
	boolean loading = false;
	private ListView medalList;
	List medals = new ArrayList();
	private String achievementId;
	private ImageView icon;
	private TextView titleText2;
	private TextView descriptionText;

	public MedalPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void loadMedals(int pageNumber) {
		loading = true;
		// Requests the given page with a page size of 8; loading stays true, blocking refresh and
		// loadMore.
		Achievement.getAchievementFriends(achievementId, pageNumber,8,
				new MedalPlayerViewCallback(this));
	}

	@Override
	public void init() {
		icon = (ImageView) findViewById(ResourceUtil.getResourceId("gc_image1"));
		// The default icon shows first and is replaced by showIcon when the achievement is found
		// in the local database.
		icon.setImageResource(GcConfig.openIconRes);
		titleText2 = (TextView) findViewById(ResourceUtil.getResourceId("gc_text1"));
		descriptionText = (TextView) findViewById(ResourceUtil.getResourceId("gc_text2"));
		medalAdapter = new MedalPlayerAdapter(activity);
		medalAdapter.setPlayers(medals);
		medalList = (ListView) findViewById(ResourceUtil.getResourceId("gcLvMedals"));
		medalList.setOnScrollListener(this);
		// Rows in this list have no click action.
		medalList.setOnItemClickListener(null);
		medalList.setAdapter(medalAdapter);
		
		Achievement achievement = GameCommunityDbHelper.getInstance(activity).findAchievement(achievementId);
		if(achievement!=null){
			titleText2.setText(achievement.getTitle());
			descriptionText.setText(achievement.getDescription());
			Achievement.showIcon(activity, achievement, icon);
	    }
		load();
	}

	@Override
	public void readArguments(Intent intent) {
		if (intent != null) {
			achievementId = intent.getStringExtra("achievementId");
		}
	}

	@Override
	public void load() {
		refresh();
	}

	@Override
	public void refresh() {
		if (!loading) {
			medals.clear();
			medalAdapter.setShowEmpty(false);
			medalAdapter.notifyDataSetChanged();
			loadMedals(1);
		}

	}

	@Override
	public void onDestroy() {
		medals.clear();
		medalAdapter.clearBitmapCache();
	}

	@Override
	public void loadMore() {
		if (!loading && currentPage < pageCount) {
			if (medalAdapter != null && lastVisiblePosition != -1
					&& lastVisiblePosition == medalAdapter.getCount() - 1) {
				if (medals.size() > 0) {
					loadMedals(currentPage + 1);
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItemIndex,
			int visibleItemCount, int totalItemCount) {
		// A list whose rows all fit on screen cannot be scrolled, so it never reaches the idle
		// branch below. This path checks for the next page in that case instead. Lists of one row
		// or fewer are skipped.
		if (visibleItemCount == totalItemCount && totalItemCount > 1) {
			lastVisiblePosition = view.getLastVisiblePosition();
			loadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		switch (state) {
		// Image loading resumes and the rows redraw once scrolling stops, so rows passed during
		// the scroll get their images; then the next page is checked.
		case OnScrollListener.SCROLL_STATE_IDLE:
			medalAdapter.setImageLoading(false);
			medalAdapter.notifyDataSetChanged();
			lastVisiblePosition = view.getLastVisiblePosition();
			loadMore();
			break;
		// Image loading is paused while the user drags or flings the list.
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			medalAdapter.setImageLoading(true);
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			medalAdapter.setImageLoading(true);
			break;
		}
	}

}
