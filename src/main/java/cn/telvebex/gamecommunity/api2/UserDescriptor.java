/*
 * Descriptor for User whose newInstance returns an empty User from the no-argument constructor.
 */
package cn.telvebex.gamecommunity.api2;

class UserDescriptor extends EntityDescriptor {

    UserDescriptor(Class<?> type, String name) {
        super(type, name);
    }

    @Override
    public BaseModel newInstance() {
        return new User();
    }

}
