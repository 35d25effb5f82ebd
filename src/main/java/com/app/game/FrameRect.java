/*
 * Stores a rectangle as short fields, with right and bottom computed as origin plus size; each int
 * is cast to short, so values above 32767 wrap.
 */
package com.app.game;

public class FrameRect {

	short left;
	short top;
	short right;
	short bottom;
	short width;
	short height;
	
	public FrameRect(int p_left, int p_top, int p_width, int p_height) {
		this.left = (short)p_left;
		this.top = (short)p_top;
		this.right = (short)(p_left + p_width);
		this.bottom = (short)(p_top + p_height);
		this.width = (short)p_width;
		this.height = (short)p_height;
	}

}
