/*
 * Stand-in for the J2ME Font over android.graphics.Paint, with MIDP's face/style/size values.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Font(int face, int style, int size) {
		Typeface family = face == 32 ? Typeface.MONOSPACE : Typeface.DEFAULT;
		paint.setTypeface(Typeface.create(family, style & 3));
		paint.setUnderlineText((style & 4) != 0);
		paint.setTextSize(size == 8 ? 12 : size == 16 ? 20 : 16);
	}

	public static Font getFont(int face, int style, int size) {
		return new Font(face, style, size);
	}

	public int getHeight() {
		return paint.getFontMetricsInt(null);
	}

	public int getBaselinePosition() {
		return -paint.getFontMetricsInt().ascent;
	}

	public int stringWidth(String s) {
		return (int) Math.ceil(paint.measureText(s));
	}

	public int charWidth(char ch) {
		return stringWidth(String.valueOf(ch));
	}
}
