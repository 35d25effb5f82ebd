package cn.telvebex.gamecommunity.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one leaderboard row's child views. LeaderboardAdapter2.getView fills it at inflation and
 * stores it as the row tag.
 */
final class ScoreViewHolder {
  ImageView rankIcon;
  TextView rank;
  TextView userName;
  ImageView userProfile;
  TextView score;
  TextView completeDate;
  Button challengeButton;
}
