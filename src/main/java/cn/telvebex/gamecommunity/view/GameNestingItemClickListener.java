/*
 * Shows the tapped game's description as a toast instead of opening another screen. Rows without a
 * GameInfo item are ignored and nothing is shown.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.util.CommonUtil;

class GameNestingItemClickListener implements AdapterView.OnItemClickListener {

    final GameNestingView view;

    GameNestingItemClickListener(GameNestingView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
            long id) {
        GameInfo game = (GameInfo) parent.getItemAtPosition(position);
        if (game == null) {
            return;
        }
        CommonUtil.showToastMessage(view.activity, game.getGameDesc());
    }

}
