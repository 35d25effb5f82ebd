/*
 * Descriptor for the userToken mapping whose factory method returns a new, empty UserToken.
 */
package cn.telvebex.gamecommunity.api2;

class UserTokenMapping extends EntityDescriptor
{

  UserTokenMapping(Class clazz,
             String tableName)
  {
    super(clazz, tableName);
  }

  @Override
  public BaseModel createInstance()
  {
    return new UserToken();
  }
}
