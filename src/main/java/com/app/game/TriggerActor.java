/*
 * Trigger zone: type 0 starts a dialog through checkTrigger, and type 1 makes itself the main
 * script trigger when the hero is inside its bounds or alwaysTrigger is set.
 */
package com.app.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class TriggerActor extends Actor {
	public boolean	alwaysTrigger	= false;
	public int type;

	public TriggerActor(int actorType) {
		this.type = actorType;
	}

	@Override
	public void readState(DataInputStream dis) {
	}

	@Override
	public void writeState(DataOutputStream dos) {
	}

	@Override
	public void init() {
	}

	@Override
	public void updateFrame() {
	}

	@Override
	public boolean activate() {
		// 执行对话
		if ((this.type == 0 && checkTrigger())) {
			return false;
		}
		// 执行主对话
		if (this.type == 1) {
			if (CGame.mainTrigger != this) {
				Hero hero = CGame.hero;
				short[] box = getBounds();
				if (alwaysTrigger || MathUtil.contains(hero.props[8], hero.props[9], box[0], box[1], box[2], box[3])) {
					// The previous main trigger is ended with runState -1 and flag 256 before this
					// one takes over.
					if (CGame.mainTrigger != null && CGame.mainTrigger != this) {// 上一个主动触发的脚本结束
						CGame.mainTrigger.runState = -1;
						CGame.mainTrigger.setFlag(256);
					}
					CGame.mainScript = CGame.findScript( props[1] );
					CGame.mainScriptId = props[1];
					CGame.mainTrigger = this;
					CGame.mainScriptStep = -1;
					// Only heroes[0] is checked; if it has flag 8 it is returned to state 0, and
					// input is cleared.
					for (int i = 0; i < 1; i++) {
						if (CGame.heroes[i].hasFlag(8)) {
							CGame.heroes[i].setState((short) 0);
						}
					}
					InputState.reset();
				}
			}
		}
		return true;
	}
	
	
}
