/*
 * Entity descriptor whose newInstance builds an empty SynInstallData, whatever class is passed to
 * the constructor.
 */
package cn.telvebex.gamecommunity.api2;

class SynInstallType extends EntityDescriptor {

    SynInstallType(Class entityClass, String entityName) {
        super(entityClass, entityName);
    }

    @Override
    public BaseModel newInstance() {
        return new SynInstallData();
    }

}
