/*
 * Schema descriptor for the userGame mapping whose factory method returns a new, empty
 * UserGameInfo.
 */
package cn.telvebex.gamecommunity.api2;

class UserGameMapping extends EntityDescriptor {

  UserGameMapping(Class clazz,
                     String tableName) {
    super(clazz, tableName);
  }

  @Override
  public BaseModel createInstance() {
    return new UserGameInfo();
  }
}
