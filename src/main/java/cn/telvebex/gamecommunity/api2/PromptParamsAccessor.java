/*
 * Binds the params list of a PromptDialog to ListConverter. The constructor's element class is
 * handed to ListConverter, and lists are stored and returned as the same reference, not copied.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.converter.ListConverter;

class PromptParamsAccessor extends ListConverter {

    PromptParamsAccessor(Class valueClass) {
        super(valueClass);
    }

    @Override
    public void writeList(BaseModel baseModel, List list) {
        ((PromptDialog) baseModel).params = list;
    }

    @Override
    public List readList(BaseModel baseModel) {
        return ((PromptDialog) baseModel).params;
    }

}
