package com.app.game;

import javax.microedition.lcdui.Graphics;

// Placeholder sprite: one solid square per animation, its size stepping with the frame.
public class SpriteDrawer {
	private final int[] colors;
	private final int frameCount, ticksPerFrame;

	SpriteDrawer(int[] colors, int frameCount, int ticksPerFrame) {
		this.colors = colors;
		this.frameCount = frameCount;
		this.ticksPerFrame = ticksPerFrame;
	}

	// Draws animation `frame` at its frame `box0`, centred 40 px above (x, y).
	public void draw(Graphics g, short frame, short box0, int x, int y, boolean flip) {
		int size = 8 + 4 * box0;
		g.setColor(colors[frame % colors.length]);
		g.fillRect(x - size / 2, y - 40 - size / 2, size, size);
	}

	// box = {frame, tick}: steps the animation; both are 0 again after a whole loop.
	public void nextFrame(short frame, short[] box) {
		if (++box[1] >= ticksPerFrame) {
			box[1] = 0;
			box[0] = (short) ((box[0] + 1) % frameCount);
		}
	}
}
