/*
 * On a child action, stores the index as the activity's currentTab, selects it in the function
 * menu and shows that tab; PopupDismissListener later selects this stored tab again.
 */
package cn.telvebex.gamecommunity.activity;

import android.view.View;

import cn.telvebex.gamecommunity.view.ViewIndexListener;

class TabSelectListener
  implements ViewIndexListener
{
  final CommunityActivity activity;

  TabSelectListener(CommunityActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onChildAction(View view, int index)
  {
    this.activity.currentTab = index;
    this.activity.funcMenuView.selectTab(index);
    this.activity.showTab(index);
  }
}
