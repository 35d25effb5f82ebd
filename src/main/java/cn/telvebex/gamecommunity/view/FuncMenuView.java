/*
 * Drives a three-tab bottom menu. initViews looks up the tab layouts and their icons by resource
 * name and attaches a touch listener to each layout. selectTab then highlights one tab and
 * switches every icon between its focused and plain image. Icon bitmaps come from
 * CommunitySdk.cache by category key, and a miss starts a FuncMenuIconLoadThread for that key.
 * initViews has to run on the inflated view before selectTab, which reads the fields it fills.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class FuncMenuView extends LinearLayout {
	private FlipLayout mFlipLayout;
	private List tabLayouts = new ArrayList();

	public FuncMenuView(Context context) {
		super(context);
		this.context = context;
	}

	public FuncMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void initViews() {
		// Clearing first keeps indices 0 to 2 stable if initViews runs again; without it a second
		// call would append the three layouts after the old ones.
		tabLayouts.clear();
		interactionLayout = (LinearLayout) findViewById(ResourceUtil.getResourceId("gcLnlInteraction"));
		userLayout = (LinearLayout) findViewById(ResourceUtil.getResourceId("gcLnlUser"));
		gameLayout = (LinearLayout) findViewById(ResourceUtil.getResourceId("gcLnlGame"));

		interactionIcon = (ImageView) findViewById(ResourceUtil.getResourceId("gcIvInteraction"));
		userIcon = (ImageView) findViewById(ResourceUtil.getResourceId("gcIvUser"));
		gameIcon = (ImageView) findViewById(ResourceUtil.getResourceId("gcIvGame"));

		// Insertion order fixes the indices selectTab uses: 0 interaction, 1 user, 2 game.
		tabLayouts.add(interactionLayout);
		tabLayouts.add(userLayout);
		tabLayouts.add(gameLayout);

		interactionLayout.setOnTouchListener(new InteractionTouchListener(this));
		userLayout.setOnTouchListener(new UserHomeTouchListener(this));
		gameLayout.setOnTouchListener(new StrollTouchListener(this));
	}

	public void selectTab(int tabIndex) {
		// An out-of-range index such as -1 or 3 leaves every background unchanged, and the switch
		// below falls to default, so nothing changes at all.
		if (tabIndex > -1 && tabIndex < tabLayouts.size()) {
			for (int i = 0; i < tabLayouts.size(); i++) {
				if (tabIndex == i) {
					((View) tabLayouts.get(i))
							.setBackgroundDrawable(ResourceUtil.getDrawable("gc_bottom_icon_selected"));
				} else {
					((View) tabLayouts.get(i)).setBackgroundDrawable(null);
				}
			}
		}
		// For a valid index exactly one icon gets its focused image and the other two their plain
		// one; e.g. selectTab(1) focuses only the user icon.
		switch (tabIndex) {
			case 0:
				setIconImage("INTERACTION", interactionIcon, true);
				setIconImage("USERHOME", userIcon, false);
				setIconImage("STROLL", gameIcon, false);
				break;
			case 1:
				setIconImage("INTERACTION", interactionIcon, false);
				setIconImage("USERHOME", userIcon, true);
				setIconImage("STROLL", gameIcon, false);
				break;
			case 2:
				setIconImage("INTERACTION", interactionIcon, false);
				setIconImage("USERHOME", userIcon, false);
				setIconImage("STROLL", gameIcon, true);
				break;
	
			default:
				break;
		}
	}

	/**
	 * The focused image is looked up under the key with "_FOCUS" appended and the plain one under
	 * the bare key. When the cached category or its icon data is absent, the icon is left as it is
	 * and a download is started for the bare key in both branches.
	 */
	final void setIconImage(String categoryKey, ImageView icon, boolean hasFocus) {
		if(hasFocus){
		    Category category = CommunitySdk.cache.get(categoryKey+"_FOCUS");
		    if (category != null && category.getIconData() != null) {
			    icon.setImageBitmap(CommonUtil.decodeBitmap(category.getIconData()));
		    } else {
			    downloadIcon(categoryKey);
		    }
		}else{
		    Category category = CommunitySdk.cache.get(categoryKey);
		    if (category != null && category.getIconData() != null) {
			    icon.setImageBitmap(CommonUtil.decodeBitmap(category.getIconData()));
		    } else {
			    downloadIcon(categoryKey);
		    }
		}
	}

	public void downloadIcon(String key) {
		(new FuncMenuIconLoadThread(this, key)).start();
	}

	Handler callbackHandler = new FuncMenuIconHandler(this);

	Context context;

	ImageView interactionIcon;
	ImageView userIcon;
	ImageView gameIcon;

	LinearLayout interactionLayout;
	LinearLayout userLayout;
	LinearLayout gameLayout;

	public FlipLayout getFlipLayout() {
		return mFlipLayout;
	}

	Handler handler;

	/**
	 * Returns the handler given to setHandler rather than the one View normally supplies, and null
	 * until setHandler is called.
	 */
	@Override
	public Handler getHandler() {
		return handler;
	}

	public void setFlipLayout(FlipLayout mFlipLayout) {
		this.mFlipLayout = mFlipLayout;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

}
