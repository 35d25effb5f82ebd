/*
 * A clickable text span that calls its listener with a null view; buildStyledText creates it only
 * with a non-null listener.
 */
package cn.telvebex.gamecommunity.util;

import android.text.style.ClickableSpan;
import android.view.View;

class LinkClickSpan extends ClickableSpan {

	private final View.OnClickListener listener;

	LinkClickSpan(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		listener.onClick(null);
	}

}
