/*
 * Field descriptor for GameLevels whose createRecord returns a new empty GameLevels record each
 * time.
 */
package cn.telvebex.gamecommunity.api2;

class GameLevelsMapping extends FieldDescriptor {

    GameLevelsMapping(Class clazz, String fieldName) {
        super(clazz, fieldName);
    }

    @Override
    public BaseModel createRecord() {
        return new GameLevels();
    }

}
