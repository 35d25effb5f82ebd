package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.callback.TextCallback;

/**
 * 排行榜分类回调
 */
public abstract class CategoryLoadCallback extends TextCallback {

    public abstract void onLoaded(List categories);

}
