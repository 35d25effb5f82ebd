package cn.telvebex.gamecommunity.net;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.ApiRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.Response;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request as GameHttpClient sends it: a path (or a whole URL), a method, parameters and the
 * handlers its reply goes to.
 */
public abstract class HttpRequest extends ApiRequest {

    protected HttpRequest(RequestParams params) {
        super(params);
    }

    public abstract String getUrl();

    public abstract String getMethod();

    public abstract boolean requiresLogin();

    public abstract void onSuccess(Object result);

    public abstract void onFailure(String message);

    /**
     * A 2xx body is parsed into its model and handed to onSuccess, whatever status it carries
     * inside. Any other status goes to onFailure with the message of the body: a <response>, or
     * the JSON ErrorResponse sendRequest answers with when the SDK has no instance.
     */
    public void respond(int status, byte[] body) {
        Object result = CommonUtil.parseResponse(body);
        if (status >= 200 && status < 300 && result != null) {
            onSuccess(result);
        } else if (result instanceof Response) {
            onFailure(((Response) result).getMessage());
        } else {
            try {
                onFailure(new JSONObject(new String(body)).getString("message"));
            } catch (JSONException e) {
                onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            }
        }
    }

    public void fail(String message) {
        onFailure(message);
    }

}
