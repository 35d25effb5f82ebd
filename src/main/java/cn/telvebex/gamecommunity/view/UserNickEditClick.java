/*
 * Toggles the profile nickname between display and edit. The first tap shows an empty edit field
 * and relabels the button as affirm. The second tap restores the display and, for an acceptable
 * nickname, sends it with UserApi.updateNickName.
 */
package cn.telvebex.gamecommunity.view;

import android.text.TextUtils;
import android.view.View;

import cn.telvebex.gamecommunity.api2.UserApi;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class UserNickEditClick
  implements android.view.View.OnClickListener
{
  final UserProfileView view;

  UserNickEditClick(UserProfileView userProfileView)
  {
    view = userProfileView;
  }

  @Override
  public void onClick(View v)
  {
    // The button's current text acts as the mode flag: while it reads the change label, a tap
    // starts editing; otherwise the tap submits.
    if(view.changeNickView.getText().toString().equals(view.activity.getString(ResourceUtil.getStringId("gc_profile_change"))))
    {
      view.nickNameView.setVisibility(View.GONE);
      view.nickNameEdit.setVisibility(View.VISIBLE);
      view.nickNameEdit.setText("");
      view.nickNameEdit.setHint(ResourceUtil.getStringId("gc_profile_new_nick"));
      view.nickNameEdit.requestFocus();
      view.changeNickView.setText(ResourceUtil.getStringId("gc_profile_affirm"));
    } else
    {
      String nick = view.nickNameEdit.getEditableText().toString();
      view.nickNameView.setVisibility(View.VISIBLE);
      view.nickNameEdit.setVisibility(View.GONE);
      view.changeNickView.setText(ResourceUtil.getStringId("gc_profile_change"));
      if(TextUtils.isEmpty(nick))
      {
        // An empty entry keeps the existing name and sends nothing.
        view.nickNameView.setText(view.userInfo.getName());
      } else
      {
        // Spaces, carriage returns and line feeds are rejected before the length check.
        if(nick.indexOf(' ') > -1 || nick.indexOf('\r') > -1 || nick.indexOf('\n') > -1)
        {
          CommonUtil.showShortToast(view.activity, ResourceUtil.getStringId("gc_friend_nickname_have_special_char"));
          return;
        }
        String text = nick;
        byte nickbyte[] = text.getBytes();
        // Length is counted in bytes of the default charset (UTF-8 on Android) and must be 4 to
        // 16. "abcd" is 4 bytes and passes, five CJK characters are 15 bytes and pass, but six are
        // 18 and fail.
        if(nickbyte.length < 4 || nickbyte.length > 16)
        {
          CommonUtil.showShortToast(view.activity, ResourceUtil.getStringId("gc_friend_modify_nick_name_error"));
          return;
        }
        CommonUtil.showProgress(view.context, ResourceUtil.getStringId("gc_processing"));
        UserApi.updateNickName(nick, new UserNickUpdateCallback(this, nick));
      }
    }
  }
}
