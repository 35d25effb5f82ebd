package com.app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(J2meRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelTest extends GameRun {
	@Before
	public void play() {
		choose(0);
	}

	@Test
	public void levelLoadsAndDraws() {
		assertEquals(CGame.STATE_PLAYING, CGame.state);
		assertEquals(9, CGame.actors.length);
		assertEquals(2, CGame.foeCount);
		assertEquals(0xFF3060FF, draw().getPixel(60, 280));
	}

	@Test
	public void towerHitsTheFoeInRangeAndLeavesTheOthersAlone() {
		AttackActor near = (AttackActor) CGame.actors[4], far = (AttackActor) CGame.actors[2];
		frames(12);
		assertSame(CGame.actors[5], near.target);
		assertEquals(1, near.props[15]);
		assertTrue(CGame.actors[5].vars[4] < 60);
		assertEquals(60, CGame.actors[6].vars[4]);
		assertNull(far.target);
	}

	@Test
	public void dialogShowsItsLineNearTheHeroAndAppliesAllItsChanges() {
		CGame.hero.props[8] = 120;
		for (int i = 0; i < 33; i++) {
			frames(1);
			draw();
		}
		assertEquals(5, CGame.variables[0]);
		assertEquals(3, CGame.variables[1]);
	}

	@Test
	public void triggerStartsTheMainScript() {
		CGame.hero.props[8] = 330;
		frames(2);
		assertSame(CGame.actors[8], CGame.mainTrigger);
		assertEquals("The monkeys are coming.", CGame.mainText);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		frames(3);
		assertNull(CGame.mainScript);
		assertEquals(7, CGame.variables[2]);
	}
}
