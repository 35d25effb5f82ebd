/*
 * Sends an authenticated GET for the user's install list, as started by
 * InstallType.loadInstallList, and passes the returned InstallType entries to an
 * InstallListCallback. It sends no parameters, and failures reach both the base handler and the
 * callback's onMessage.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.response.UserInstallListResponse;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

class InstallListRequest extends BaseRequest {

    private final InstallListCallback callback;

    InstallListRequest(InstallListCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public String getHttpMethod() {
        return "GET";
    }

    @Override
    public boolean needsAuthentication() {
        return true;
    }

    @Override
    public String getPath() {
        // Unlike most requests here, the path is a fixed string and is not built with buildPath.
        return "/op/user/user_install_list";
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        if (callback != null) {
            callback.onMessage(message);
        }
    }

    @Override
    public void onSuccess(Object responseObj) {
        if (callback != null) {
            try {
                // Any exception here, from the cast or from onInstallsLoaded, is reported as the
                // localized format error.
                UserInstallListResponse response = (UserInstallListResponse) responseObj;
                List<InstallType> typeList = response.getInstallTypeList();
                callback.onInstallsLoaded(typeList);
            } catch (Exception e) {
                onFailure(CommunitySdk
                        .getString2(ResourceUtil
                                .getStringId("gc_unexpected_response_format")));
            }
        }
    }
}
