package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.callback.TextCallback;

/**
 * 提醒列表回调
 */
public abstract class RemindCallback extends TextCallback {

    public abstract void onLoaded(List reminds);

}
