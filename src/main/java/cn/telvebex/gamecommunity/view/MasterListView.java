/*
 * Lists users fetched from a URL that arrives in the starting intent. readArguments reads
 * master_type and master_url, so it must run before init: the adapter takes the type and
 * loadMasters takes the URL. init binds a MasterAdapter to masters and wires item clicks, then
 * load always refreshes. refresh clears the list, hides the empty state and fetches through
 * MasterListCallback. openUserHome opens the chosen user's home page.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ListView;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.adapter.MasterAdapter;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class MasterListView extends BaseView {

	/**
	 * The adapter is given this list object in init, so it is cleared in place rather than
	 * replaced.
	 */
	List masters = new ArrayList();
	boolean loading = false;
	private ListView masterList;
	MasterAdapter masterAdapter;
	private String masterType;
	private String masterUrl;

	public MasterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Opens CommunityChildActivity with the viewKey extra "USER_HOME", passing the user's id and
	 * name as extras.
	 */
	void openUserHome(User user) {
	    Intent i = new Intent(activity, CommunityChildActivity.class);
	    i.putExtra("viewKey", "USER_HOME");
	    i.putExtra("userId", user.getUid());
	    i.putExtra("userName", user.getName());
	    activity.startActivity(i);
	}

	private void loadMasters() {
		loading = true;
		User.loadListFromUrl(masterUrl, new MasterListCallback(this));
	}

	@Override
	public void init() {
		masterAdapter = new MasterAdapter(activity);
		masterAdapter.setItems(masters);
		masterAdapter.setType(masterType);
		masterList = (ListView) findViewById(ResourceUtil.getResourceId("gcLvMaster"));
		masterList.setAdapter(masterAdapter);
		masterList.setOnItemClickListener(new MasterListItemClickListener(this));
		load();
	}

	@Override
	public void readArguments(Intent intent) {
		if(intent!=null){
			masterType = intent.getStringExtra("master_type");
			masterUrl = intent.getStringExtra("master_url");
		}
	}

	@Override
	public void load() {
		refresh();
	}

	@Override
	public void refresh() {
		// A fetch that is still running blocks another; loadMasters sets loading before it starts
		// the request.
		if (!loading) {
			masters.clear();
			masterAdapter.setShowEmpty(false);
			masterAdapter.notifyDataSetChanged();
			loadMasters();
		}
	}

	@Override
	public void onDestroy() {
		masters.clear();
		masterAdapter.clearBitmapCache();
	}

}
