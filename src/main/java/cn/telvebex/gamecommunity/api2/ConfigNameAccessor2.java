/*
 * Reads and writes the configName string of a SynInstallData under the "configName" key; any other
 * model type throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ConfigNameAccessor2 extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        SynInstallData data = (SynInstallData) model;
        return data.configName;
    }

    @Override
    public void setString(BaseModel model, String value) {
        SynInstallData data = (SynInstallData) model;
        data.configName = value;
    }

}
