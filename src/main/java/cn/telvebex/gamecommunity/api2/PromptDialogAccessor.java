/*
 * ReferenceConverter for a ClientMenu's promptDialog. The constructor passes the referenced class
 * to the superclass. setValue casts to PromptDialog, so null is stored as null and any other model
 * throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.ReferenceConverter;

class PromptDialogAccessor extends ReferenceConverter {
    PromptDialogAccessor(Class referenceClass) {
        super(referenceClass);
    }

    @Override
    public BaseModel getValue(BaseModel target) {
        return ((ClientMenu)target).promptDialog;
    }

    @Override
    public void setValue(BaseModel target, BaseModel initVal) {
        ((ClientMenu)target).promptDialog = (PromptDialog)initVal;
    }
}
