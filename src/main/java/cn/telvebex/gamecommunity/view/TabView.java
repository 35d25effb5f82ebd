/*
 * Builds a horizontal row of equal-width tab buttons from string resources and keeps one optional
 * click listener slot per tab. addTabs must run first because it creates both the button and
 * listener arrays, so setListener and clickTab silently do nothing before it, and a second addTabs
 * call drops every listener set earlier. Each button gets a TabClickListener holding this view and
 * its index, and highlightTab restyles the whole row so that only one button looks selected.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * Tab 栏
 */
public class TabView extends LinearLayout {

	// Tab 按钮
	private Button[] buttons;
	/**
	 * Indexed like buttons and filled by setListener; a slot stays null until it is set.
	 */
	View.OnClickListener[] listeners;

	private Context context;

	public TabView(Context context) {
		super(context);
		this.context = context;
	}

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	// 点亮某个 Tab
	final void highlightTab(int position) {
		for (int index = 0; index < buttons.length; index++) {
			if (index == position) {
				buttons[index].setBackgroundResource(ResourceUtil.getDrawableId("gc_icon_tab_selected"));
				buttons[index].setTextColor(getResources().getColor(ResourceUtil.getColorId("gc_font_color_4")));
			} else {
				buttons[index].setBackgroundColor(getResources().getColor(ResourceUtil.getColorId("gc_transparent")));
				buttons[index].setTextColor(getResources().getColor(ResourceUtil.getColorId("gc_font_color_3")));
			}
		}
	}

	// 触发某个 Tab
	public void clickTab(int position) {
		if (buttons != null) {
			if (position > -1 && position < buttons.length) {
				// performClick runs the button's TabClickListener just as a real tap would, so
				// selecting a tab from code goes through the same listener.
				buttons[position].performClick();
			}
		}
	}

	// 添加 Tabs
	public void addTabs(int[] tabTextRes) {
		addTabs(tabTextRes, false);
	}

	public void addTabs(int[] tabTextRes, boolean topMargin) {
		// 设置布局参数
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		int marginLeft = context.getResources().getDimensionPixelSize(ResourceUtil.getDimenId("gc_common_margin_2.5"));
		params.height = context.getResources().getDimensionPixelSize(ResourceUtil.getDimenId("gc_normal_banner_height"));
		params.leftMargin = marginLeft;
		params.rightMargin = marginLeft;
		if (topMargin) {
			params.topMargin = context.getResources().getDimensionPixelSize(ResourceUtil.getDimenId("gc_common_margin_2"));
		} else {
			params.topMargin = 0;
		}
		setLayoutParams(params);

		// 设置 padding 和居下
		setPadding(marginLeft, 0, marginLeft, 0);
		setGravity(Gravity.BOTTOM);

		// 设置背景
		setBackgroundResource(ResourceUtil.getDrawableId("gc_normal_banner_background"));

		// 创建按钮
		buttons = new Button[tabTextRes.length];
		listeners = new View.OnClickListener[tabTextRes.length];
		// Read in pixels and applied with COMPLEX_UNIT_PX below, so the dimension is not scaled a
		// second time.
		float textSize = context.getResources().getDimensionPixelSize(ResourceUtil.getDimenId("gc_button_text_size_m"));
		int textColor = context.getResources().getColor(ResourceUtil.getColorId("gc_font_color_3"));
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams bParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// One params object is shared by every wrapper layout. Weight 1 with FILL_PARENT width
		// splits the row evenly, so with three tabs each takes a third.
		lParams.weight = 1;
		lParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		bParams.gravity = Gravity.CENTER_HORIZONTAL;
		for (int index = 0; index < tabTextRes.length; index++) {
			LinearLayout lnl = new LinearLayout(context);
			lnl.setLayoutParams(lParams);
			Button tab = new Button(context);
			tab.setText(tabTextRes[index]);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tab.setTextColor(textColor);
			tab.setGravity(Gravity.CENTER);
			tab.setLayoutParams(bParams);
			tab.setOnClickListener(new TabClickListener(this, index));
			buttons[index] = tab;
			lnl.addView(tab);
			addView(lnl);
		}
	}

	// 设置 Tab 被单击时的监听器
	public void setListener(int position, View.OnClickListener listener) {
		if (listeners != null) {
			if (position > -1 && position < listeners.length) {
				listeners[position] = listener;
			}
		}
	}
}
