/*
 * Stand-in for the J2ME Image (obfuscated name d; its real name is not in the code) over an Android Bitmap.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class d {
	final Bitmap bitmap;

	private d(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** createImage(width, height): a mutable, white image */
	public static d a(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFFFFFFFF);
		return new d(bitmap);
	}

	/** getGraphics */
	public Graphics a() {
		return new Graphics(new Canvas(bitmap));
	}
}
