/*
 * Fetches one page of movements with GET on the path resolved for game_movement. Its parameters
 * come from Movement.requestProductMovements, so product_id may be absent and only paging is sent.
 * A good MovementListResponse is split into its list, page count and current page for onPage;
 * anything else becomes a message through onMessage.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.MovementListResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class GameMovementRequest extends BaseRequest {

    GameMovementRequest(RequestParams params, MovementPageCallback callback) {
        super(params);
        this.callback = callback;
    }

    private final MovementPageCallback callback;

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public void onSuccess(Object obj) {
        if (callback != null) {
            // Any exception in this block becomes the localized format-error text sent through
            // onFailure. That covers a wrong result type, a null count unboxed by intValue, or a
            // throw from onPage.
            try {
                MovementListResponse respons = (MovementListResponse) obj;
                List list = respons.getMovements();
                callback.onPage(list, respons.getPagecount().intValue(),
                        respons.getCurrentPage().intValue());
            } catch (Exception e) {
                e.printStackTrace();
                this.onFailure(CommunitySdk
                        .getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            }
        }
    }

    @Override
    public void onFailure(String error) {
        // When onSuccess reaches here, callback is known to be non-null; the super branch only
        // serves failures reported by the base request when no callback was given.
        if (callback != null)
            callback.onMessage(error);
        else
            super.onFailure(error);
    }

    @Override
    public String getPath() {
        return resolvePath("game_movement");
    }

    @Override
    public boolean isSecure() {
        return true;
    }

}
