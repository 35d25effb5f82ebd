/*
 * Posts to challenger/delete_challenger with the caller's params and passes the message of the
 * plain Response to a DeleteChallengerListener. Any exception while reading the response or inside
 * onDeleted is printed and turned into the localized format error.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.Response;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class DeleteChallengerRequest extends BaseRequest {
    private final DeleteChallengerListener listener;

    DeleteChallengerRequest(RequestParams params, DeleteChallengerListener listener) {
        super(params);
        this.listener = listener;
    }

    @Override
    public String getPath() {
        return buildUrl("challenger/delete_challenger");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public void onSuccess(Object obj) {
        if (listener != null) {
            try {
                Response response = (Response)obj;
                String message = response.getMessage();
                listener.onDeleted(message);
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            }
        }
    }

    @Override
    public void onFailure(String message) {
        // A present listener gets every failure only through onMessage. Without one, the base
        // class handles the failure, while a success is ignored.
        if (listener != null) {
            listener.onMessage(message);
        } else {
            super.onFailure(message);
        }
    }

    @Override
    public boolean isSecure() {
        return true;
    }
}
