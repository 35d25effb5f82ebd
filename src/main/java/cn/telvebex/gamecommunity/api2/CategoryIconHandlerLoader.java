/*
 * Icon callback for the Handler overload of Category.loadIcon: it caches the icon as PNG bytes on
 * the category and in the database, then posts the category to the handler.
 */
package cn.telvebex.gamecommunity.api2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;

/**
 * 类别图标加载完成后缓存图标并通过Handler发出通知
 */
class CategoryIconHandlerLoader implements IconCallback {

  private final Category category;
  private final Context context;
  private final Handler handler;

  /**
   * @param handler
   *        传出Message的obj字段为{@link Category}对象, 通过target发送message
   */
  CategoryIconHandlerLoader(Category category, Context context, Handler handler) {
    this.category = category;
    this.context = context;
    this.handler = handler;
  }

  @Override
  public void onSuccess(Object icon) {
    category.setIconData(CommonUtil.compressToPng((Bitmap) icon));

    // 使用缓存
    GameCommunityDbHelper helper = GameCommunityDbHelper.getInstance(context);
    helper.updateCategory(category);

    // 通知Handler
    if (handler != null)
      handler.sendMessage(handler.obtainMessage(0, category));

    // Cleared last, after the database write and the message, so loadIcon stays blocked until the
    // whole update is done.
    category.loading = false;
  }

  @Override
  public void onFailure(String errorMsg) {
    // On failure nothing is cached or sent; clearing the flag lets a later loadIcon call retry.
    category.loading = false;
  }

}
