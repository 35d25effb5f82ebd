package cn.telvebex.gamecommunity.request;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.net.HttpRequest;
import cn.telvebex.gamecommunity.util.CommonUtil;

/**
 * Base of the community requests. A subclass names its path, method and login need under any one
 * name of each group; every name falls back to the next of its group, and the last one gives the
 * default: no path, GET, no login.
 */
public abstract class BaseRequest extends HttpRequest {

    public BaseRequest() {
        this(new RequestParams());
    }

    public BaseRequest(RequestParams params) {
        super(params);
    }

    @Override
    public String getUrl() {
        return getPath();
    }

    public String getPath() {
        return null;
    }

    @Override
    public String getMethod() {
        return getHttpMethod();
    }

    public String getHttpMethod() {
        return "GET";
    }

    @Override
    public boolean requiresLogin() {
        return isSecure();
    }

    public boolean isSecure() {
        return requiresAuth();
    }

    public boolean requiresAuth() {
        return needsAuthentication();
    }

    public boolean needsAuthentication() {
        return false;
    }

    /**
     * The path of an action of this game: the game id is the userName CommunitySdk.init was given.
     */
    protected String buildUrl(String action) {
        return "/op/games/" + CommunitySdk.getInstance().getUserName() + "/" + action;
    }

    protected String buildPath(String action) {
        return buildUrl(action);
    }

    protected String resolvePath(String action) {
        return buildUrl(action);
    }

    public void execute() {
        CommunitySdk.sendRequest(this);
    }

    public void launch() {
        execute();
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(String message) {
        CommonUtil.logMessage("BaseRequest", message);
    }

}
