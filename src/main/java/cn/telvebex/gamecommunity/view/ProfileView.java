/*
 * Lists install entries fetched through InstallType.loadInstallList. init binds a ProfileAdapter
 * to profileItems, wires item clicks to ProfileViewItemClickListener and calls load. load always
 * goes through refresh, which clears the list, hides the empty state and starts the fetch with
 * ProfileViewCallback. While loading is true, refresh does nothing.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.ProfileAdapter;
import cn.telvebex.gamecommunity.api2.InstallType;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class ProfileView extends BaseView {

	/**
	 * The adapter holds this same list object, so it is cleared in place and never reassigned.
	 */
	List profileItems = new ArrayList();
	boolean loading = false;
	private ListView profileList;
	ProfileAdapter profileAdapter;

	public ProfileView(Context context) {
        super(context);
      }

	public ProfileView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void loadProfile() {
		loading = true;
		InstallType.loadInstallList(new ProfileViewCallback(this));
	}

	@Override
	public void init() {
		profileList = (ListView) findViewById(ResourceUtil.getResourceId("gcLvCategories"));
		profileAdapter = new ProfileAdapter(context);
		profileAdapter.setItems(profileItems);
		profileList.setAdapter(profileAdapter);
		profileList.setOnItemClickListener(new ProfileViewItemClickListener(this));
		load();
	}

	@Override
	public void load() {
		refresh();
	}

	@Override
	public void refresh() {
		// Clearing and notifying first shows an empty list, with no empty-state row, until the
		// fetch returns.
		if (!loading) {
			profileItems.clear();
			profileAdapter.setShowEmpty(false);
			profileAdapter.notifyDataSetChanged();
			loadProfile();
		}
	}

	@Override
	public void onDestroy() {
		profileItems.clear();
		profileAdapter.clearBitmapCache();
	}

}
