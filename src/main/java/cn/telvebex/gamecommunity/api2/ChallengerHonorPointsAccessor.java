/*
 * Int accessor for Challenger.honorPoints under the schema key honorPoints; getHonorPoints returns
 * the same field.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ChallengerHonorPointsAccessor extends IntConverter {

  @Override
  public int getInt(BaseModel object) {
    return ((Challenger) object).honorPoints;
  }

  @Override
  public void setInt(BaseModel object, int value) {
    ((Challenger) object).honorPoints = value;
  }

}
