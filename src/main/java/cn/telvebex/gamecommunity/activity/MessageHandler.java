/*
 * Switches CommunityActivity to the tab index carried in arg1 when a message with what 0 arrives;
 * other messages are ignored.
 */
package cn.telvebex.gamecommunity.activity;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler
{
  final CommunityActivity activity;

  MessageHandler(CommunityActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message)
  {
    if (message.what == 0)
      this.activity.switchTab(message.arg1);
  }
}
