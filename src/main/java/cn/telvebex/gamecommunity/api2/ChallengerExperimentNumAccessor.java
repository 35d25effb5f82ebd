/*
 * Int accessor for Challenger.experimentNum, the value submitChallenge sends as experiment_num.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ChallengerExperimentNumAccessor extends IntConverter {

  @Override
  public int getInt(BaseModel object) {
    return ((Challenger) object).experimentNum;
  }

  @Override
  public void setInt(BaseModel object, int value) {
    ((Challenger) object).experimentNum = value;
  }

}
