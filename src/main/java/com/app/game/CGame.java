package com.app.game;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import cn.telvebex.gamecommunity.api.ApiFacade;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.callback.CompletionListener;

import com.cl.def.cm.monkey.CMIDlet;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

// The game's screen: a 480x320 canvas scaled to the view, run by a 70 ms frame loop.
public class CGame extends View implements Runnable, CompletionListener {
	static final byte STATE_START = 0, STATE_MENU = 2, STATE_PLAYING = 3, STATE_WON = 4, STATE_LOST = 5;
	static final String SAVE = "def_monkeyDef_Engine", LEVEL = "level1.txt";
	static final int FRAME_MS = 70, SKILL_POWER = 40;
	static final Font FONT_BOLD = Font.getFont(0, 1, 8);

	static byte state = STATE_START;
	static int menuIndex, shopIndex;
	public static boolean paying;
	// The running level was started by a challenge, which gets its score once.
	static boolean challenge;
	static int money;
	public static int[] cooldowns = { 100, 200, 300 }, cooldownTimers = new int[3];
	public static byte[] unitLevels = new byte[4], skillFlags = { 1, 0, 0 };

	public static Actor[] actors = new Actor[0];
	public static int friendCount, foeCount;
	public static int[] friendIds, foeIds;
	public static Hero hero;
	public static Hero[] heroes;
	static int levelWidth = 480, levelHeight = 320;
	static short[][][] unitData;

	public static Image levelIcon;
	public static SpriteDrawer[] signSprites = { new SpriteDrawer(new int[] { 0xFFFFFF, 0xE0C020 }, 3, 2) };
	// Bytes of each parameter of script commands 10 (line), 16 (variable op) and 26 (pause).
	public static byte[][] scriptParamSizes = new byte[27][];
	static {
		scriptParamSizes[10] = new byte[] { 1, 1, 1, 1, 2 };
		scriptParamSizes[16] = new byte[] { 1, 1, 2 };
		scriptParamSizes[26] = new byte[] { 2 };
	}
	public static short[] variables = new short[32];
	private static String[] texts;
	private static short[][] textSigns;
	private static byte[][] scripts;
	public static Actor mainTrigger;
	public static byte[] mainScript;
	public static short mainScriptId;
	public static int mainScriptStep;
	private static int mainPos, mainWait;
	static String mainText;

	private final Handler handler = new Handler(Looper.getMainLooper());

	public CGame() {
		super(MIDlet.context);
		GameData.init();
		CMIDlet.initCommunitySDK();
		CommunitySdk.getInstance().setCallback(this);
		loadRecord();
		levelIcon = Image.createImage(6, 6);
		Graphics g = levelIcon.getGraphics();
		g.setColor(0xFFD040);
		g.fillRect(0, 0, 6, 6);
		setState(STATE_MENU);
		handler.post(this);
	}

	public void run() {
		if (CMIDlet.display != this)
			return;
		if (!paying)
			update();
		InputState.endFrame();
		invalidate();
		handler.postDelayed(this, FRAME_MS);
	}

	// A challenge started in the community plays a level.
	public void onReady() {
		startLevel();
		challenge = true;
	}

	public static DataInputStream openResource(String name) throws IOException {
		return new DataInputStream(MIDlet.context.getAssets().open(name));
	}

	public static void setState(byte s) {
		state = s;
		menuIndex = 0;
	}

	public static void addMoney(int m) {
		money += m;
	}

