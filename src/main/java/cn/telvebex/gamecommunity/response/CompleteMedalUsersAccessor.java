/*
 * Reads and writes the users list of a CompleteMedalUsersResponse, so that field can be bound
 * under the users key in that class's descriptor.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class CompleteMedalUsersAccessor extends ListConverter {

    CompleteMedalUsersAccessor(Class componentType) {
        super(componentType);
    }

    @Override
    public List readList(BaseModel element) {
        // The element must be a CompleteMedalUsersResponse, or the cast throws ClassCastException.
        return ((CompleteMedalUsersResponse) element).users;
    }

    @Override
    public void writeList(BaseModel element, List list) {
        ((CompleteMedalUsersResponse) element).users = list;
    }
}
