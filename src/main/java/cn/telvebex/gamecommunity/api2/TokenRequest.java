/*
 * Posts the parameters built by UserToken.requestToken to the path buildPath makes for get_token
 * and passes the returned UserToken to a TokenCallback. It does not override isSecure, so the base
 * class decides that setting.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.UserTokenResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class TokenRequest extends BaseRequest
{

  private final TokenCallback callback;

  TokenRequest(RequestParams params, TokenCallback callback)
  {
    super(params);
    this.callback = callback;
  }

  @Override
  public String getMethod()
  {
    return "POST";
  }

  @Override
  public void onSuccess(Object result)
  {
    if (callback != null)
    {
      // A result of the wrong type, or an exception thrown by onToken itself, becomes an
      // unexpected-format failure.
      try
      {
        UserTokenResponse response = (UserTokenResponse) result;
        callback.onToken(response.getUserToken());
      }
      catch (Exception ex)
      {
        onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
      }
    }
  }

  @Override
  public void onFailure(String message)
  {
    // Base handling runs first; then the callback also receives the message.
    super.onFailure(message);
    if (callback != null)
    {
      callback.onMessage(message);
    }
  }

  @Override
  public String getPath()
  {
    return buildPath("get_token");
  }

}
