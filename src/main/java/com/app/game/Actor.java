package com.app.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Base of the level's actors. A plain Actor is a walker (a foe heading left, to the base).
 * props: [0] colour (0 = not drawn), [1] script id, [2] side (1 friend, 2 foe), [3] state (3 = beaten),
 * [4] flags, [5] speed, [6] effect sprite, [7] hit points, [8] x, [9] y (feet), [10] width, [11] height,
 * [12] reward for a foe, unit row for a tower, [13] reach of the attack box, [14] effect slot, [15] facing
 * column (0 down, 1 up, 2 left, 3 right), [16..23] a tower's own values.
 * vars (made by init): [2] interval, [4] hit points, [5] most hit points, [8] power.
 */
public class Actor {
	static final int[] COLORS = { 0, 0x9A8060, 0x3060FF, 0xE03030, 0x30A040, 0xE0C020 };
	static final int FRAMES = 4, TICKS_PER_FRAME = 2, ACTION_FRAME = 2;

	public short[] props;
	public int[] vars;
	public boolean triggered;
	public short[][] scripts;
	public short[] script;
	public short scriptIndex;
	public byte[][] scriptData;
	public byte checked;
	public int runState;

	private short animation;
	private int frame, frameTick, angle, boostTicks, boost;

	public void init() {
		vars = new int[9];
		vars[5] = vars[4] = props[7];
	}

	public void tick() {
		props[8] -= props[5];
	}

	// Plays a state other than idle; a talking actor advances its lines.
	public void act() {
		advanceText();
	}

	public void advanceText() {
	}

	public void updateFrame() {
	}

	public boolean checkTrigger() {
		return false;
	}

	// Starts the actor's dialog when idle; false when one started.
	public boolean activate() {
		return props[3] != 0 || !checkTrigger();
	}

	public void loadLevel(short level, boolean initVars) {
	}

	public short[] getLevelData(short level) {
		return CGame.unitData[props[12]][level];
	}

	public void readState(DataInputStream dis) throws IOException {
		props = MathUtil.readShorts(dis);
	}

	public void writeState(DataOutputStream dos) throws IOException {
		MathUtil.writeShorts(props, dos);
	}

	public void draw(Graphics g, int x, int y) {
		if (props[0] > 0) {
			g.setColor(COLORS[props[0]]);
			g.fillRect(x - props[10] / 2, y - props[11], props[10], props[11]);
		}
	}

	public void setState(short state) {
		props[3] = state;
		frame = frameTick = 0;
	}

	public void setAnimation(short a) {
		if (a != animation) {
			animation = a;
			frame = frameTick = 0;
		}
	}

	// Steps the animation and the timed effects, once a frame.
	void nextFrame() {
		if (++frameTick >= TICKS_PER_FRAME) {
			frameTick = 0;
			frame = (frame + 1) % FRAMES;
		}
		if (boostTicks > 0 && --boostTicks == 0) {
			vars[8] -= boost;
			boost = 0;
		}
	}

	public boolean isActionFrame() {
		return frame == ACTION_FRAME;
	}

	public boolean isFrameStart() {
		return frameTick == 0;
	}

	public boolean isAnimationEnd() {
		return frame == FRAMES - 1 && frameTick == TICKS_PER_FRAME - 1;
	}

	public short[] getBounds() {
		return new short[] { (short) (props[8] - props[10] / 2), (short) (props[9] - props[11]), props[10], props[11] };
	}

	public short[] getBodyBox() {
		return getBounds();
	}

	// {x, y, w, h} around the centre of the body, reaching props[13] each way.
	public short[] getAttackBox() {
		int r = props[13];
		return new short[] { (short) (props[8] - r), (short) (props[9] - props[11] / 2 - r), (short) (2 * r), (short) (2 * r) };
	}

	public void turnTo(int dir, int step) {
		int diff = (byte) (dir - angle);
		angle = (angle + Math.max(-step, Math.min(step, diff))) & 255;
		setFacing(angle);
	}

	public void setFacing(int dir) {
		angle = dir & 255;
		props[15] = (short) new int[] { 3, 0, 2, 1 }[((angle + 32) & 255) / 64];
	}

	public int directionTo(Actor a) {
		return MathUtil.direction(a.props[8] - props[8], a.props[9] - props[9]);
	}

	// kind 0: a hit for value; 3: healing by value; 4: power up by value for duration ticks.
	public void applyEffect(byte kind, int value, short duration) {
		switch (kind) {
		case 0:
			vars[4] -= value;
			if (vars[4] <= 0)
				CGame.beaten(this);
			break;
		case 3:
			vars[4] = Math.min(vars[5], vars[4] + value);
			break;
		case 4:
			if (boostTicks == 0) {
				boost = value;
				vars[8] += value;
			}
			boostTicks = Math.abs(duration);
			break;
		}
	}

	public boolean isFriendly() {
		return props[2] == 1;
	}

	public boolean isHostile() {
		return props[2] == 2;
	}

	public boolean isTargetable() {
		return props[3] != 3 && !hasFlag(256);
	}

	public boolean onHitBy(Actor attacker) {
		if (!isTargetable())
			return false;
		applyEffect((byte) 0, attacker.vars[8], (short) 0);
		return true;
	}

	public boolean hasFlag(int flag) {
		return (props[4] & flag) != 0;
	}

	public void setFlag(int flag) {
		props[4] |= flag;
	}
}
