/*
 * Forwards a row click to the RemindAdapter's listener, passing the bound Remind, and does nothing
 * when no listener is set.
 */
package cn.telvebex.gamecommunity.adapter;

import android.view.View;

import cn.telvebex.gamecommunity.api2.Remind;

class ReplyClickListener implements View.OnClickListener {
  final RemindAdapter adapter;
  private final Remind reply;
  
  ReplyClickListener(RemindAdapter adapter, Remind reply) {
    this.adapter = adapter;
    this.reply = reply;
  }
  
  @Override
  public void onClick(View v) {
    if (adapter.listener != null) {
      adapter.listener.openReminder(reply);
    }
  }
  
}
