/*
 * Actor with no saved state whose animation is set only in state 0, from the single stats row
 * indexed by props[15].
 */
package com.app.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class StaticActor extends Actor {
	public static final short[][] stats = { 
		new short[] { 0, 0, 1, 2 },						// 道路
};

	public StaticActor() {
	}
	@Override
	public void readState(DataInputStream dis) {
	}
	@Override
	public void writeState(DataOutputStream dos){
	}
	@Override
	public void init() {
		vars=new int[3];
		vars[2]=6;
	}

	@Override
	public void updateFrame() {
		// Other states keep whatever animation is current.
		switch (props[3]) {
			case 0:
				super.setAnimation(stats[ props[3] ][ props[15] ]);
				break;
			default:
				break;
		}
	}
}
