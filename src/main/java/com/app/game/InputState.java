package com.app.game;

import android.view.KeyEvent;

// Keys as bits: held ones and those pressed since the last frame.
public class InputState {
	public static final int UP = 1, DOWN = 2, LEFT = 4, RIGHT = 8, FIRE = 16384;
	private static int held, pressed;

	static int maskOf(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			return UP;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return DOWN;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return LEFT;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return RIGHT;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			return FIRE;
		}
		return 0;
	}

	static void keyDown(int mask) {
		held |= mask;
		pressed |= mask;
	}

	static void keyUp(int mask) {
		held &= ~mask;
	}

	// Ends a frame: presses seen in it are used up.
	static void endFrame() {
		pressed = 0;
	}

	public static boolean isKeyPressed(int mask) {
		return ((held | pressed) & mask) != 0;
	}

	public static void reset() {
		held = pressed = 0;
	}
}
