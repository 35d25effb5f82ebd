/*
 * Runs a stationary attacker that waits out a cooldown, then picks a target or not depending on
 * its mode in vars[25], then plays attack state 5. During that state act() delivers a projectile,
 * a direct effect, a melee hit or an area effect on allies. getLevelData fills the range, cooldown
 * and effect values in vars, and draw() shows one icon per level. setState resets the cooldown
 * counter, so each attack restarts the wait.
 */
package com.app.game;

public class AttackActor extends Actor {
	/**
	 * Animation ids indexed by state (props[3]) and then by props[15]; updateFrame passes the
	 * chosen value to setAnimation.
	 */
	public static final short[][] unitStats = new short[][]{
		new short[]{1,1,2,0},
		new short[]{1,1,1,1},
		new short[]{1,1,2,0},
		new short[]{1,1,2,0},
		new short[]{1,1,2,0},
		new short[]{1,1,2,0},
		new short[]{1,1,2,0},
		new short[]{1,1,2,0},
		new short[]{15,15,15,15},
	};
	
	private int waitTicks;
	public void setHitCount(int hitCount){
		vars[11]=hitCount;
	}
	@Override
	public void draw(javax.microedition.lcdui.Graphics g, int screenX, int screenY) {
		super.draw(g, screenX, screenY);
		// Icons are 10 px apart, so shifting by level*5 centres the row: level 2 gives offset 10
		// and icons at screenX-10, screenX and screenX+10, anchored horizontally centred at the
		// bottom (33), 30 px above the actor.
		int offsetX = vars[0] * 5;
		for (int i = 0; i <= vars[0]; i++) {
			g.drawImage(CGame.levelIcon, screenX + i * 10 - offsetX, screenY - 30, 33);
		}
	}
	
	byte levelCap=3;
	@Override
	public void setState(short state) {
		// props[14]+8 must still index inside SceneManager.entries before nine entries are
		// reserved for the attack.
		if(state==5&&props[14]+9-1<SceneManager.entries.length){
			SceneManager.reserve(9);
		}
		// Restarting the counter here makes every state change, including the return to state 0
		// after an attack, begin a new cooldown.
		waitTicks=0;
		super.setState(state);
	}
	
	
	@Override
	public void loadLevel(short level, boolean initVars) {
		short vd[] = getLevelData(level);
		vars[23] =vd[1];
		vars[8] =vd[5];
		vars[2]=vd[0];
		vars[26]=vd[2];
		vars[27]=vd[7];
		// vars[0] is the current level read by draw and isMaxLevel.
		vars[0] = level;
	}
	@Override
	public void tick() {
		waitTicks++;
		if(waitTicks>=vars[2]){
			// Modes 0, 1, 3 and 4 attack only when findTarget finds a foe; modes 2 and 5 start
			// state 5 as soon as the cooldown has elapsed. With no target, waitTicks keeps rising
			// and the search repeats every tick.
			switch (vars[25]) {
				case 0:
				case 1:
				case 3:
				case 4:
					target = findTarget();
					if (target != null) {
						setState((short) 5);
					}
					break;
				case 2:
				case 5:
					setState((short) 5);
					break;
			}
		}
	}

	@Override
	public void init() {
		vars = new int[29];
		vars[5] = vars[4] = 100;
		vars[23] = props[16];
		vars[8] = props[18];
		vars[2]=props[17];
		vars[25] = props[19];
		vars[26]=props[20];
		vars[27] = props[21];
		vars[28] = props[22];
		props[14]=props[23];
		// loadLevel(0) overwrites the props-derived values in vars 23, 8, 2, 26 and 27 with
		// level-0 data.
		loadLevel((short) 0, true);
		setState((short)0);
		// Set after setState, which zeroes it, so the first tick already meets the cooldown and
		// the actor can attack at once.
		waitTicks=vars[2];
	}

	@Override
	public void updateFrame() {
		super.setAnimation(unitStats[props[3]][props[15]]);
	}
	
