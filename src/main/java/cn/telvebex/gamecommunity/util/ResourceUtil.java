/*
 * Resolves Android resource names to IDs within the app's own package, using the Resources and
 * package name saved by init. Until init runs, every lookup returns 0, the same value
 * getIdentifier returns for an unknown name, so 0 means not found either way.
 */
package cn.telvebex.gamecommunity.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourceUtil {

    private static Resources resources;
    private static String packageName;

    /**
     * Keeps only the Resources and package name, not the context itself; a later call replaces
     * both.
     */
    public static void init(Context context) {
        resources = context.getResources();
        packageName = context.getPackageName();
    }

    public static int getDrawableId(String drawableName) {
        // For example, gc_default_icon is looked up as a drawable in this package.
        return resources == null ? 0 : resources.getIdentifier(drawableName, "drawable", packageName);
    }

    public static Drawable getDrawable(String drawableName) {
        int drawableId;
        Drawable drawable = null;
        // The assignment inside the condition fetches the ID once; a missing name or uninitialized
        // state returns null instead of calling getDrawable with 0.
        if (resources != null && (drawableId = getDrawableId(drawableName)) != 0) {
            drawable = resources.getDrawable(drawableId);
        }
        return drawable;
    }

    public static int getLayoutId(String layoutName) {
        return resources == null ? 0 : resources.getIdentifier(layoutName, "layout", packageName);
    }

    public static int getColorId(String colorName) {
        return resources == null ? 0 : resources.getIdentifier(colorName, "color", packageName);
    }

    public static int getResourceId(String idName) {
        return resources == null ? 0 : resources.getIdentifier(idName, "id", packageName);
    }

    public static int getStringId(String strName) {
        return resources == null ? 0 : resources.getIdentifier(strName, "string", packageName);
    }

    public static int getDimenId(String dimenName) {
        return resources == null ? 0 : resources.getIdentifier(dimenName, "dimen", packageName);
    }

    public static int getArrayId(String arrName) {
        return resources == null ? 0 : resources.getIdentifier(arrName, "array", packageName);
    }

    public static int getStyleId(String styleName) {
        return resources == null ? 0 : resources.getIdentifier(styleName, "style", packageName);
    }
}
