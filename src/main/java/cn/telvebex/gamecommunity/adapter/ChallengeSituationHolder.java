/*
 * Holds both sides' name, score and picture views for a 1-vs-N row, looked up once per inflated
 * row.
 */
package cn.telvebex.gamecommunity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ChallengeSituationHolder {
	
	TextView myNameView;
	
	TextView myScoreView;
	
	TextView hisNameView;
	
	TextView hisScoreView;
	
	ImageView myProfileView;
	
	ImageView hisProfileView;
	
	ImageView winIconView;
}