	public int getHitCount(){
		return vars[11];
	}
	public boolean isMaxLevel() {
		// levelCap 3 allows levels 0 to 2, so level 2 counts as the maximum.
		return vars[0] >= levelCap-1;
	}
	@Override
	public void act() {
		if (isActionFrame()) {
			switch (vars[25]) {
				case 0:
				case 3:
					{
						if(isFrameStart())
						{
							// Modes 0 and 3 launch one effect at the start of the action frame;
							// mode 3 uses type 4105 and mode 0 type 265.
							int type=vars[25] == 3 ? 4105 : 265;
							short p[] = getAttackBox();
							// The direction runs from the attack box origin to the target position
							// in 256 steps per turn; setAngle gets it in degrees, e.g. 64 becomes
							// 90.
							int dir = MathUtil.direction(target.props[8] - p[0], 
											target.props[9] - p[1]);
							turnTo(dir, 8);
							Effect.create(
									null,
									type,
									props[6],
									9,
									-1,
									6,
									p[0], 
									p[1], 
									0, 0, 
									dir,
									24, 
									vars[8],
									this, target, false, 50)
									.setAngle(dir*360/256);
						}
					}
					break;
				// Mode 1 applies effect 0 to the target on every action frame, not only at its
				// start.
				case 1:
					target.applyEffect((byte) 0, vars[26], (short) vars[27]);
					break;
				// Modes 2 and 5 affect each friendly actor other than this one within distance
				// vars[23]; mode 2 applies effect 4 with vars[27], mode 5 effect 3 with vars[27]
				// negated.
				case 2:{	
					for (int a = CGame.friendCount; --a >= 0;) {
						Actor b = CGame.actors[ CGame.friendIds[a] ];
						if (b != null	&& b != this && MathUtil.distance(Math.abs(props[8] - b.props[8]), Math.abs(props[9] - b.props[9])) < vars[23]) 
							b.applyEffect((byte) 4, vars[26], (short) vars[27]);
					}
					break;
				}
				case 4:
					// Mode 4 hits through hasTargetsInRange once, at the start of the action
					// frame.
					if(isFrameStart())
					hasTargetsInRange();
					break;
				case 5:{	
					for (int a = CGame.friendCount; --a >= 0;) {
						Actor b = CGame.actors[ CGame.friendIds[a] ];
						if (b != null	&& b != this && MathUtil.distance(Math.abs(props[8] - b.props[8]), Math.abs(props[9] - b.props[9])) < vars[23]) 
							b.applyEffect((byte)3, vars[26], (short) -vars[27]);
					}
					break;
				}
				default:
					break;
			}
		}
		// Ending the animation returns to state 0, which also restarts the cooldown.
		if (isAnimationEnd())
			setState((short)0);
	}
	/**
	 * Does not stop at the first hit: every intersecting, targetable actor is offered onHitBy,
	 * which is called only when the boxes overlap. Friendly attackers strike foes; hostile ones
	 * strike heroes and friendly actors. Returns true if any onHitBy returned true.
	 */
	public boolean hasTargetsInRange(){
		boolean hasTargets=false;
		if (isFriendly()) {
			for (int c = CGame.foeCount; --c >= 0;) {
				Actor b = CGame.actors[ CGame.foeIds[c] ];
				if (b != null	&& b != this&&b.isTargetable()
						&&MathUtil.intersects(getAttackBox(), b.getBodyBox())
						&&b.onHitBy(this)) {
					hasTargets=true;
				}
			}
		} else if(isHostile()){
			for(int i=0;i<CGame.heroes.length;++i){
				if (MathUtil.intersects(getAttackBox(), CGame.heroes[i].getBodyBox())&&CGame.heroes[i].onHitBy(this)) {
					hasTargets=true;
				}
			}
			for (int c = CGame.friendCount; --c >= 0;) {
				Actor b = CGame.actors[ CGame.friendIds[c] ];
				if (b != null	&& b != this&&b.isTargetable()
						&&MathUtil.intersects(getAttackBox(), b.getBodyBox())
						&&b.onHitBy(this)) {
					hasTargets=true;
				}
			}
		}
		return hasTargets;
	}
	Actor target = null;

	/**
	 * Scans foes from the last index down and returns the first targetable one within distance
	 * vars[23], turning to face it; returns null when none is in range.
	 */
	public Actor findTarget() {
		for (int a = CGame.foeCount; --a >= 0;) {
			Actor b = CGame.actors[ CGame.foeIds[a] ];
			if (b != null	&& b != this&&b.isTargetable()) 
				if (MathUtil.distance(Math.abs(props[8] - b.props[8]), Math.abs(props[9] - b.props[9])) < vars[23])  {
					setFacing(directionTo(b));
					return b;
				}
		}
		return null;
	}
}
