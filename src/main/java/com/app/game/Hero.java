package com.app.game;

// The player's walker, moved with the arrow keys; flag 8 marks it busy (walking).
public class Hero extends Actor {
	@Override
	public void tick() {
		if (InputState.isKeyPressed(InputState.UP | InputState.DOWN | InputState.LEFT | InputState.RIGHT))
			setState((short) 1);
	}

	@Override
	public void act() {
		int dx = (InputState.isKeyPressed(InputState.RIGHT) ? 1 : 0) - (InputState.isKeyPressed(InputState.LEFT) ? 1 : 0);
		int dy = (InputState.isKeyPressed(InputState.DOWN) ? 1 : 0) - (InputState.isKeyPressed(InputState.UP) ? 1 : 0);
		if (dx == 0 && dy == 0) {
			setState((short) 0);
			return;
		}
		setFacing(MathUtil.direction(dx, dy));
		props[8] = (short) Math.max(0, Math.min(CGame.levelWidth, props[8] + dx * props[5]));
		props[9] = (short) Math.max(0, Math.min(CGame.levelHeight, props[9] + dy * props[5]));
	}

	@Override
	public void setState(short state) {
		super.setState(state);
		props[4] = (short) (state == 0 ? props[4] & ~8 : props[4] | 8);
	}

	public boolean isIdle() {
		return props[3] == 0;
	}
}
