package cn.telvebex.gamecommunity.api2;

/**
 * Supplies an empty Challenger for the descriptor to fill through its accessors.
 */
class ChallengerSchema extends EntityDescriptor {

  ChallengerSchema(Class clazz, String key) {
    super(clazz, key);
  }

  @Override
  public BaseModel createModel() {
    return new Challenger();
  }

}
