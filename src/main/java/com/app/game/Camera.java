package com.app.game;

// Top-left corner of the view on the level: it follows the hero, inside the level's size.
public class Camera {
	private static int x, y;

	static void follow(Actor a, int levelWidth, int levelHeight) {
		x = Math.max(0, Math.min(a.props[8] - 240, levelWidth - 480));
		y = Math.max(0, Math.min(a.props[9] - 160, levelHeight - 320));
	}

	public static int getX() {
		return x;
	}

	public static int getY() {
		return y;
	}
}
