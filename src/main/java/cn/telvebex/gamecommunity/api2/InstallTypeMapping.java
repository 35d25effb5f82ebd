/*
 * Field descriptor for InstallType whose createRecord returns a new empty InstallType for each
 * record.
 */
package cn.telvebex.gamecommunity.api2;

class InstallTypeMapping extends FieldDescriptor {

    InstallTypeMapping(Class clazz, String fieldName) {
        super(clazz, fieldName);
    }

    @Override
    public BaseModel createRecord() {
        return new InstallType();
    }
}
