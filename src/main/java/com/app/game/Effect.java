package com.app.game;

import javax.microedition.lcdui.Graphics;

// A projectile: flies straight at its angle and hits its target when it reaches it; type bit 0x1000 makes the
// hit an area one (every foe near the target).
public class Effect {
	static final int AREA = 0x1000, AREA_RADIUS = 40;
	private final int type, speed, power;
	private final Actor target;
	private int x, y, life, degrees;

	private Effect(int type, int x, int y, int speed, int power, Actor target, int life) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.speed = speed;
		this.power = power;
		this.target = target;
		this.life = life;
	}

	// Only the type, start, speed, power, target and life matter to the placeholder; the rest name the missing art.
	public static Effect create(Object image, int type, short sprite, int frames, int loop, int layer, short x, short y,
			int offsetX, int offsetY, int dir, int speed, int power, Actor owner, Actor target, boolean flip, int life) {
		Effect e = new Effect(type, x + offsetX, y + offsetY, speed, power, target, life);
		e.setAngle(dir * 360 / 256);
		SceneManager.add(e);
		return e;
	}

	public void setAngle(int degrees) {
		this.degrees = degrees;
	}

	// One frame; false once it has hit or run out.
	boolean update() {
		int ty = target.props[9] - target.props[11] / 2;
		if (MathUtil.distance(Math.abs(target.props[8] - x), Math.abs(ty - y)) <= speed) {
			if ((type & AREA) == 0) {
				hit(target);
			} else {
				for (int i = CGame.foeCount; --i >= 0;) {
					Actor b = CGame.actors[CGame.foeIds[i]];
					if (MathUtil.distance(Math.abs(b.props[8] - target.props[8]), Math.abs(b.props[9] - target.props[9])) < AREA_RADIUS)
						hit(b);
				}
			}
			return false;
		}
		x += (int) (speed * Math.cos(Math.toRadians(degrees)));
		y += (int) (speed * Math.sin(Math.toRadians(degrees)));
		return --life > 0;
	}

	private void hit(Actor b) {
		if (b.isTargetable())
			b.applyEffect((byte) 0, power, (short) 0);
	}

	void draw(Graphics g) {
		g.setColor((type & AREA) != 0 ? 0xFF8000 : 0xFFFFFF);
		g.fillRect(x - 3 - Camera.getX(), y - 3 - Camera.getY(), 6, 6);
	}
}
