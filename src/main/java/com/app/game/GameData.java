/*
 * Loads the game's fixed tables from the resource ms.bin and the purchase flags from a stored
 * record, and runs the purchase flow. All state is static and is filled by init. purchase records
 * the chosen index, sets CGame.paying and saves the scene state. applyPurchaseReward or
 * applyItemEffect then acts on that same index, clears paying and returns to the saved scene. save
 * writes the flags back in the layout that loadState reads.
 */
package com.app.game;

import android.content.BroadcastReceiver;

import com.cl.def.cm.monkey.CMIDlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class GameData {
	private static String[] xorKeys;
	private static String[] encodedStrings;
	private static String[] decodedStrings;
	public static String[] messages;
	private static String[] stringTable;
	private static String[] labels;
	public static String[] menuTexts;
	public static String[] hintTexts;
	private static int[] levelIndices;
	private static int[] levelCosts;
	private static int[] itemPrices;
	private static int[] itemCounts;
	private static int[] itemLimits;
	public static boolean dataLoaded;

	// Each byte of str is XORed with every byte of key in turn.
	private static final String xorString(String str, String key) {
		byte[] sData = str.getBytes();
		byte[] kData = key.getBytes();
		// XOR is associative, so the net effect is one mask byte: key bytes 0x01 and 0x03 give a
		// mask of 0x02, and a key byte that appears twice cancels itself out.
		for (int i = 0; i < sData.length; i++) {
			for (int j = 0; j < kData.length; j++) {
				sData[i] = (byte) (sData[i] ^ kData[j]);
			}
		}
		return new String(sData);
	}

	public static GameData instance;
	private static boolean initDone = false;
	static cn.telvebex.gamebilling.b.n billingCallback = new BillingListener();
	static String[] productIds = {"","","","","","","",""};

	public static int currentIndex = 0;
	private GameData() {
	}
	/**
	 * Must run before any table or flag is read, because every array here stays null until loadAll
	 * fills it.
	 */
	public static void init() {
		instance = new GameData();
		instance.loadAll();
	}

	/**
	 * Each section of ms.bin is an int count followed by that many entries, and the sections are
	 * read in a fixed order, so the resource must be written in exactly this order. If an
	 * exception is thrown, every later table stays null.
	 */
	private void loadTables() {
		try {
			DataInputStream dis = CGame.openResource("ms.bin");
			int count = dis.readInt();
			xorKeys = new String[count];
			for (int i = 0; i < count; i++) {
				xorKeys[i] = dis.readUTF();
			}

			count = dis.readInt();
			encodedStrings = new String[count];
			decodedStrings = new String[count];
			for (int i = 0; i < count; i++) {
				encodedStrings[i] = dis.readUTF();
				// The i-th key is the text that gets XORed, with the i-th encoded string as its
				// key. This needs at least as many keys as encoded strings; otherwise the array
				// index throws and the remaining tables are not loaded.
				decodedStrings[i] = xorString(xorKeys[i],
						encodedStrings[i]);
			}

			count = dis.readInt();
			stringTable = new String[count];
			for (int i = 0; i < count; i++) {
				stringTable[i] = dis.readUTF();
			}

			count = dis.readInt();
			levelIndices = new int[count];
			for (int i = 0; i < count; i++) {
				levelIndices[i] = dis.readInt();
			}

			count = dis.readInt();
			levelCosts = new int[count];
			for (int i = 0; i < count; i++) {
				levelCosts[i] = dis.readInt();
			}

			count = dis.readInt();
			itemPrices = new int[count];
			for (int i = 0; i < count; i++) {
				itemPrices[i] = dis.readInt();
			}

			count = dis.readInt();
			itemCounts = new int[count];
			for (int i = 0; i < count; i++) {
				itemCounts[i] = dis.readInt();
			}

			count = dis.readInt();
			itemLimits = new int[count];
			for (int i = 0; i < count; i++) {
				itemLimits[i] = dis.readInt();
			}

			count = dis.readInt();
			labels = new String[count];
			for (int i = 0; i < count; i++) {
				labels[i] = dis.readUTF();
			}

			count = dis.readInt();
			menuTexts = new String[count];
			for (int i = 0; i < count; i++) {
				menuTexts[i] = dis.readUTF();
			}

			count = dis.readInt();
			hintTexts = new String[count];
			for (int i = 0; i < count; i++) {
				hintTexts[i] = dis.readUTF();
			}

			count = dis.readInt();
			messages = new String[count];
			for (int i = 0; i < count; i++) {
				messages[i] = dis.readUTF();
			}

			// A single boolean ends the resource, after the last string table.
			dataLoaded = dis.readBoolean();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	public static String[][] itemNames = new String[8][2];
	public static String[][] itemDescriptions = new String[8][2];
	public static byte purchaseIndex = 0;
	public static boolean[] purchased = new boolean[8];
	public static boolean restored = false;
	private static int lastSelected = -1;
	private static int initialValue = 6;
	private static int fallbackValue = 7;
	/**
	 * Grants the reward for the index that purchase stored. Indices outside 0 to 7 grant nothing,
	 * but paying is still cleared and the scene is still restored.
	 */
	public static void applyPurchaseReward() {
		switch (GameData.purchaseIndex) {
		case 0:
			CGame.addMoney(500);
			break;
		case 1:			
			ChallengeRecord.instance.reset();
			CGame.addMoney(500);
			break;
		case 2:
			CGame.addMoney(200);
			break;
		case 3:
			CGame.addMoney(200);
			break;
		case 4:
			CGame.addMoney(500);
			// Clears every cooldown and its timer, then records the change under the engine key,
			// as cases 6 and 7 also do.
			for (int i = 0; i < CGame.cooldowns.length; i++) {
				CGame.cooldowns[i] = 0;
				CGame.cooldownTimers[i] = 0;
			}
			CGame.saveRecord("def_monkeyDef_Engine", 1);
			break; 
		case 5:
			CGame.addMoney(100);
			break;
		case 6:
			for (int i = 0; i < CGame.unitLevels.length; i++) {
				if (CGame.unitLevels[i] < 1) {
					CGame.unitLevels[i] = 1;
				}
			}
			CGame.addMoney(300);
			CGame.saveRecord("def_monkeyDef_Engine", 1);
			break;
		case 7:
			CGame.addMoney(200);
			for (int i = 0; i < CGame.unitLevels.length; i++) {
				// Raises each unit to at least level 4: a unit at level 2 becomes 4, and one at
				// level 5 stays at 5.
				if (CGame.unitLevels[i] < 4) {
					CGame.unitLevels[i] = 4;
				}
			}
			for (int i = 0; i < CGame.skillFlags.length; i++) {
				CGame.skillFlags[i] = 1;
			}
			CGame.saveRecord("def_monkeyDef_Engine", 1);
			break;
		}
		// Ends the payment and returns to the state that purchase saved through
		// SceneManager.saveState.
		CGame.paying = false;
		SceneManager.setState(SceneManager.savedState);
		

	}
	/**
	 * Only indices 0 and 1 change the game state, to 2 and to 5; any other index just ends the
	 * payment.
	 */
	public static void applyItemEffect() {
		switch (GameData.purchaseIndex) {
		case 0:
			CGame.setState((byte) 2);
			break;
		case 1:
			CGame.setState((byte) 5);
			break;

		}
		CGame.paying = false;
		SceneManager.setState(SceneManager.savedState);
		
	}
	static long lastTime = 0;
	// Record 1 holds the restore flag, 8 purchase flags and 8 extra bytes.
	public static void save() {
	    byte[] bs;
	    int i;
	    javax.microedition.b.a store = null;
	    try {
	        store = javax.microedition.b.a.a("", false);
	    } catch (Exception e) {
	    }
		// If the first call returns null or throws, a second call with true is made, and a
		// one-byte array is passed before record 1 is written.
		if (store == null) {
			store = javax.microedition.b.a.a("", true);
			bs = new byte[1];
			store.a(bs, 0, 1);
		}
		try {
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			DataOutputStream dataStream = new DataOutputStream(byteStream);
			try {
				// Writes 17 bytes in all: the restored flag, the eight purchased flags, then the
				// eight extraData bytes.
				dataStream.writeBoolean(restored);
				for (i = 0; i < 8; i++) {
					dataStream.writeBoolean(purchased[i]);
				}
				for (i = 0; i < 8; i++) {
					dataStream.writeByte(extraData[i]);
				}
			} catch (IOException e) {
			}
			dataStream.close();
			byte[] data = byteStream.toByteArray();
			store.a(1, data , 0, data.length);
			store.b();
			byteStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With check true, an item already marked in purchased is refused and false is returned, and
	 * nothing else changes. Otherwise both branches take the same steps. purchaseId must be 0 to 7
	 * to index productIds.
	 */
	public static boolean purchase(byte purchaseId, boolean check) {
		// Clears the three status flags before each new attempt.
		failed = waiting = busy = false;
		if (!check) {
			GameData.purchaseIndex = purchaseId;
			CGame.paying = true;
			SceneManager.saveState();
			cn.telvebex.gamebilling.b.a.a(CMIDlet.midlet, true, true, productIds[purchaseId],
					billingCallback);
		} else {
			// The double negation reduces to purchased[purchaseId]: a true flag returns false
			// here.
			if (!(purchased[purchaseId] ? false : true)) {
				return false;
			}
			GameData.purchaseIndex = purchaseId;
			CGame.paying = true;
			SceneManager.saveState();
			cn.telvebex.gamebilling.b.a.a(CMIDlet.midlet, true, true, productIds[purchaseId],
					billingCallback);
		}
		return true;
	}
	static byte[] extraData = new byte[8];
	private static BroadcastReceiver receiver = new PayResultReceiver();
	static boolean busy = false;
	static boolean waiting = false;
	static boolean failed = false;
	private static byte mode = 0;
	static int slotCount = 8;
	static int slotIndex = 0;
	public static Vector listeners = new Vector(1);
	/**
	 * If the lookup gives null, the fields keep their defaults. A record shorter than 17 bytes
	 * stops the reads with an exception, and the fields read before that point keep their new
	 * values.
	 */
	private void loadState() {
	    int i;
	    DataInputStream dataStream;
	    javax.microedition.b.a store = javax.microedition.b.a.a("", false);
		try {
			if (store != null) {
			    byte[] data = store.a(1);
				dataStream = new DataInputStream(new ByteArrayInputStream(data));
				restored = dataStream.readBoolean();
				for (i = 0; i < 8; i++) {
					purchased[i] = dataStream.readBoolean();
				}
				for (i = 0; i < 8; i++) {
					extraData[i] = dataStream.readByte();
				}
				dataStream.close();
				store.b();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * Runs tables first, then state. Each step catches its own exceptions, so a failure in one
	 * does not skip the other.
	 */
	public void loadAll() {
		loadTables();
		loadState();
		return;
	}
	/**
	 * Holds eight entries, the same count as the purchase indices and the purchased flags.
	 */
	static String[] purchaseNames = new String[] { "buyLevel", "buyMoney",
			"buyColTime", "buyLife", "buyDouble", "buyDoubleSkill",
			"buyTeamBox", "buySkillBox" };
	static String[] purchaseTitles = new String[] { "", "", "", "", "",
			"", "", "" };
}
