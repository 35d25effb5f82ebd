package com.app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.cl.def.cm.monkey.CMIDlet;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(J2meRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStartTest extends GameRun {
	@Test
	public void gameStartsAndDrawsItsMenu() throws Exception {
		assertSame(CMIDlet.display, ((ViewGroup) app.get().findViewById(android.R.id.content)).getChildAt(0));
		assertEquals(CGame.STATE_MENU, CGame.state);
		Bitmap screen = draw();
		assertEquals(0xFFFFD040, screen.getPixel(125, 25));
		assertEquals(0xFF405870, screen.getPixel(125, 60));
		new File("target").mkdirs();
		FileOutputStream out = new FileOutputStream("target/screenshot.png");
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	@Test
	public void tablesLoadFromMsBin() {
		assertTrue(GameData.dataLoaded);
		assertEquals(4, GameData.menuTexts.length);
		assertEquals(3, GameData.messages.length);
	}
}
