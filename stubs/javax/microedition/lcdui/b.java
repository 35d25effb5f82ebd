/*
 * Stand-in for the J2ME Font (obfuscated name b) over android.graphics.Paint, with MIDP's face/style/size values.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

public class b {
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private b(int face, int style, int size) {
		Typeface family = face == 32 ? Typeface.MONOSPACE : Typeface.DEFAULT;
		paint.setTypeface(Typeface.create(family, style & 3));
		paint.setUnderlineText((style & 4) != 0);
		paint.setTextSize(size == 8 ? 12 : size == 16 ? 20 : 16);
	}

	/** getFont(face, style, size) */
	public static b a(int face, int style, int size) {
		return new b(face, style, size);
	}

	/** getHeight */
	public int c() {
		return paint.getFontMetricsInt(null);
	}

	/** getBaselinePosition */
	public int d() {
		return -paint.getFontMetricsInt().ascent;
	}

	/** stringWidth */
	public int a(String s) {
		return (int) Math.ceil(paint.measureText(s));
	}

	/** charWidth */
	public int a(char ch) {
		return a(String.valueOf(ch));
	}
}
