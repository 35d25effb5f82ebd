/*
 * Picks users from two tabs, my friends (0) and other players (1). Each tab has its own list,
 * adapter and loading flag, and they share one ListView. readArguments reads the wanted count, a
 * comma-separated list of preselected ids and funcType. init parses those ids into selectedIds,
 * wires the buttons, and opens currentTab. When funcType is 0, both tabs show and
 * loadProductFriends fills them. Any other funcType loads through loadUserFriends into the
 * my-friends list, and the tabs are hidden when funcType is 1 or 2. markSelectedUsers flags the
 * users whose uid was preselected.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.SearchUserAdapter;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 搜索用户页面 */
public class SearchUserView extends BaseView implements AbsListView.OnScrollListener {

	public SearchUserView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * funcType comes from the userFuncType extra and defaults to 0. A value of 0 shows remarks and
	 * both tabs, and 1 or 2 hides the tabs.
	 */
	int searchUserCount, funcType;// [IN]表示这次搜索需要多少个用户，-1表示没有要求
	/**
	 * init splits this on commas into selectedIds.
	 */
	private String userIds;// [IN]表示需要设置为选中状态的用户
	private int currentTab;// 0代表我的好友，1代表其他玩家

	ListView listView;
	List<User> myUsers = new ArrayList<User>(), playerUsers = new ArrayList<User>();
	SearchUserAdapter myAdapter, playerAdapter;
	/**
	 * Maps a uid to a user already marked selected, so markSelectedUsers can skip scanning
	 * selectedIds for that uid.
	 */
	Map<String, User> usersByUid = new HashMap<String, User>();
	List<String> selectedIds = new ArrayList<String>();
	/**
	 * Each tab has its own flag, so a load on one tab does not block refresh on the other.
	 */
	boolean myLoading, playerLoading;
	EditText nameEdit;
	
	/**
	 * Used when funcType is not 0. It sets only myLoading and fetches 10 friends per page with no
	 * name filter.
	 */
	private void loadUsers(final int page) {
		myLoading = true;
		User.loadUserFriends((String) null, page, 10, new SearchUserMoreCallback(this));
	}

	/**
	 * mine picks which flag is set, and it is passed on to select my friends or other players.
	 */
	private void loadFriendPage(final boolean mine, final int page, final SearchUserAdapter adapter, final List<User> items) {
		if (mine) {
			myLoading = true;
		}
		else {
			playerLoading = true;
		}
		User.loadProductFriends(mine, (String) null, page, 10, new SearchUserLoadCallback(this, mine, items, adapter));
	}

