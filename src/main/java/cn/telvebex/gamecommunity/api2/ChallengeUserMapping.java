/*
 * Field descriptor for ChallengeUser whose createRecord returns a new empty ChallengeUser for each
 * record.
 */
package cn.telvebex.gamecommunity.api2;

class ChallengeUserMapping extends FieldDescriptor {

    ChallengeUserMapping(Class clazz, String fieldName) {
        super(clazz, fieldName);
    }

    @Override
    public BaseModel createRecord() {
        return new ChallengeUser();
    }

}
