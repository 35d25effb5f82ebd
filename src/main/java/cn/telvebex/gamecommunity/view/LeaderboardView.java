/*
 * Shows leaderboard categories as a list of root entries, each of which can carry its own adapter
 * of child entries. init copies the given flat category list, binds a LeaderboardAdapter to
 * rootCategories and then calls load. load displays the copied list at once, or calls refresh when
 * it is empty. refresh clears both lists and starts an asynchronous fetch through
 * LeaderboardCategoryCallback. showCategories picks the roots whose parent key is "-1" and fills a
 * LeaderboardChildAdapter for each root that has children. While loading is true, refresh does
 * nothing.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.LeaderboardAdapter;
import cn.telvebex.gamecommunity.adapter.LeaderboardChildAdapter;
import cn.telvebex.gamecommunity.api2.LeaderboardItem;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardView extends BaseView implements OnScrollListener{
	
	/**
	 * Flat list of every category at every level; children are filtered out of this list by parent
	 * key.
	 */
	private List categories = new ArrayList();
	/**
	 * The adapter holds this list object from init on, so it is cleared and refilled in place;
	 * assigning a new list would leave the adapter showing the old one.
	 */
	private List rootCategories = new ArrayList();
	boolean loading = false;
	LeaderboardAdapter adapter;
	private ListView categoryList;

	public LeaderboardView(Context context) {
		super(context);
	}

	public LeaderboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Builds a new list of the entries whose parent key equals parentKey, keeping source order.
	 * Null or empty input gives null rather than an empty list. parentKey must be non-null; an
	 * entry with a null parent key never matches.
	 */
	private List<LeaderboardItem> filterByParent(List<LeaderboardItem> src, String parentKey) {
		if (src == null || src.isEmpty()) {
			return null;
		}
		List<LeaderboardItem> list;
		list = new ArrayList<>();
		for (LeaderboardItem c : src) {
			if (parentKey.equals(c.getParentKey())) {
				list.add(c);
			}
		}
		return list;
	}

	/**
	 * Roots come from the argument, but children are filtered from getCategories(). For example, a
	 * root with key "3" and child count 2 gets an adapter holding every category whose parent key
	 * is "3". Roots with a child count of 0 get no adapter.
	 */
	final void showCategories(List<LeaderboardItem> categories) {
		rootCategories.clear();
		// root categories carry the parent key "-1"
		rootCategories.addAll(filterByParent(categories, "-1"));
		for (LeaderboardItem i : (List<LeaderboardItem>) rootCategories) {
			if(i.getChildCount()==0)continue;
			i.setAdapter(new LeaderboardChildAdapter(context));
			i.getAdapter().setItems(filterByParent(getCategories(), i.getKey()));
			i.getAdapter().setShowEmpty(true);
		}
		// The empty state is enabled only once data is in place; refresh turns it off while a
		// fetch is running.
		adapter.setShowEmpty(true);
		adapter.notifyDataSetChanged();
	}

	private void loadCategories() {
		loading = true;
		LeaderboardItem.loadLeaderboardCategories(new LeaderboardCategoryCallback(this));
	}

	/**
	 * Must run before load, refresh or onDestroy, because it creates the adapter those methods
	 * use. The given list's contents are copied, not its reference.
	 */
	public void init(List categories) {
		categoryList = (ListView) findViewById(ResourceUtil.getResourceId("gcLvCategories"));
		this.categories.clear();
		this.categories.addAll(categories);

		adapter = new LeaderboardAdapter(context);
		adapter.setItems(rootCategories);
		categoryList.setAdapter(adapter);
		categoryList.setOnItemClickListener(new LeaderboardItemClickListener(this));

		load();
	}

	@Override
	public void load() {
		if (getCategories() == null || getCategories().isEmpty()) {
			refresh();
		} else {
			showCategories(getCategories());
		}
	}

	@Override
	public void refresh() {
		// The loading flag stops a second fetch from starting while one is still running.
		if (!loading) {
			categories.clear();
			rootCategories.clear();
			adapter.setShowEmpty(false);
			adapter.notifyDataSetChanged();
			loadCategories();
		}
	}

	@Override
	public void onDestroy() {
		categories.clear();
		rootCategories.clear();
		adapter.clearBitmapCache();
	}

	public List getCategories() {
		return categories;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItemIndex, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}

	/**
	 * Replaces the list reference. No adapter is bound to this list, so the display only changes
	 * on the next load.
	 */
	public void setCategories(List categories) {
		this.categories = categories;
	}

}
