/*
 * Static entry points that forward straight to CommunitySdk: starting it with or without explicit
 * parameters, opening the child community, and committing one score for a user.
 */
package cn.telvebex.gamecommunity.api;

import android.app.Activity;
import android.content.Context;

/**
 * Sdk对外接口的入口，包括Sdk启动、上报数据、打开社区等。
 * 
 */
public class ApiFacade {

    public static void start(Activity act) {
        CommunitySdk.start2(act);
    }

    public static void startWithParams(Activity act, String markeId, String appKey, String hostName,
            String localId, String originalId) {
        CommunitySdk.init(act, markeId, appKey, hostName, localId, originalId);
    }

    /**
     * 打开社区
     */
    public static void init(Context ctx) {
        // Opens the community screen; the SDK setup call CommunitySdk.init is reached through
        // startWithParams, not through this method.
        CommunitySdk.openChildCommunity(ctx);
    }

    /**
     * 上报单个排行榜数据
     */
    public static void report(Context ctx, String userId, long score) {
        CommunitySdk.getInstance().commitScore(ctx, userId, score);
    }

}
