/*
 * Entity descriptor whose newInstance builds an empty TopicalData, whatever class is passed to the
 * constructor.
 */
package cn.telvebex.gamecommunity.api2;

class TopicalType extends EntityDescriptor {

    TopicalType(Class entityClass, String entityName) {
        super(entityClass, entityName);
    }

    @Override
    public BaseModel newInstance() {
        return new TopicalData();
    }

}
