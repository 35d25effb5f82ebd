/*
 * Posts to a path chosen by the caller and hands the list from a SynInstallListResponse to a
 * SynInstallCallback.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.SynInstallListResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class SynInstallRequest extends BaseRequest {

    /**
     * getPath returns this value as it is, with no buildPath step, so callers must pass the
     * complete path.
     */
    private final String path;
    private final SynInstallCallback callback;

    SynInstallRequest(RequestParams requestParams, String path, SynInstallCallback callback) {
        super(requestParams);
        this.path = path;
        this.callback = callback;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public void onSuccess(Object response) {
        if (callback == null) return;
        try {
            SynInstallListResponse listResponse = (SynInstallListResponse) response;
            List<SynInstallData> list = listResponse.getSynInstallList();
            callback.onInstallList(list);
        } catch (Exception e) {
            onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            return;
        }
    }

    @Override
    public void onFailure(String message) {
        // Unlike the other requests in this package, the base failure handling always runs, and
        // the callback is also notified when present.
        super.onFailure(message);
        if (callback != null)
            callback.onMessage(message);
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public boolean isSecure() {
        return true;
    }

}
