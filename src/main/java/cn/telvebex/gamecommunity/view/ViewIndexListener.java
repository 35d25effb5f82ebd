/*
 * Defines a callback for reporting an action on a child view together with its index.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

public interface ViewIndexListener {

	public void onChildAction(View childView, int index);

}
