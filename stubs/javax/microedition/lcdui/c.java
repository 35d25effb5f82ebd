/*
 * Stand-in for the J2ME Graphics (obfuscated name c) over android.graphics.Canvas, with MIDP's anchors
 * (1 HCENTER, 2 VCENTER, 4 LEFT, 8 RIGHT, 16 TOP, 32 BOTTOM, 64 BASELINE).
 */
package javax.microedition.lcdui;

import android.graphics.Canvas;
import android.graphics.Paint;

public class c {
	private final Canvas canvas;
	private final Paint fill = new Paint();
	private int color;
	private Font font = Font.getFont(0, 0, 0);

	public c(Canvas canvas) {
		this.canvas = canvas;
		a(0);
	}

	/** setColor(0xRRGGBB) */
	public void a(int rgb) {
		color = rgb & 0xFFFFFF;
		fill.setColor(0xFF000000 | color);
	}

	/** getColor */
	public int a() {
		return color;
	}

	/** setFont */
	public void a(Font font) {
		this.font = font;
	}

	/** getFont */
	public Font b() {
		return font;
	}

	/** fillRect */
	public void a(int x, int y, int width, int height) {
		canvas.drawRect(x, y, x + width, y + height, fill);
	}

	/** drawString */
	public void a(String s, int x, int y, int anchor) {
		Paint p = font.paint;
		p.setColor(0xFF000000 | color);
		x -= (anchor & 1) != 0 ? font.stringWidth(s) / 2 : (anchor & 8) != 0 ? font.stringWidth(s) : 0;
		y += (anchor & 16) != 0 ? font.getBaselinePosition() : (anchor & 32) != 0 ? font.getBaselinePosition() - font.getHeight() : 0;
		canvas.drawText(s, x, y, p);
	}

	/** drawChar */
	public void a(char ch, int x, int y, int anchor) {
		a(String.valueOf(ch), x, y, anchor);
	}

	/** drawImage */
	public void a(d image, int x, int y, int anchor) {
		int w = image.bitmap.getWidth(), h = image.bitmap.getHeight();
		x -= (anchor & 1) != 0 ? w / 2 : (anchor & 8) != 0 ? w : 0;
		y -= (anchor & 2) != 0 ? h / 2 : (anchor & 32) != 0 ? h : 0;
		canvas.drawBitmap(image.bitmap, x, y, null);
	}
}
