/*
 * Dispatches AdvertisementView work on the handler's thread by message code: 0 starts the timer, 1
 * reapplies the top margin, 2 shows msg.obj as a toast and then advances, and every other code
 * advances to the next ad.
 */
package cn.telvebex.gamecommunity.view;

import android.os.Handler;
import android.os.Message;

import cn.telvebex.gamecommunity.util.CommonUtil;

class AdvertisementHandler extends Handler {

    final AdvertisementView view;

    AdvertisementHandler(AdvertisementView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                view.startTimer(); // 初始化启动时钟
                break;
            case 1:
                view.applyTopMargin(); // 处理上拉/下拉变化
                break;
            case 2:
                CommonUtil.showToastMessage(view.context, msg.obj.toString());
                // 提示后继续执行 default
            default:
                view.showNextAd(); // 循环显示广告
                break;
        }
    }

}
