package cn.telvebex.gamecommunity.request;

/**
 * A request together with its parameters; LoginManager reads these to rank the requests that wait
 * for a login.
 */
public abstract class ApiRequest {

    private final RequestParams params;

    protected ApiRequest(RequestParams params) {
        this.params = params;
    }

    public RequestParams getParams() {
        return params;
    }

}
