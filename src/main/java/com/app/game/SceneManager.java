package com.app.game;

// The scene shown over the game (0 none, 1 shop), kept across a purchase, and the scene's effect slots.
public class SceneManager {
	static final byte NONE = 0, SHOP = 1;
	static byte state;
	public static byte savedState;
	public static Effect[] entries = new Effect[32];

	public static void saveState() {
		savedState = state;
	}

	public static void setState(byte s) {
		state = s;
	}

	static void add(Effect e) {
		for (int i = 0; i < entries.length; i++) {
			if (entries[i] == null) {
				entries[i] = e;
				return;
			}
		}
	}

	// Frees n slots, dropping effects from the first slots when too few are free.
	public static void reserve(int n) {
		int free = 0;
		for (int i = 0; i < entries.length; i++) {
			if (entries[i] == null)
				free++;
		}
		for (int i = 0; free < n; i++) {
			if (entries[i] != null) {
				entries[i] = null;
				free++;
			}
		}
	}

	static void update() {
		for (int i = 0; i < entries.length; i++) {
			if (entries[i] != null && !entries[i].update())
				entries[i] = null;
		}
	}
}
