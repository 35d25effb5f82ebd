/*
 * Reads and writes the messages field of MessageListResponse, where it is registered under
 * messages with Message2 as the element type.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class MessageListAccessor extends ListConverter {

    MessageListAccessor(Class componentType) {
        super(componentType);
    }

    @Override
    public List readList(BaseModel element) {
        // The element must be a MessageListResponse, or the cast throws.
        return ((MessageListResponse) element).messages;
    }

    @Override
    public void writeList(BaseModel element, List list) {
        ((MessageListResponse) element).messages = list;
    }
}
