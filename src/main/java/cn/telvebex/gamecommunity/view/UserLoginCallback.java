/*
 * Finishes a login started from UserLoginView. Both outcomes dismiss the progress dialog and reset
 * the session's suppress-login-prompt flag. Failure also shows the tips and clears the login
 * session. Success closes every BaseActivity, then either opens CommunityActivity or finishes this
 * activity, depending on the session's show-progress flag.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;

import cn.telvebex.gamecommunity.activity.BaseActivity;
import cn.telvebex.gamecommunity.activity.CommunityActivity;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.api2.UserApi;
import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class UserLoginCallback
  implements IconCallback
{
  final UserLoginView view;

  UserLoginCallback(UserLoginView userLoginView)
  {
    view = userLoginView;
  }

  @Override
  public void onFailure(String tips)
  {
    CommonUtil.dismissProgress();
    CommonUtil.showToastMessage(view.context, tips);
    CommunitySdk.getInstance().getSession().setSuppressLoginPrompt(false);
    CommunitySdk.getInstance().getSession().setLoginSession((UserApi)null);
  }

  @Override
  public void onSuccess(Object resultKey)
  {
    CommonUtil.dismissProgress();
    BaseActivity.finishAll();
    CommunitySdk.getInstance().getSession().setSuppressLoginPrompt(false);
    if(CommunitySdk.getInstance().getSession().isShowProgress())
      view.activity.startActivity(new Intent(view.context, CommunityActivity.class));
    else
      view.activity.finish();
    // A greeting with the user's name is shown only when the result is a User; any other result
    // logs in without a toast.
    if(resultKey instanceof User)
    {
      String successfullUserInfo = String.format(CommunitySdk.getString2(ResourceUtil.getStringId("gc_login_success")), new Object[] {
        ((User)resultKey).getName()
      });
      CommonUtil.showToastMessage(view.context, successfullUserInfo);
    }
  }
}