	/**
	 * An empty or blank name shows a toast and returns before anything is cleared. The loading
	 * flag is chosen from the current tab rather than from my. Page 1 of 10 is requested behind a
	 * progress indicator, and SearchUserAdapterCallback receives the result.
	 */
	final void searchFriends(boolean my, final SearchUserAdapter adapter, final List<User> items) {
		String name = nameEdit.getEditableText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			CommonUtil.showShortToast(context, ResourceUtil.getStringId("gc_search_need_name"));
			return;
		}
		items.clear();
		if (getCurrentTab() == 0) {
			myLoading = true;
		}
		else {
			playerLoading = true;
		}
		CommonUtil.showLoadingProgress(context);
		User.loadProductFriendsByName(my, pageName, name, 1, 10, new SearchUserAdapterCallback(this, items, adapter));
	}

	final void setCurrentTab(int val) {
		currentTab = val;
	}

	/**
	 * Only sets selected to true and never clears it. Example: with selectedIds ["a","b"], a user
	 * with uid "b" that is not yet in usersByUid is matched by the loop, marked, and stored under
	 * "b". Later passes then find "b" in the map directly.
	 */
	final void markSelectedUsers() {
		List<User> items = getCurrentTab() == 0 ? myUsers : playerUsers;
		for (User user : items) {
			if (usersByUid.containsKey(user.getUid())) {
				user.selected = true;
			}
			else {
				for (String selectedId : selectedIds) {
					if (user.getUid().equals(selectedId)) {
						user.selected = true;
						usersByUid.put(selectedId, user);
						break;
					}
				}
			}
		}
	}

	final int getCurrentTab() {
		return currentTab;
	}

	@Override
	public void init() {
		// "1,2,3" becomes three ids, and each piece is kept as written. A null or empty string
		// leaves selectedIds empty.
		selectedIds.clear();
		if (!TextUtils.isEmpty(userIds)) {
			for (String id : userIds.split(",")) {
				selectedIds.add(id);
			}
		}

		nameEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtName"));
		Button btnSearch = (Button) findViewById(ResourceUtil.getResourceId("gcBtnSearch"));
		btnSearch.requestFocus();
		btnSearch.setOnClickListener(new SearchUserTabClickListener(this));
		
		myAdapter = new SearchUserAdapter(context);
		playerAdapter = new SearchUserAdapter(context);
		// Remarks are shown only in funcType 0.
		if (funcType == 0) {
			myAdapter.setShowRemark(true);
			playerAdapter.setShowRemark(true);
		}
		((Button) findViewById(ResourceUtil.getResourceId("gcBtnOK"))).setOnClickListener(new SelectUsersConfirmListener(this));
		((Button) findViewById(ResourceUtil.getResourceId("gcBtnBack"))).setOnClickListener(new ClearSelectionClickListener(this));
		
		listView = (ListView) findViewById(ResourceUtil.getResourceId("gcLvGameUsers"));
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(new UserSelectItemClickListener(this));
		
		TabView tabView = (TabView) findViewById(ResourceUtil.getResourceId("gcTabView"));
		tabView.addTabs(new int[] {
			ResourceUtil.getStringId("gc_friend_my"), ResourceUtil.getStringId("gc_friend_player")
		}, true);
		tabView.setListener(0, new SearchUserTab0ClickListener(this));
		tabView.setListener(1, new SearchUserTab1ClickListener(this));
		// Opens whichever tab currentTab holds. It is 0 unless set before init.
		tabView.clickTab(currentTab);
		// For funcType 1 and 2 the tab bar is hidden, and only the my-friends list is filled.
		if (funcType == 1 || funcType == 2) {
			tabView.setVisibility(View.GONE);
		}
		else {
			tabView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void readArguments(Intent intent) {
		if (intent != null) {
			// Defaults apply only when the extra is absent: -1 for the count and 0 for funcType.
			// userIds stays null in that case.
			searchUserCount = intent.getIntExtra("searchUserCount", -1);
			userIds = intent.getStringExtra("userIds");
			funcType = intent.getIntExtra("userFuncType", 0);
		}
	}

	@Override
	public void load() {
		refresh();
	}

	@Override
	public void refresh() {
		// In funcType 0, only the current tab is reloaded, and only if that tab is not already
		// loading. The my-friends tab also turns on the share hint.
		if (funcType == 0) {
			if (getCurrentTab() == 0) {
				if (!myLoading) {
					myUsers.clear();
					myAdapter.setShowEmpty(false);
					myAdapter.notifyDataSetChanged();
					myAdapter.setShowShareHint(true);
					loadFriendPage(true, 1, myAdapter, myUsers);
				}
			}
			else {
				if (!playerLoading) {
					playerUsers.clear();
					playerAdapter.setShowEmpty(false);
					playerAdapter.notifyDataSetChanged();
					loadFriendPage(false, 1, playerAdapter, playerUsers);
				}
			}
		}
		else {
			// For any other funcType, the my-friends list is reloaded whatever tab is current.
			if (!myLoading) {
				myUsers.clear();
				myAdapter.setShowEmpty(false);
				myAdapter.notifyDataSetChanged();
				loadUsers(1);
			}
		}
	}

	@Override
	public void onDestroy() {
		myUsers.clear();
		playerUsers.clear();
		myAdapter.clearBitmapCache();
		playerAdapter.clearBitmapCache();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Handles lists that fit on screen, which cannot scroll to trigger loading. Lists of 0 or
		// 1 rows are ignored.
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
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				// When scrolling stops, only the current tab's adapter resumes images and redraws.
				// Then the last visible row is recorded for loadMore.
				if (getCurrentTab() == 0) {
					myAdapter.setImageLoading(false);
					myAdapter.notifyDataSetChanged();
				}
				else {
					playerAdapter.setImageLoading(false);
					playerAdapter.notifyDataSetChanged();
				}
				lastVisiblePosition = view.getLastVisiblePosition();
				loadMore();
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				if (getCurrentTab() == 0) {
					myAdapter.setImageLoading(true);
				}
				else {
					playerAdapter.setImageLoading(true);
				}
				break;
		}
	}
}
