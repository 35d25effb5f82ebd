/*
 * Opens the registration screen from UserLoginView by starting CommunityChildActivity with view
 * key "USER_REGISTER", the way the other views here open their child screens.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;

class UserRegisterClick
  implements android.view.View.OnClickListener
{
  final UserLoginView view;

  UserRegisterClick(UserLoginView userLoginView)
  {
    view = userLoginView;
  }

  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(view.context, CommunityChildActivity.class);
    intent.putExtra("viewKey", "USER_REGISTER");
    view.context.startActivity(intent);
  }
}
