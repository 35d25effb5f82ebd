/*
 * Field descriptor whose newRecord creates a fresh UserApi on every call;
 * UserApi.describeCurrentUser returns it.
 */
package cn.telvebex.gamecommunity.api2;

class CurrentUserField extends FieldDescriptor {

    CurrentUserField(Class containerStruct, String name) {
        super(containerStruct, name);
    }

    @Override
    public BaseModel newRecord() {
        return new UserApi();
    }

}
