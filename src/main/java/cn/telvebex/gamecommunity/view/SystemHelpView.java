/*
 * Fills the help screen once its layout is inflated: the title string has its "{0}" placeholder
 * removed and a fixed version string appended after it, and the help body is rendered as HTML.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * 系统帮助
 */
public class SystemHelpView extends BaseView {

	public SystemHelpView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void load() {
	}

	@Override
	public void refresh() {
	}

	@Override
	public void init() {
		((TextView) findViewById(ResourceUtil.getResourceId("gcTvTitle"))).setText(activity.getString(ResourceUtil.getStringId("gc_system_help_title")).replace("{0}", "") + "2.0.0.7");
		String content = activity.getText(ResourceUtil.getStringId("gc_system_help_content")).toString();
		((TextView) findViewById(ResourceUtil.getResourceId("gcTvContent"))).setText(Html.fromHtml(content));
	}
}
