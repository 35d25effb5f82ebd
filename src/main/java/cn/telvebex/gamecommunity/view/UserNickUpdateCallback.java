/*
 * Completes a nickname change sent by UserNickEditClick. Both outcomes dismiss its progress
 * dialog. Success writes the new name into the nickname view, the user name view and the SDK's
 * current user, and failure shows the error text.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.UpdateCallback;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class UserNickUpdateCallback extends UpdateCallback
{
  final UserNickEditClick parent;
  /**
   * The nickname as submitted, applied only once the update succeeds.
   */
  private final String text;

  UserNickUpdateCallback(UserNickEditClick userNickEditClick, String s)
  {
    parent = userNickEditClick;
    text = s;
  }

  @Override
  public void onMessage(String errorInfo)
  {
    CommonUtil.dismissProgress();
    CommonUtil.showToastMessage(parent.view.activity, errorInfo);
  }

  @Override
  public void onUpdated(String tips)
  {
    CommonUtil.dismissProgress();
    parent.view.nickNameView.setText(text);
    parent.view.userNameView.setText(text);
    CommonUtil.showShortToast(parent.view.activity, ResourceUtil.getStringId("gc_friend_nickname_modified_ok"));
    CommunitySdk.getInstance().getCurrentUser().setName(text);
  }
}
