/*
 * Lists the user's friends in pages of 10 so one can be picked for a message. A tap on a row goes
 * to MessageUserItemClickListener. init builds the adapter, binds it to the list and loads page 1.
 * SearchUserForMessageCallback receives each page. Scrolling reuses the same next-page rule as the
 * other list views, based on currentPage, pageCount and lastVisiblePosition.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.FriendAdapter;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchUserForMessageView extends BaseView implements AbsListView.OnScrollListener {

	public SearchUserForMessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private ListView listView;
	FriendAdapter adapter;
	List<User> items = new ArrayList<User>();
	/**
	 * loadUsers sets this flag to true, and while it is true both refresh and loadMore do nothing.
	 */
	boolean loading = false;

	private void loadUsers(final int page) {
		loading = true;
		// A null filter string is passed, with page size 10.
		User.loadUserFriends((String) null, page, 10, new SearchUserForMessageCallback(this));
	}
	
	@Override
	public void init() {
		// Clearing the list before it is handed to the adapter makes a repeated init start from an
		// empty list.
		items.clear();
		adapter = new FriendAdapter(activity);
		adapter.setItems(items);
		listView = (ListView) findViewById(ResourceUtil.getResourceId("gcLvUsers"));
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MessageUserItemClickListener(this));
		
		// load runs last, after the list, scroll listener and click listener are in place.
		load();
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

	/**
	 * A page is fetched only when all of these hold: no request is running, pages remain, a last
	 * position is known, that position is the final row, and the list is non-empty. Example: with
	 * 10 rows, lastVisiblePosition 9, and currentPage 1 of 2, page 2 is requested.
	 */
	@Override
	public void loadMore() {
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
		// Covers short lists that fit on screen, where no scroll reaches the end. A list of 0 or 1
		// rows is skipped.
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
			// When scrolling stops, image loading resumes and the rows are redrawn. Then the last
			// visible row is recorded so loadMore can check it.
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
