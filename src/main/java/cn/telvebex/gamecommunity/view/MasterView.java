/*
 * Shows master categories in a list backed by a MasterCategoryAdapter. init empties categories,
 * binds the adapter to that same list object and wires item clicks to MasterItemClickListener,
 * then calls load. load always goes through refresh, which clears the list, hides the empty state
 * and fetches through MasterViewCallback. loading blocks a second fetch while one is running. The
 * scroll callbacks have empty bodies.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.MasterCategoryAdapter;
import cn.telvebex.gamecommunity.api2.MasterCategoryItem;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class MasterView extends BaseView implements OnScrollListener {
	
	/**
	 * Shared by reference with the adapter, so it is cleared in place and never reassigned.
	 */
	List categories = new ArrayList();
	boolean loading = false;
	MasterCategoryAdapter categoryAdapter;
	private ListView categoryList;

	public MasterView(Context context) {
		super(context);
	}

	public MasterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void loadCategories() {
		loading = true;
		MasterCategoryItem.loadMasterCategories(new MasterViewCallback(this));
	}

	@Override
	public void init() {
		categoryList = (ListView) findViewById(ResourceUtil.getResourceId("gcLvCategories"));

		categories.clear();
		categoryAdapter = new MasterCategoryAdapter(context);
		categoryAdapter.setItems(categories);
		categoryList.setAdapter(categoryAdapter);
		categoryList.setOnItemClickListener(new MasterItemClickListener(this));

		load();
	}

	@Override
	public void load() {
		refresh();
	}

	@Override
	public void refresh() {
		// Clearing and notifying before the fetch makes the list show empty, with no empty-state
		// row, until results arrive.
		if (!loading) {
			categories.clear();
			categoryAdapter.setShowEmpty(false);
			categoryAdapter.notifyDataSetChanged();
			loadCategories();
		}
	}

	@Override
	public void onDestroy() {
		categories.clear();
		categoryAdapter.clearBitmapCache();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItemIndex, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}

}
