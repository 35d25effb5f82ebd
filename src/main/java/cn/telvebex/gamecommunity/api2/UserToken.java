/*
 * Model pairing an IMSI with a server token. buildSchema maps both values through accessors, and
 * requestToken asks the server for a token.
 */
package cn.telvebex.gamecommunity.api2;

import android.text.TextUtils;

import cn.telvebex.gamecommunity.request.RequestParams;

public class UserToken extends BaseModel
{

  private String imsi;

  private String token;

  public static EntityDescriptor buildSchema()
  {
    EntityDescriptor descriptor = new UserTokenMapping(UserToken.class, "userToken");

    descriptor.getFields().put("imsi", new ImsiAccessor());
    descriptor.getFields().put("token", new TokenAccessor());
    return descriptor;
  }

  /**
   * A null or empty imsi or randNum is left out of the parameters rather than sent blank; the
   * result arrives through tokenCallback.
   */
  public static void requestToken(String imsi, String randNum, TokenCallback tokenCallback)
  {
    RequestParams params = new RequestParams();
    if (!TextUtils.isEmpty(imsi))
    {
      params.put("imsi", imsi);
    }
    if (!TextUtils.isEmpty(randNum))
    {
      params.put("randNum", randNum);
    }
    new TokenRequest(params, tokenCallback).execute();
  }

  public void setImsi(String imsi)
  {
    this.imsi = imsi;
  }

  public String getImsi()
  {
    return imsi;
  }

  public void setToken(String token)
  {
    this.token = token;
  }

  public String getToken()
  {
    return token;
  }
  
}
