/*
 * When the popup closes, selects the activity's currentTab in the function menu again, so the menu
 * matches the stored tab.
 */
package cn.telvebex.gamecommunity.activity;

import android.widget.PopupWindow;

class PopupDismissListener
  implements PopupWindow.OnDismissListener
{
  final CommunityActivity activity;

  PopupDismissListener(CommunityActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onDismiss()
  {
    this.activity.funcMenuView.selectTab(this.activity.currentTab);
  }
}
