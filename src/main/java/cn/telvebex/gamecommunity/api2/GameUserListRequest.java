/*
 * Fetches one page of a game's users by secure GET, on the path buildPath makes from
 * game_user_list. It passes the users and page numbers to a PagedListCallback2.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.GameUserResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class GameUserListRequest extends BaseRequest {

    private final PagedListCallback2 callback;

    GameUserListRequest(RequestParams params, PagedListCallback2 callback) {
        super(params);
        this.callback = callback;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public void onSuccess(Object result) {
        if (callback != null) {
            // Cast or unboxing errors, such as a missing page count, become a localized
            // unexpected-format failure through onFailure.
            try {
                GameUserResponse response = (GameUserResponse) result;
                List users = response.getUsers();
                callback.onPage(users, response.getPagecount().intValue(), response.getCurrentPage().intValue());
            } catch (Exception ex) {
                onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            }
        }
    }

    @Override
    public void onFailure(String message) {
        // The base class handles every failure, and a callback, when present, also receives the
        // message.
        super.onFailure(message);
        if (callback != null) {
            callback.onMessage(message);
        }
    }

    @Override
    public String getPath() {
        return buildPath("game_user_list");
    }

    @Override
    public boolean isSecure() {
        return true;
    }
}
