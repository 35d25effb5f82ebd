/*
 * Receives loaded Category icons on the handler's thread and sets each decoded bitmap on the
 * matching bottom menu icon of FuncMenuView. The icon is chosen by the category key.
 */
package cn.telvebex.gamecommunity.view;

import android.os.Handler;
import android.os.Message;

import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.util.CommonUtil;

class FuncMenuIconHandler extends Handler {

    final FuncMenuView view;

    FuncMenuIconHandler(FuncMenuView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages without a Category payload are dropped; the null test only shortcuts the
        // instanceof, which is already false for null.
        if (msg.obj == null || !(msg.obj instanceof Category)) {
            return;
        }
        Category category = (Category) msg.obj;
        // A key other than INTERACTION, USERHOME or STROLL leaves every icon unchanged.
        if ("INTERACTION".equals(category.getKey())) {
            view.interactionIcon
                    .setImageBitmap(CommonUtil.decodeBitmap(category.getIconData()));
        } else if ("USERHOME".equals(category.getKey())) {
            view.userIcon
                    .setImageBitmap(CommonUtil.decodeBitmap(category.getIconData()));
        } else if ("STROLL".equals(category.getKey())) {
            view.gameIcon
                    .setImageBitmap(CommonUtil.decodeBitmap(category.getIconData()));
        }
    }

}
