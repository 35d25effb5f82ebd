package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.response.AdvertisementResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * GET of the ads to rotate in the community's banner.
 */
class AdListRequest extends BaseRequest {

    private final ListCallback callback;

    AdListRequest(ListCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public void onSuccess(Object obj) {
        if (callback == null) return;
        try {
            callback.onLoaded(((AdvertisementResponse) obj).getAdvertisements());
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
        }
    }

    @Override
    public void onFailure(String message) {
        if (callback != null)
            callback.onMessage(message);
        else
            super.onFailure(message);
    }

    @Override
    public String getPath() {
        return buildPath("advertisements");
    }

}
