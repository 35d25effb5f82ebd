/*
 * Builds a dialog listing share categories that are loaded asynchronously through ClientMenu. init
 * inflates the layout, binds the categories list to a ShareAdapter and starts the first load. show
 * uses the inflated content view, so it must follow init. ShareCategoryCallback and
 * ShareCategoryItemClickListener read and write the package-private fields directly, and the game
 * details set here travel with the chosen category.
 */
package cn.telvebex.gamecommunity.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.ShareAdapter;
import cn.telvebex.gamecommunity.api2.ClientMenu;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareCategoryDialog {

	ShareAdapter categoryAdapter;
	private ListView listView;
	List categories = new ArrayList();
	/**
	 * Set by loadCategories and cleared only by ShareCategoryCallback, so overlapping loads are
	 * prevented.
	 */
	boolean loading = false;
	Dialog dialog;
	ShareLoginDialog gameShareDialog;
	Context context;
	String gameId;
	String gameName;
	String gameUrl;
	private View contentView;

	public ShareCategoryDialog(Context context) {
		this.context = context;
	}

	private void loadCategories() {
		loading = true;
		ClientMenu.loadMenus(new ShareCategoryCallback(this));
	}

	private void refreshCategories() {
		// A refresh while a load is in flight is ignored. Otherwise the list is emptied and the
		// empty view hidden until the reply arrives.
		if (!loading) {
			categories.clear();
			categoryAdapter.setShowEmpty(false);
			categoryAdapter.notifyDataSetChanged();
			// 异步更新菜单
			loadCategories();
		}
	}

	public void init() {
		contentView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(ResourceUtil
						.getLayoutId("gc_dialog_share_category"), null);
		listView = (ListView) contentView.findViewById(ResourceUtil
				.getResourceId("gcLvShareCategory"));
		categoryAdapter = new ShareAdapter(context);
		// The adapter holds the same list object that the callback clears and refills, so
		// notifyDataSetChanged is enough to show new data.
		categoryAdapter.setItems(categories);
		listView.setAdapter(categoryAdapter);
		listView.setOnItemClickListener(new ShareCategoryItemClickListener(this));
		
		// 调用接口，加载数据
		refreshCategories();
	}

	public void show(Context activity) {
		// Each call builds a new Dialog around the one content view, and the item listener
		// dismisses whichever dialog was made last.
		dialog = new Dialog(activity, ResourceUtil.getStyleId("dialog"));
		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setGameInfo(String gameId, String gameName, String gameUrl) {
		this.gameId = gameId;
		this.gameName = gameName;
		this.gameUrl = gameUrl;
	}
	
}
