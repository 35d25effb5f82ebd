/*
 * Icon callback for the ImageView overload of Category.loadIcon: it saves the bitmap as PNG bytes
 * on the category and in the database, then shows it in the view.
 */
package cn.telvebex.gamecommunity.api2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;

class CategoryIconViewLoader implements IconCallback {

  private final Category category;
  private final Context context;
  private final ImageView imageView;

  CategoryIconViewLoader(Category category, Context context, ImageView imageView) {
    this.category = category;
    this.context = context;
    this.imageView = imageView;
  }

  @Override
  public void onSuccess(Object icon) {
    Bitmap bitmap = (Bitmap) icon;
    category.setIconData(CommonUtil.compressToPng(bitmap));

    // 使用缓存
    GameCommunityDbHelper helper = GameCommunityDbHelper.getInstance(context);
    helper.updateCategory(category);

    // The view gets the downloaded bitmap itself, not one decoded back from the PNG bytes; a null
    // view only skips the display.
    if (imageView != null)
      imageView.setImageBitmap(bitmap);

    category.loading = false;
  }

  @Override
  public void onFailure(String error) {
    category.loading = false;
  }

}
