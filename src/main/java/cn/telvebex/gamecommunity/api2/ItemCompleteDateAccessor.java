package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for Achievement2.completeDate; the cast fails on any other model class.
 */
class ItemCompleteDateAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((Achievement2) model).completeDate;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((Achievement2) model).completeDate = value;
    }

}
