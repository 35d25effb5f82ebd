package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.callback.TextCallback;

/**
 * 回复列表回调
 */
public abstract class ReplyListResultCallback extends TextCallback {

    /**
     * topical is null when the server leaves the topic out of the reply page.
     */
    public abstract void onReplyListLoaded(TopicalData topical, List replies, int pageCount, int currentPage,
            long totalCount);

}
