/*
 * Process-wide settings: mutable strings that callers may assign, shared date formats, and
 * drawable resource IDs looked up once when the class is initialized.
 */
package cn.telvebex.gamecommunity.util;

import java.text.DateFormat;

/**
 * The icon IDs come from ResourceUtil.getDrawableId during static initialization, so
 * ResourceUtil.init must run before any use of this class; otherwise they stay 0 for the life of
 * the process. The DateFormat instances are shared and DateFormat is not synchronized, so
 * concurrent threads need their own locking.
 */
public class GcConfig {

    /**
     * User-Agent，默认为空。
     */
    public static String userAgent = "";

    /**
     * channelId，默认为空
     */
    public static String channelId = "";

    /**
     * 游戏版本，默认为空。
     */
    public static String appVersion = "";

    /**
     * 默认网络类型，默认为 internet。
     */
    public static String defaultNetworkType = "internet";

    /**
     * dateFormat
     */
    public static final DateFormat dateFormat = CommonUtil.createDateFormat("yyyy-MM-dd");

    /**
     * shortDateFormat
     */
    public static final DateFormat shortDateFormat = CommonUtil.createDateFormat("yy-MM-dd");

    /**
     * monthDayFormat
     */
    public static final DateFormat monthDayFormat = CommonUtil.createDateFormat("MM-dd");

    /**
     * dateTimeFormat
     */
    public static final DateFormat dateTimeFormat = CommonUtil.createDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * timeOnlyFormat
     */
    public static final DateFormat timeOnlyFormat = CommonUtil.createDateFormat("HH:mm:ss");

    /**
     * 默认头像的资源 ID。
     */
    public static final int defaultIconRes = ResourceUtil.getDrawableId("gc_default_icon");

    /**
     * 游戏默认头像的资源 ID。
     */
    public static final int gameDefaultIconRes = ResourceUtil.getDrawableId("gc_game_default_icon");

    /**
     * 默认open图标的资源 ID。
     */
    public static final int openIconRes = ResourceUtil.getDrawableId("gc_icon_open");

    /**
     * menu默认状态的资源 ID。
     */
    public static final int menuDefaultRes = ResourceUtil.getDrawableId("gc_menu_default");

}
