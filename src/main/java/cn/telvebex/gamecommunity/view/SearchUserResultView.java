/*
 * Runs a user search from criteria passed in the intent and shows the results with an add button
 * on each row, in pages of 10. readArguments must run before init, because init calls load, which
 * sends searchUser to User.searchUsers. SearchUserResultCallback receives each page. Scrolling to
 * the last row fetches the next page while pages remain.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.SearchUserAdapter2;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/** 搜索用户结果页面 */
public class SearchUserResultView extends BaseView implements AbsListView.OnScrollListener {

	public SearchUserResultView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private User searchUser;
	SearchUserAdapter2 adapter;
	/**
	 * loadUsers sets this flag to true, and while it is true refresh and loadMore do nothing.
	 */
	boolean loading = false;
	List<User> items = new ArrayList<User>();
	private ListView listView;

	private void loadUsers(final int page) {
		loading = true;
		// If no intent was read, searchUser is still null when it is passed here.
		User.searchUsers(searchUser, page, 10, new SearchUserResultCallback(this));
	}
	
	@Override
	public void init() {
		adapter = new SearchUserAdapter2(activity);
		// The empty view set here is turned off again by refresh, which load calls below, until
		// results arrive.
		adapter.setShowEmpty(true);
		adapter.setItems(items);
		adapter.setShowAddButton(true);
		listView = (ListView) findViewById(ResourceUtil.getResourceId("gcLvResults"));
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);

		load();
	}
	
	@Override
	public void readArguments(Intent intent) {
		// Each criterion is copied as-is, so a missing extra leaves that field null in the search
		// object.
		if (intent != null) {
			searchUser = new User();
			searchUser.setTel(intent.getStringExtra("tel"));
			searchUser.setName(intent.getStringExtra("name"));
			searchUser.setProvince(intent.getStringExtra("province"));
			searchUser.setCity(intent.getStringExtra("city"));
			searchUser.setSex(intent.getStringExtra("sex"));
		}
	}

	@Override
	public void load() {
		refresh();
	}

	@Override
	public void refresh() {
		if (!loading) {
			items.clear();
			adapter.setShowEmpty(false);
			adapter.notifyDataSetChanged();
			loadUsers(1);
		}
	}

	@Override
	public void onDestroy() {
		items.clear();
		adapter.clearBitmapCache();
	}

	@Override
	public void loadMore() {
		// A page is fetched only when no request is running, currentPage is below pageCount, a
		// last position is known, that position is the final row, and items is non-empty. Example:
		// with 10 results and lastVisiblePosition 9, page currentPage+1 is requested.
		if (!loading) {
			if (currentPage < pageCount) {
				if (this.adapter != null) {
					if (lastVisiblePosition != -1) {
						if (lastVisiblePosition == this.adapter.getCount() - 1) {
							if (items.size() > 0) {
								loadUsers(currentPage + 1);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Handles results that all fit on screen, where no scroll reaches the end. A list of 0 or
		// 1 rows is ignored.
		if (visibleItemCount == totalItemCount) {
			if (totalItemCount > 1) {
				lastVisiblePosition = view.getLastVisiblePosition();
				loadMore();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
			// When scrolling stops, image loading resumes and the rows are redrawn. The last
			// visible row is then recorded, before loadMore checks it.
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				adapter.setImageLoading(false);
				adapter.notifyDataSetChanged();
				lastVisiblePosition = view.getLastVisiblePosition();
				loadMore();
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				adapter.setImageLoading(true);
				break;
		}
	}
}
