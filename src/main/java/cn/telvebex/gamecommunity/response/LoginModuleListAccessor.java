/*
 * Reads and writes the moduleList field of LoginResponse, where it is registered under moduleList
 * with Module as the element type.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class LoginModuleListAccessor extends ListConverter {

    LoginModuleListAccessor(Class componentType) {
        super(componentType);
    }

    @Override
    public List readList(BaseModel element) {
        // The element must be a LoginResponse, or the cast throws.
        return ((LoginResponse) element).moduleList;
    }

    @Override
    public void writeList(BaseModel element, List list) {
        ((LoginResponse) element).moduleList = list;
    }
}
