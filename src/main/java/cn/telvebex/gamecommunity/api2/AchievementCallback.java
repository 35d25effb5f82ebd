package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.callback.TextCallback;

/**
 * 成就列表回调
 */
public abstract class AchievementCallback extends TextCallback {

    public abstract void onLoaded(List<Achievement> achievements);

}
