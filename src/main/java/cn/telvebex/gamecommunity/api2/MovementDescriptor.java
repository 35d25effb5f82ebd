/*
 * Lets the mapping layer create Movements: newEntity returns a new Movement with default field
 * values for the accessors to fill.
 */
package cn.telvebex.gamecommunity.api2;

class MovementDescriptor extends EntityDescriptor {

    MovementDescriptor(Class entityClazz, String firstLetterLowerName) {
        super(entityClazz, firstLetterLowerName);
    }

    @Override
    public BaseModel newEntity() {
        return new Movement();
    }

}
