/*
 * Reads and writes the users field of GameUserResponse, where it is registered under users with
 * User as the element type.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class GameUserUsersAccessor extends ListConverter {

    GameUserUsersAccessor(Class componentType) {
        super(componentType);
    }

    @Override
    public List readList(BaseModel element) {
        // The element must be a GameUserResponse, or the cast throws.
        return ((GameUserResponse) element).users;
    }

    @Override
    public void writeList(BaseModel element, List list) {
        ((GameUserResponse) element).users = list;
    }
}
