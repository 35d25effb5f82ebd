package cn.telvebex.gamecommunity.adapter;

import android.content.Intent;
import android.view.View;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.Movement;

/**
 * allows for starting of the game home activity from the movement adapter
 *
 */
class GameHomeClickListener implements View.OnClickListener {

    private final Movement movement;
    final MovementAdapter movementAdapter;

    /**
     * constructor
     * @param paomovementDapter adapter the current listener is for
     * @param movement movement for which the current listener is for
     */
    GameHomeClickListener(final MovementAdapter paomovementDapter, final Movement movement) {
        // The adapter supplies the context used to start the activity.
        this.movementAdapter = paomovementDapter;
        this.movement = movement;
    }

    @Override
    public void onClick(final View v) {
        // open game home
        final Intent _gameHome = new Intent(this.movementAdapter.context, CommunityChildActivity.class);
        // viewKey selects GAME_HOME, and gameId carries the movement's product id.
        _gameHome.putExtra("viewKey", "GAME_HOME");
        _gameHome.putExtra("gameId", this.movement.getProductId());
        // Started from the adapter's context, not from the clicked view.
        this.movementAdapter.context.startActivity(_gameHome);
    }
}
