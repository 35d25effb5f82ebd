/*
 * Handles a list-valued field of a model, keeping the element class given at construction. A
 * subclass supplies writeList, which takes the model as inOut, and readList, which returns the
 * list.
 */
package cn.telvebex.gamecommunity.converter;

import cn.telvebex.gamecommunity.api2.BaseModel;

import java.util.List;

public abstract class ListConverter extends Converter {

    private Class valueClass;

    public ListConverter(Class valueClass) {
        this.valueClass = valueClass;
    }

    public Class getValueClass() {
        return valueClass;
    }

    public abstract void writeList(BaseModel inOut, List in);

    public abstract List readList(BaseModel in);

}
