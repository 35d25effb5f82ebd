/*
 * Opens the game home screen in a child activity when a game row is tapped. The game's product id
 * is passed as gameId along with the game name, and the intent is started from the list view's
 * context.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.GameInfo;

class GameListItemClickListener implements AdapterView.OnItemClickListener {

    final GameListView view;

    GameListItemClickListener(GameListView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        GameInfo game = (GameInfo) parent.getItemAtPosition(position);
        // A row without a GameInfo item is ignored.
        if (game == null) {
            return;
        }
        Intent intent = new Intent(view.context, CommunityChildActivity.class);
        intent.putExtra("viewKey", "GAME_HOME");
        intent.putExtra("gameId", game.getProductId());
        intent.putExtra("gameName", game.getGameName());
        view.context.startActivity(intent);
    }

}
