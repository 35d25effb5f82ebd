/*
 * Handles a field that holds another BaseModel, keeping the class of that model given at
 * construction. A subclass supplies setValue and getValue for the field.
 */
package cn.telvebex.gamecommunity.converter;

import cn.telvebex.gamecommunity.api2.BaseModel;

public abstract class ReferenceConverter extends Converter {

    private Class valueClass;

    public ReferenceConverter(Class valueClass) {
        this.valueClass = valueClass;
    }

    public Class getValueClass() {
        return valueClass;
    }

    public abstract void setValue(BaseModel inOut, BaseModel in);

    public abstract BaseModel getValue(BaseModel in);

}
