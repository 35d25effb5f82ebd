/*
 * Reads and writes the description string of a SynInstallData for the descriptor built in
 * createSynInstallType; any other model type throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ConfigDescriptionAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        SynInstallData data = (SynInstallData) model;
        return data.description;
    }

    @Override
    public void setString(BaseModel model, String value) {
        SynInstallData data = (SynInstallData) model;
        data.description = value;
    }

}
