/*
 * Sends a secure, unpaged GET for a user's game list and hands the whole list to a
 * UserGameListCallback.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.UserGameListResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class UserGameListRequest extends BaseRequest {

  private final UserGameListCallback callback;

  UserGameListRequest(RequestParams params, UserGameListCallback callback) {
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
      // Cast errors and exceptions thrown from onUserGames are printed and turned into a localized
      // unexpected-format failure.
      try {
        UserGameListResponse response = (UserGameListResponse) result;
        List userGames = response.getUserGames();
        callback.onUserGames(userGames);
      } catch (Exception ex) {
        ex.printStackTrace();
        onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
      }
    }
  }

  @Override
  public void onFailure(String message) {
    // Failures are routed to only one place: with a callback only onMessage runs, and without one
    // only the base class handles the failure.
    if (callback != null) {
      callback.onMessage(message);
    } else {
      super.onFailure(message);
    }
  }

  @Override
  public String getPath() {
    return buildPath("user_game_list");
  }

  @Override
  public boolean isSecure() {
    return true;
  }
  
}
