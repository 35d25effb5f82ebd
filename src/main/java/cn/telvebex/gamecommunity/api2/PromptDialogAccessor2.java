/*
 * Reference accessor for SynInstallData.promptDialog, registered with PromptDialog.class as its
 * value class.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.ReferenceConverter;

class PromptDialogAccessor2 extends ReferenceConverter {

    PromptDialogAccessor2(Class valueClass) {
        super(valueClass);
    }

    @Override
    public BaseModel getValue(BaseModel model) {
        SynInstallData data = (SynInstallData) model;
        return data.promptDialog;
    }

    @Override
    public void setValue(BaseModel model, BaseModel value) {
        SynInstallData data = (SynInstallData) model;
        // The incoming value is cast to PromptDialog, so any other BaseModel subtype throws
        // ClassCastException.
        data.promptDialog = (PromptDialog) value;
    }

}
