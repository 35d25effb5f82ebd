/*
 * Category descriptor whose createModel returns a new empty Category for its accessors to fill.
 */
package cn.telvebex.gamecommunity.api2;

class CategorySchema extends EntityDescriptor {

  CategorySchema(Class clazz, String key) {
    super(clazz, key);
  }

  @Override
  public BaseModel createModel() {
    return new Category();
  }

}
