/*
 * Holds one game row's views: an icon, three texts, a rating bar and two images.
 */
package cn.telvebex.gamecommunity.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

final class GameViewHolder {

	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView extraText;
	RatingBar ratingBar;
	ImageView badgeIcon;
	ImageView unlockIcon;
}
