package com.app.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

public class MathUtil {
	private static final Random random = new Random();

	public static boolean contains(int px, int py, int x, int y, int w, int h) {
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	// Boxes are {x, y, w, h}.
	public static boolean intersects(short[] a, short[] b) {
		return a[0] < b[0] + b[2] && b[0] < a[0] + a[2] && a[1] < b[1] + b[3] && b[1] < a[1] + a[3];
	}

	// Direction on a 256-step circle: 0 right, 64 down, 128 left, 192 up.
	public static int direction(int dx, int dy) {
		return (int) Math.round(Math.atan2(dy, dx) * 128 / Math.PI) & 255;
	}

	public static int distance(int dx, int dy) {
		return (int) Math.sqrt(dx * dx + dy * dy);
	}

	public static int random(int n) {
		return n > 0 ? random.nextInt(n) : 0;
	}

	// Big-endian signed value of nBytes bytes.
	public static int readInt(byte[] buf, int pos, byte nBytes) {
		int v = buf[pos];
		for (int i = 1; i < nBytes; i++) {
			v = (v << 8) | (buf[pos + i] & 0xFF);
		}
		return v;
	}

	public static short[] readShorts(DataInputStream dis) throws IOException {
		short[] a = new short[dis.readShort()];
		for (int i = 0; i < a.length; i++) {
			a[i] = dis.readShort();
		}
		return a;
	}

	public static void writeShorts(short[] a, DataOutputStream dos) throws IOException {
		dos.writeShort(a.length);
		for (int i = 0; i < a.length; i++) {
			dos.writeShort(a[i]);
		}
	}
}
