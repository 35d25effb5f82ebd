/*
 * Ignores the activity it is given and returns false, so touch events are never consumed.
 */
package cn.telvebex.gamecommunity.activity;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener
  implements View.OnTouchListener
{
  NoOpTouchListener(CommunityActivity activity)
  {
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    return false;
  }
}
