/*
 * Opens a user's page from a tapped row of an AchievementView list.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.User;

class AchievementItemClick
  implements android.widget.AdapterView.OnItemClickListener
{
  final AchievementView view;

  AchievementItemClick(AchievementView achievementView)
  {
    view = achievementView;
  }

  @Override
  public void onItemClick(AdapterView adapterView, View itemView, int position, long id)
  {
    // Every row item must be a User, or this cast throws ClassCastException.
    User user = (User)adapterView.getItemAtPosition(position);
    view.openUser(user);
  }
}
