/*
 * Stand-in for the J2ME Image over an Android Bitmap.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Image {
	final Bitmap bitmap;

	private Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** A mutable, white image. */
	public static Image createImage(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFFFFFFFF);
		return new Image(bitmap);
	}

	public Graphics getGraphics() {
		return new Graphics(new Canvas(bitmap));
	}
}
