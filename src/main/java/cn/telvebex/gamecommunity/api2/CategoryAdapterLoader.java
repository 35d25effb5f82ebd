/*
 * Icon callback for a category shown in a list. On success it stores the bitmap as PNG bytes,
 * saves the category to the database, reports it to the adapter, refreshes the list and clears the
 * loading flag. On failure it only clears the flag, so a later loadIcon call can try again.
 */
package cn.telvebex.gamecommunity.api2;

import android.content.Context;
import android.graphics.Bitmap;

import cn.telvebex.gamecommunity.adapter.BaseListAdapter;
import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;

class CategoryAdapterLoader implements IconCallback {

  private final Category category;
  private final Context context;
  private final BaseListAdapter adapter;

  CategoryAdapterLoader(Category category, Context context, BaseListAdapter adapter) {
    this.category = category;
    this.context = context;
    this.adapter = adapter;
  }

  @Override
  public void onSuccess(Object icon) {
    category.setIconData(CommonUtil.compressToPng((Bitmap) icon));
    GameCommunityDbHelper helper = GameCommunityDbHelper.getInstance(context);
    helper.updateCategory(category);
    adapter.onChallengeTypeLoaded(category);
    adapter.notifyDataSetChanged();
    category.loading = false;
  }

  @Override
  public void onFailure(String errorMsg) {
    category.loading = false;
  }

}