	// Money, unit levels, skills and their cooldowns, in record id of store name.
	public static void saveRecord(String name, int id) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			out.writeInt(money);
			out.write(unitLevels);
			out.write(skillFlags);
			for (int i = 0; i < cooldowns.length; i++)
				out.writeInt(cooldowns[i]);
		} catch (IOException e) {
		}
		byte[] data = bytes.toByteArray();
		javax.microedition.b.a store = javax.microedition.b.a.a(name, false);
		if (store == null) {
			store = javax.microedition.b.a.a(name, true);
			store.a(data, 0, data.length);
		} else {
			store.a(id, data, 0, data.length);
		}
		store.b();
	}

	private static void loadRecord() {
		javax.microedition.b.a store = javax.microedition.b.a.a(SAVE, false);
		if (store == null)
			return;
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.a(1)));
			money = in.readInt();
			in.readFully(unitLevels);
			in.readFully(skillFlags);
			for (int i = 0; i < cooldowns.length; i++)
				cooldowns[i] = in.readInt();
		} catch (IOException e) {
			e.printStackTrace();
		}
		store.b();
	}

	// Reads a level: "size w h", "unit row level v0..v7", "text words", "signs pos type value ...",
	// "script id commands" (a main script), actor lines "kind props..." and "say condition commands" (the
	// last actor's overhead dialog). Commands are a command number followed by its parameters.
	static void loadLevel(String name) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(openResource(name), "UTF-8"));
		ArrayList<Actor> list = new ArrayList<Actor>();
		ArrayList<String> textList = new ArrayList<String>();
		ArrayList<short[]> signList = new ArrayList<short[]>();
		unitData = new short[8][3][];
		scripts = new byte[32][];
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
			String kind = w[0];
			if (kind.length() == 0 || kind.startsWith("#"))
				continue;
			if (kind.equals("size")) {
				levelWidth = Integer.parseInt(w[1]);
				levelHeight = Integer.parseInt(w[2]);
			} else if (kind.equals("unit")) {
				unitData[Integer.parseInt(w[1])][Integer.parseInt(w[2])] = shorts(w, 3, 8);
			} else if (kind.equals("text")) {
				textList.add(line.trim().substring(5));
				signList.add(new short[0]);
			} else if (kind.equals("signs")) {
				signList.set(signList.size() - 1, shorts(w, 1, w.length - 1));
			} else if (kind.equals("script")) {
				scripts[Integer.parseInt(w[1])] = encodeScript(w, 2);
			} else if (kind.equals("say")) {
				Actor a = list.get(list.size() - 1);
				int n = a.scripts == null ? 0 : a.scripts.length;
				short[][] s = new short[n + 1][];
				byte[][] data = new byte[n + 1][];
				if (n > 0) {
					System.arraycopy(a.scripts, 0, s, 0, n);
					System.arraycopy(a.scriptData, 0, data, 0, n);
				}
				s[n] = new short[] { Short.parseShort(w[1]) };
				data[n] = encodeScript(w, 2);
				a.scripts = s;
				a.scriptData = data;
			} else {
				Actor a = kind.equals("hero") ? new Hero() : kind.equals("tower") ? new AttackActor()
						: kind.equals("scenery") ? new StaticActor() : kind.equals("talk") ? new DialogActor()
						: kind.equals("trigger") ? new TriggerActor(0) : kind.equals("main") ? new TriggerActor(1) : new Actor();
				a.props = shorts(w, 1, 24);
				list.add(a);
			}
		}
		in.close();
		texts = textList.toArray(new String[0]);
		textSigns = signList.toArray(new short[0][]);
		actors = list.toArray(new Actor[0]);
		friendIds = new int[actors.length];
		foeIds = new int[actors.length];
		friendCount = foeCount = 0;
		for (int i = 0; i < actors.length; i++) {
			Actor a = actors[i];
			a.init();
			if (a instanceof AttackActor)
				a.loadLevel((short) Math.min(unitLevels[a.props[12]], 2), true);
			if (a.isFriendly())
				friendIds[friendCount++] = i;
			else if (a.isHostile())
				foeIds[foeCount++] = i;
			if (hero == null && a instanceof Hero)
				hero = (Hero) a;
		}
		heroes = new Hero[] { hero };
	}

	private static short[] shorts(String[] w, int from, int n) {
		short[] v = new short[n];
		for (int i = 0; i < n && from + i < w.length; i++)
			v[i] = Short.parseShort(w[from + i]);
		return v;
	}

	// Byte code: the command count, then each command's number and parameters in scriptParamSizes' bytes.
	private static byte[] encodeScript(String[] w, int from) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0);
		int count = 0;
		for (int i = from; i < w.length; count++) {
			int cmd = Integer.parseInt(w[i++]);
			out.write(cmd);
			for (byte size : scriptParamSizes[cmd]) {
				int v = Integer.parseInt(w[i++]);
				for (int k = size; --k >= 0;)
					out.write(v >> (8 * k));
			}
		}
		byte[] data = out.toByteArray();
		data[0] = (byte) count;
		return data;
	}

	static void startLevel() {
		challenge = false;
		ChallengeRecord.instance.reset();
		ChallengeRecord.instance.score = 0;
		SceneManager.entries = new Effect[SceneManager.entries.length];
		mainScript = null;
		mainTrigger = null;
		mainText = null;
		hero = null;
		variables = new short[variables.length];
		try {
			loadLevel(LEVEL);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		InputState.reset();
		setState(STATE_PLAYING);
	}

	private static void update() {
		if (state != STATE_PLAYING || SceneManager.state != SceneManager.NONE)
			return;
		for (int i = 0; i < cooldownTimers.length; i++) {
			if (cooldownTimers[i] > 0)
				cooldownTimers[i]--;
		}
		if (mainScript != null) {
			runMainScript();
		} else {
			for (int i = 0; i < actors.length; i++) {
				if (!actors[i].activate())
					break;
			}
			for (int i = 0; i < actors.length; i++) {
				Actor a = actors[i];
				if (a.props[3] == 3)
					continue;
				if (a.props[3] == 0)
					a.tick();
				else
					a.act();
				a.updateFrame();
				a.nextFrame();
				if (a.isHostile() && a.props[8] < 0) {
					a.setState((short) 3);
					ChallengeRecord.instance.lives--;
				}
			}
			SceneManager.update();
		}
		Camera.follow(hero, levelWidth, levelHeight);
		boolean foesLeft = false;
		for (int i = 0; i < foeCount; i++)
			foesLeft |= actors[foeIds[i]].props[3] != 3;
		if (ChallengeRecord.instance.lives <= 0)
			endLevel(STATE_LOST);
		else if (!foesLeft)
			endLevel(STATE_WON);
	}

	private static void endLevel(byte s) {
		setState(s);
		saveRecord(SAVE, 1);
		ApiFacade.report(CMIDlet.midlet, "0", ChallengeRecord.instance.score);
		if (challenge)
			CommunitySdk.getInstance().commitChallengeScore(ChallengeRecord.instance.score);
		challenge = false;
	}

	static void beaten(Actor a) {
		a.setState((short) 3);
		if (a.isHostile()) {
			addMoney(a.props[12]);
			ChallengeRecord.instance.score += a.props[12];
		}
	}

	// Skill i hits every foe, then waits out its cooldown.
	static void useSkill(int i) {
		if (skillFlags[i] != 1 || cooldownTimers[i] > 0)
			return;
		for (int k = 0; k < foeCount; k++) {
			Actor a = actors[foeIds[k]];
			if (a.isTargetable())
				a.applyEffect((byte) 0, SKILL_POWER * (i + 1), (short) 0);
		}
		cooldownTimers[i] = cooldowns[i];
	}

	// One step of the main script: a line (command 10) waits for the fire key, 26 pauses, 16 changes a variable.
	private static void runMainScript() {
		if (mainScriptStep < 0) {
			mainPos = 1;
			mainScriptStep = 0;
			mainWait = 0;
		}
		if (mainText != null) {
			if (!InputState.isKeyPressed(InputState.FIRE))
				return;
			mainText = null;
			InputState.reset();
		}
		if (mainWait > 0) {
			mainWait--;
			return;
		}
		if (mainScriptStep >= mainScript[0]) {
			mainScript = null;
			mainTrigger.runState = -1;
			return;
		}
		mainScriptStep++;
		byte cmd = mainScript[mainPos++];
		int[] p = new int[scriptParamSizes[cmd].length];
		for (int i = 0; i < p.length; i++) {
			p[i] = MathUtil.readInt(mainScript, mainPos, scriptParamSizes[cmd][i]);
			mainPos += scriptParamSizes[cmd][i];
		}
		if (cmd == 10) {
			mainText = getText(p[4]);
		} else if (cmd == 26) {
			mainWait = p[0] / FRAME_MS;
		} else if (cmd == 16) {
			variables[p[0]] = (short) (p[1] == 0 ? variables[p[0]] + p[2] : p[1] == 1 ? p[2] : MathUtil.random(p[2]));
		}
	}

	public static byte[] findScript(short id) {
		return scripts[id];
	}

	public static boolean canStartDialog(DialogActor d) {
		return mainScript == null;
	}

	public static String getText(int i) {
		return texts[i];
	}

	// Triples {position, tag type, tag value} of a text's tags.
	public static short[] getTextSigns(int i) {
		return textSigns[i];
	}

	public static int getSignColor(int v) {
		return new int[] { 0x765608, 0xE03030, 0x3060FF }[v];
	}

	public static Font getSignFont(int v) {
		return GameConstants.FONT_SMALL;
	}

	// Tag values above 0 are bold.
	public static void setFontBI(Graphics g, Font font, int v) {
		g.setFont(v > 0 ? FONT_BOLD : font);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		if (paying)
			return true;
		int mask = InputState.maskOf(keyCode);
		if (SceneManager.state == SceneManager.SHOP) {
			shopIndex = move(shopIndex, mask, GameData.purchaseNames.length);
			if (mask == InputState.FIRE)
				GameData.purchase((byte) shopIndex, true);
		} else if (state == STATE_MENU) {
			menuIndex = move(menuIndex, mask, GameData.menuTexts.length);
			if (mask == InputState.FIRE)
				choose(menuIndex);
		} else if (state == STATE_PLAYING) {
			InputState.keyDown(mask);
			if (keyCode >= KeyEvent.KEYCODE_1 && keyCode <= KeyEvent.KEYCODE_3)
				useSkill(keyCode - KeyEvent.KEYCODE_1);
		} else if (mask == InputState.FIRE) {
			setState(STATE_MENU);
		}
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		InputState.keyUp(InputState.maskOf(keyCode));
		return true;
	}

	// A tap on a row of the menu or shop chooses it; a tap on a level's end goes back to the menu.
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() != MotionEvent.ACTION_UP || paying)
			return true;
		int row = listRow((int) (e.getY() * 320 / getHeight()));
		if (SceneManager.state == SceneManager.SHOP) {
			if (row >= 0 && row < GameData.purchaseNames.length)
				GameData.purchase((byte) (shopIndex = row), true);
		} else if (state == STATE_MENU) {
			if (row >= 0 && row < GameData.menuTexts.length)
				choose(menuIndex = row);
		} else if (state != STATE_PLAYING) {
			setState(STATE_MENU);
		}
		return true;
	}

	private static int move(int index, int mask, int count) {
		return mask == InputState.UP ? (index + count - 1) % count : mask == InputState.DOWN ? (index + 1) % count : index;
	}

	// Menu: 0 play, 1 shop, 2 community, 3 more games.
	private static void choose(int item) {
		switch (item) {
		case 0:
			startLevel();
			break;
		case 1:
			shopIndex = 0;
			SceneManager.setState(SceneManager.SHOP);
			break;
		case 2:
			ApiFacade.start(CMIDlet.midlet);
			break;
		case 3:
			ApiFacade.init(CMIDlet.midlet);
			break;
		}
	}

	private static void back() {
		if (paying)
			return;
		if (SceneManager.state != SceneManager.NONE)
			SceneManager.setState(SceneManager.NONE);
		else if (state == STATE_MENU)
			CMIDlet.midlet.destroyApp(true);
		else
			setState(STATE_MENU);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.scale(getWidth() / 480f, getHeight() / 320f);
		paint(new Graphics(canvas));
		canvas.restore();
	}

	static void paint(Graphics g) {
		g.setColor(0x203040);
		g.fillRect(0, 0, 480, 320);
		g.setFont(GameConstants.FONT_LARGE);
		if (state == STATE_MENU) {
			drawList(g, GameData.menuTexts, menuIndex);
		} else if (state == STATE_PLAYING) {
			drawLevel(g);
		} else if (state == STATE_WON || state == STATE_LOST) {
			g.setColor(0xFFFFFF);
			g.drawString(GameData.messages[state - STATE_WON], 240, 140, 17);
			g.drawString(String.valueOf(ChallengeRecord.instance.score), 240, 170, 17);
		}
		if (SceneManager.state == SceneManager.SHOP) {
			String[] rows = new String[GameData.purchaseNames.length];
			for (int i = 0; i < rows.length; i++)
				rows[i] = GameData.purchaseNames[i] + (GameData.purchased[i] ? " *" : "");
			drawList(g, rows, shopIndex);
		}
		if (paying) {
			g.setColor(0xFFFFFF);
			g.drawString(GameData.messages[2], 240, 300, 17);
		}
	}

	private static int listRow(int y) {
		return y < 20 ? -1 : (y - 20) / 34;
	}

	// Rows of 34 px from y 20; the chosen one light with dark text, the others dark with light text.
	private static void drawList(Graphics g, String[] rows, int chosen) {
		for (int i = 0; i < rows.length; i++) {
			g.setColor(i == chosen ? 0xFFD040 : 0x405870);
			g.fillRect(120, 22 + i * 34, 240, 30);
			g.setColor(i == chosen ? 0x202020 : 0xFFFFFF);
			g.drawString(rows[i], 240, 28 + i * 34, 17);
		}
	}

	private static void drawLevel(Graphics g) {
		int cx = Camera.getX(), cy = Camera.getY();
		g.setColor(0x507040);
		g.fillRect(0, 0, 480, 320);
		for (int i = 0; i < actors.length; i++) {
			if (actors[i].props[3] != 3)
				actors[i].draw(g, actors[i].props[8] - cx, actors[i].props[9] - cy);
		}
		for (int i = 0; i < SceneManager.entries.length; i++) {
			if (SceneManager.entries[i] != null)
				SceneManager.entries[i].draw(g);
		}
		for (int i = 0; i < actors.length; i++) {
			if (actors[i] instanceof DialogActor)
				((DialogActor) actors[i]).drawBubble(g);
		}
		g.setFont(GameConstants.FONT_SMALL);
		g.setColor(0xFFFFFF);
		g.drawString(money + "  " + ChallengeRecord.instance.lives + "  " + ChallengeRecord.instance.score, 4, 4, 20);
		if (mainText != null) {
			g.setColor(0x202020);
			g.fillRect(10, 260, 460, 50);
			g.setColor(0xFFFFFF);
			g.drawString(mainText, 20, 268, 20);
		}
	}
}
