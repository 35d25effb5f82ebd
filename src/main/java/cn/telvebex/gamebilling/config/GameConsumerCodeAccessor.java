package cn.telvebex.gamebilling.config;

import cn.telvebex.sdk.bean.Bean;
import cn.telvebex.sdk.field.ListField;

import java.util.List;

/**
 * List field whose element class comes from the constructor. It reads and writes the game info's
 * field directly without copying it.
 */
class GameConsumerCodeAccessor extends ListField {

  GameConsumerCodeAccessor(Class componentClazz) {
    super(componentClazz);
  }

  @Override
  public List get(Bean bean) {
    return ((GameInfo) bean).consumerCodeList;
  }

  @Override
  public void set(Bean bean, List val) {
    ((GameInfo) bean).consumerCodeList = val;
  }

}
