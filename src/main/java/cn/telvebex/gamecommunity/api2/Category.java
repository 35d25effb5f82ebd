/*
 * Holds one category record (id, parent id, key, name, description, icon URL and cached icon
 * bytes) and starts its icon download. categorySchema pairs each schema key with an accessor, and
 * the key id maps to the categoryId field. The three loadIcon overloads share one protocol. When
 * the category is not already loading, they set loading to true and pass the icon URL to
 * CommonUtil.loadIcon with a loader. On success the loader stores PNG bytes, writes the category
 * to the database, notifies its target and clears loading; on failure it only clears loading.
 */
package cn.telvebex.gamecommunity.api2;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import cn.telvebex.gamecommunity.adapter.BaseListAdapter;
import cn.telvebex.gamecommunity.util.CommonUtil;

/**
 * Model类：类别
 */
public class Category extends BaseModel {

  String categoryId;
  String name;
  String description;
  /** 图标是否正在加载 */
  public boolean loading = false;
  /** 类别图片URL */
  String iconUrl;
  String parentId;
  String key;
  private byte[] iconData;

  public Category() {
  }

  /**
   * Builds a new descriptor on each call; CategorySchema.createModel supplies an empty Category
   * that these accessors fill.
   */
  public static EntityDescriptor categorySchema() {
    EntityDescriptor descriptor = new CategorySchema(Category.class, "category");
    descriptor.getAccessors().put("id", new CategoryIdAccessor());
    descriptor.getAccessors().put("parentId", new CategoryParentIdAccessor());
    descriptor.getAccessors().put("key", new CategoryKeyAccessor());
    descriptor.getAccessors().put("name", new CategoryNameAccessor());
    descriptor.getAccessors().put("description", new CategoryDescriptionAccessor());
    descriptor.getAccessors().put("iconUrl", new CategoryIconUrlAccessor());
    return descriptor;
  }

  /**
   * 设置类别描述
   * 
   * @param description
   *          类别描述
   */
  public void setDescription(String description) {
    this.description = description;
  }

  public void setIconData(byte[] iconData) {
    this.iconData = iconData;
  }

  /**
   * @return 类别描述
   */
  public String getDescription() {
    return description;
  }

  /**
   * 设置类别key
   * 
   * @param key
   *          类别key
   */
  public void setKey(String key) {
    this.key = key;
  }

  /**
   * @return 类别key
   */
  public String getKey() {
    return key;
  }

  /**
   * 设置类别名称
   * 
   * @param name
   *          类别名称
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * @return 类别名称
   */
  public String getName() {
    return name;
  }

  /**
   * 设置类别图标地址
   * 
   * @param iconUrl
   *          类别图标地址
   */
  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  /**
   * @return 类别图标地址
   */
  public String getIconUrl() {
    return iconUrl;
  }

  /**
   * @param id
   */
  public void setId(String id) {
    this.categoryId = id;
  }

  /**
   * @param parentId
   */
  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  /**
   * @return 类别图片数据
   */
  public byte[] getIconData() {
    return iconData;
  }

  /**
   * @return categoryId 类别ID
   */
  public String getId() {
    return categoryId;
  }

  /**
   * @return parentId 父类别
   */
  public String getParentId() {
    return parentId;
  }

  /**
   * 缓存类别的图标
   * 
   * @param context
   *          Context
   * @param handler
   *          传出Message的obj字段为{@link Category}对象, 通过target发送message
   * @param category
   *          Category
   */
  public static void loadIcon(Context context, Handler handler, Category category) {
    // A null category, or one whose download is still running, is skipped, so repeated calls
    // during one download start only one load.
    if (category != null && !category.loading) {
      category.loading = true;
      CommonUtil.loadIcon(category.getIconUrl(), new CategoryIconHandlerLoader(category, context,
          handler));
    }
  }

  /**
   * 缓存类别的图标
   * 
   * @param context
   *          上下文
   * @param imageView
   *          图标放置位置
   * @param category
   *          Category
   */
  public static void loadIcon(Context context, ImageView imageView, Category category) {
    if (category != null && !category.loading) {
      category.loading = true;
      CommonUtil.loadIcon(category.getIconUrl(), new CategoryIconViewLoader(category, context,
          imageView));
    }
  }

  /**
   * Same as the other overloads, but the loader refreshes a list adapter when the icon arrives.
   */
  public static void loadIcon(Context context, BaseListAdapter adapter, Category category) {
    if (category != null && !category.loading) {
      category.loading = true;
      CommonUtil.loadIcon(category.getIconUrl(), new CategoryAdapterLoader(category, context,
          adapter));
    }
  }

}
