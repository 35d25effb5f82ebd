/*
 * Starts a login from UserLoginView's account and password fields. It calls attemptLogin only when
 * LoginManager.validateCredentials accepts the text as typed; otherwise nothing more happens here.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

import cn.telvebex.gamecommunity.api.LoginManager;

class UserLoginButtonClick
  implements android.view.View.OnClickListener
{
  final UserLoginView view;

  UserLoginButtonClick(UserLoginView userLoginView)
  {
    view = userLoginView;
  }

  @Override
  public void onClick(View v)
  {
    String account = view.accountEdit.getText().toString();
    String password = view.passwordEdit.getText().toString();
    if(LoginManager.validateCredentials(view.context, account, password))
      view.attemptLogin();
  }
}
