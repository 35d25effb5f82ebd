/*
 * Gets and sets GameInfo.serviceId, the same field ServiceIdField touches, so the operatorCode key
 * shares its value with serviceId.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class OperatorCodeField extends StringConverter {

    @Override
    public String getString(BaseModel record) {
        return ((GameInfo) record).serviceId;
    }

    @Override
    public void setString(BaseModel record, String value) {
        ((GameInfo) record).serviceId = value;
    }

}
