/*
 * Field descriptor for GameInfo whose createRecord returns a new empty GameInfo each time.
 */
package cn.telvebex.gamecommunity.api2;

class GameInfoMapping extends FieldDescriptor {

    GameInfoMapping(Class clazz, String fieldName) {
        super(clazz, fieldName);
    }

    @Override
    public BaseModel createRecord() {
        return new GameInfo();
    }
}
