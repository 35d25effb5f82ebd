package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.callback.TextCallback;

/**
 * 达人分类回调
 */
public abstract class ListResultCallback extends TextCallback {

    public abstract void onSuccess(List list);

}
