/*
 * Shared fonts, layout numbers and text tables. The fonts use MIDP constants: a small plain system
 * font, a medium bold system font and a large bold proportional font. Line spacing and the
 * baseline offset are derived from the small font, so they follow the device's font metrics.
 */
package com.app.game;

import javax.microedition.lcdui.Font;

public final class GameConstants {
    public static final Font FONT_SMALL = Font.getFont(0, 0, 8);
    public static final Font FONT_LARGE = Font.getFont(0, 1, 0);
    public static final Font FONT_TITLE = Font.getFont(64, 1, 16);
    /**
     * A rectangle given as x, y, width, height.
     */
    public static final int[] SCREEN_SIZE = new int[]{0, 0, 480, 320};
    /**
     * One pixel less than the small font's height; drawText adds it for each wrapped line.
     */
    public static final int LINE_GAP = FONT_SMALL.getHeight() - 1;
    public static final int EMPTY_WIDTH = FONT_SMALL.stringWidth("");
    private static final int FONT_ASCENT = FONT_SMALL.getBaselinePosition();
    /**
     * The baseline position minus half the line gap, e.g. ascent 12 and gap 15 give 12 - 7 = 5.
     */
    public static final int TEXT_BASELINE = FONT_ASCENT - (LINE_GAP >> 1);
    public static final String[] itemNames = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",};
    public static String indent = "  ";
    /**
     * Two entries with identical text.
     */
    public static String[][] storyTexts = {{"\u6218\u4e89\u7ec8\u4e8e\u7ed3\u675f\u4e86\u3002\u5e1d\u56fd\u5343\u5e74\u96be\u5f97\u4e00\u9047\u7684\u5185\u6218\u4e5f\u7ec8\u4e8e\u544a\u7ec8\u3002\u5361\u624e\u5c14\u5c06\u4e00\u8f88\u5b50\u88ab\u5173\u5728\u5e1d\u56fd\u7684\u76d1\u7262\u91cc\uff0c\u7b49\u5f85\u4ed6\u7684\u5c06\u4f1a\u662f\u65e0\u5c3d\u7684\u6df1\u6e0a\u4e0e\u60e9\u7f5a\u3002\u5e1d\u56fd\u4e07\u5c81\u3002\u5e1d\u56fd\u4e0a\u5c06\uff0c\u5361\u5948\u5e0c\u5c14\uff0c\u8bb0\u6458\u81ea\u300a\u52c7\u6562\u4e0e\u9c9c\u8840\u2014\u2014\u7ec8\u7ae0\u300b"}, {"\u6218\u4e89\u7ec8\u4e8e\u7ed3\u675f\u4e86\u3002\u5e1d\u56fd\u5343\u5e74\u96be\u5f97\u4e00\u9047\u7684\u5185\u6218\u4e5f\u7ec8\u4e8e\u544a\u7ec8\u3002\u5361\u624e\u5c14\u5c06\u4e00\u8f88\u5b50\u88ab\u5173\u5728\u5e1d\u56fd\u7684\u76d1\u7262\u91cc\uff0c\u7b49\u5f85\u4ed6\u7684\u5c06\u4f1a\u662f\u65e0\u5c3d\u7684\u6df1\u6e0a\u4e0e\u60e9\u7f5a\u3002\u5e1d\u56fd\u4e07\u5c81\u3002\u5e1d\u56fd\u4e0a\u5c06\uff0c\u5361\u5948\u5e0c\u5c14\uff0c\u8bb0\u6458\u81ea\u300a\u52c7\u6562\u4e0e\u9c9c\u8840\u2014\u2014\u7ec8\u7ae0\u300b"},};
    public static final String[] hintLabels = {"", "", "", "", "", "",};
    public static final String[] menuLabels = {"", "", "", "", "", "", "",};
}
