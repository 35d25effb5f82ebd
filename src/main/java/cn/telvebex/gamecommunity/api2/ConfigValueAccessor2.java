/*
 * Reads and writes the configValue int of a SynInstallData under the "configValue" key; any other
 * model type throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ConfigValueAccessor2 extends IntConverter {

    @Override
    public int getInt(BaseModel model) {
        SynInstallData data = (SynInstallData) model;
        return data.configValue;
    }

    @Override
    public void setInt(BaseModel model, int value) {
        SynInstallData data = (SynInstallData) model;
        data.configValue = value;
    }

}
