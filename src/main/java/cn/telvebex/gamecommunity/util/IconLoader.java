/*
 * Adapts BaseLoadTask to an IconCallback. It supplies the URL and an empty request body, then
 * forwards a loaded bitmap to onSuccess or a failure message to onFailure, and does nothing when
 * the callback is null.
 */
package cn.telvebex.gamecommunity.util;

import android.graphics.Bitmap;

import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.task.BaseLoadTask;

class IconLoader extends BaseLoadTask {

  private final String url;
  private final IconCallback callback;

  IconLoader(String url, IconCallback callback) {
    super();
    this.url = url;
    this.callback = callback;
  }

  @Override
  public void onLoadFailed(String message) {
    if (callback != null) {
      callback.onFailure(message);
    }
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String getRequestData() {
    return "";
  }

  @Override
  public void onBitmapLoaded(Bitmap bitmap) {
    if (callback != null) {
      callback.onSuccess(bitmap);
    }
  }

}
