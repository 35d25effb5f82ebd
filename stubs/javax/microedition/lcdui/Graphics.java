/*
 * Stand-in for the J2ME Graphics over android.graphics.Canvas, with MIDP's anchors
 * (1 HCENTER, 2 VCENTER, 4 LEFT, 8 RIGHT, 16 TOP, 32 BOTTOM, 64 BASELINE).
 */
package javax.microedition.lcdui;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Graphics {
	private final Canvas canvas;
	private final Paint fill = new Paint();
	private int color;
	private Font font = Font.getFont(0, 0, 0);

	public Graphics(Canvas canvas) {
		this.canvas = canvas;
		setColor(0);
	}

	/** setColor(0xRRGGBB) */
	public void setColor(int rgb) {
		color = rgb & 0xFFFFFF;
		fill.setColor(0xFF000000 | color);
	}

	public int getColor() {
		return color;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public Font getFont() {
		return font;
	}

	public void fillRect(int x, int y, int width, int height) {
		canvas.drawRect(x, y, x + width, y + height, fill);
	}

	public void drawString(String s, int x, int y, int anchor) {
		Paint p = font.paint;
		p.setColor(0xFF000000 | color);
		x -= (anchor & 1) != 0 ? font.stringWidth(s) / 2 : (anchor & 8) != 0 ? font.stringWidth(s) : 0;
		y += (anchor & 16) != 0 ? font.getBaselinePosition() : (anchor & 32) != 0 ? font.getBaselinePosition() - font.getHeight() : 0;
		canvas.drawText(s, x, y, p);
	}

	public void drawChar(char ch, int x, int y, int anchor) {
		drawString(String.valueOf(ch), x, y, anchor);
	}

	public void drawImage(Image image, int x, int y, int anchor) {
		int w = image.bitmap.getWidth(), h = image.bitmap.getHeight();
		x -= (anchor & 1) != 0 ? w / 2 : (anchor & 8) != 0 ? w : 0;
		y -= (anchor & 2) != 0 ? h / 2 : (anchor & 32) != 0 ? h : 0;
		canvas.drawBitmap(image.bitmap, x, y, null);
	}
}
