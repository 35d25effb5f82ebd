/*
 * Runs on its own thread to fetch icons still missing for one menu entry. It looks up the category
 * under cacheKey and under cacheKey plus _FOCUS in the SDK cache. Each entry it finds with no icon
 * data is passed to Category.loadIcon, which reports to the view's callbackHandler.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api.CommunitySdk;

class FuncMenuIconLoadThread extends Thread {

    final FuncMenuView view;
    private final String cacheKey;

    FuncMenuIconLoadThread(FuncMenuView view, String cacheKey) {
        this.view = view;
        this.cacheKey = cacheKey;
    }

    @Override
    public void run() {
        Category category = CommunitySdk.cache.get(cacheKey);
        if (category != null && category.getIconData() == null) {
            Category.loadIcon(view.context, view.callbackHandler, category);
        }
        category = CommunitySdk.cache.get(cacheKey + "_FOCUS");
        if (category != null && category.getIconData() == null) {
            Category.loadIcon(view.context, view.callbackHandler, category);
        }
    }

}
