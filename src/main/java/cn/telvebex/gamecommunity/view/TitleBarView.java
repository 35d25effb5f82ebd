/*
 * Title bar that finds its logo, title and menu children in the inflated layout, wires the menu
 * icon to a popup menu helper and switches between two display styles. setup must be called before
 * refresh, setText or setTitleSytle, because it finds the child views and creates the helper those
 * methods use.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * 标题栏
 */
public class TitleBarView extends LinearLayout {

	// 当前 Window 高度
	private int windowHeight;

	int windowWidth;

	private LinearLayout logoLayout;
	private LinearLayout titleLayout;
	ImageView menuIcon;
	// 标题名称
	private TextView titleText;
	private String text;
	// 弹出菜单
	TitlePopupMenu helper;

	// 显示风格：1 - Logo和Menu都显示、2 - 只显示标题
	private int titleStyle = 1;
	private Context context;

	public TitleBarView(Context context) {
		super(context);
		this.context = context;
	}

	public TitleBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	// 获取 Window 高度
	public int getWindowHeight() {
		return windowHeight;
	}

	// 初始化
	public void setup(int windowWidth, int windowHeight) {
		this.windowWidth = windowWidth;
		setWindowHeight(windowHeight);
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		logoLayout = (LinearLayout) findViewById(ResourceUtil.getResourceId("gcLnlTitleBarLogo"));
		titleLayout = (LinearLayout) findViewById(ResourceUtil.getResourceId("gcLnlTitleBarTitle"));
		menuIcon = (ImageView) findViewById(ResourceUtil.getResourceId("gcIvMenuTool"));
		titleText = (TextView) findViewById(ResourceUtil.getResourceId("gcTvTitleBarText"));

		// 弹出框帮助类
		helper = new TitlePopupMenu(context);
		menuIcon.setOnClickListener(new TitleBarShareListener(this));
		setTitleSytle(1);
	}

	// 更新 Window 尺寸
	public void refresh(int windowWidth, int windowHeight) {
		this.windowWidth = windowWidth;
		setWindowHeight(windowHeight);
		// 重新定位弹出框位置
		helper.reshow(windowWidth, windowHeight, menuIcon);
	}

	// 设置标题名称
	public void setText(String title) {
		titleText.setText(title);
		text = title;
	}

	// 设置显示风格
	public void setTitleSytle(int titleStyle) {
		// Style 2 hides the logo and the menu. Style 1 and any other value show everything, so an
		// unknown style falls back to the full bar.
		switch (titleStyle) {
		case 2:
			logoLayout.setVisibility(View.GONE);
			menuIcon.setVisibility(View.GONE);
			titleLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
		default:
			titleLayout.setVisibility(View.VISIBLE);
			logoLayout.setVisibility(View.VISIBLE);
			menuIcon.setVisibility(View.VISIBLE);
			break;
		}
		this.titleStyle = titleStyle;
	}

	public void setWindowHeight(int windowHeight) {
		this.windowHeight = windowHeight;
	}

	public void setWindowWidth(int windowWidth) {
		this.windowWidth = windowWidth;
	}
}
