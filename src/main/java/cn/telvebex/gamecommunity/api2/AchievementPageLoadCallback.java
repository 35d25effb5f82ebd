package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.callback.TextCallback;

/**
 * 成就分页回调
 */
public abstract class AchievementPageLoadCallback extends TextCallback {

    public abstract void onPage(List list, int pageCount, int currentPage);

}
