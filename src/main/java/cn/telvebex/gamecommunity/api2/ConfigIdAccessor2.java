/*
 * Reads and writes the configId string of a SynInstallData under the "configId" key; any other
 * model type throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ConfigIdAccessor2 extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        SynInstallData data = (SynInstallData) model;
        return data.configId;
    }

    @Override
    public void setString(BaseModel model, String value) {
        SynInstallData data = (SynInstallData) model;
        data.configId = value;
    }

}
