/*
 * Gets and sets GameInfo.serviceId as a string converter. OperatorCodeField reads and writes this
 * same field.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ServiceIdField extends StringConverter {

    @Override
    public String getString(BaseModel record) {
        return ((GameInfo) record).serviceId;
    }

    @Override
    public void setString(BaseModel record, String value) {
        ((GameInfo) record).serviceId = value;
    }

}
