/*
 * Reports the result of saving a user config from UserConfigListView: both the error text and the
 * success tips are shown as a toast, and the list is left unchanged.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.UserCfgCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class UserConfigSaveCallback extends UserCfgCallback
{
  final UserConfigListView view;

  UserConfigSaveCallback(UserConfigListView userConfigListView)
  {
    view = userConfigListView;
  }

  @Override
  public void onMessage(String errorInfo)
  {
    CommonUtil.showToastMessage(view.activity, errorInfo);
  }

  @Override
  public void onUpdated(String tips)
  {
    CommonUtil.showToastMessage(view.activity, tips);
  }
}
