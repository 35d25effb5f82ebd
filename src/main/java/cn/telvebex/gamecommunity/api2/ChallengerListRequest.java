/*
 * Secure POST request to challenger/my_challenge_list, started by Challenger.getChallengerList. A
 * successful response is cast to ChallengeExpResponse, and its list, page count and current page
 * go to the listener's onLoaded. Errors go to onMessage, or to the base class when no listener was
 * given.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.ChallengeExpResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class ChallengerListRequest extends BaseRequest {

  private final ChallengeMovementListListener listener;

  ChallengerListRequest(RequestParams params, ChallengeMovementListListener listener) {
    super(params);
    this.listener = listener;
  }

  @Override
  public String getMethod() {
    return "POST";
  }

  @Override
  public void onSuccess(Object response) {
    // With no listener, a successful response is dropped without being read.
    if (listener != null) {
      // A wrong response type or a null page count or current page throws, and is reported
      // through onFailure as an unexpected format.
      try {
        ChallengeExpResponse expResponse = (ChallengeExpResponse) response;
        List list = expResponse.getList();
        int pageCount = expResponse.getPagecount().intValue();
        int currentPage = expResponse.getCurrentPage().intValue();
        listener.onLoaded(list, pageCount, currentPage);
      } catch (Exception e) {
        e.printStackTrace();
        // Calls this class's own onFailure, so a format error reaches the listener through
        // onMessage like any other error.
        onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
      }
    }
  }

  @Override
  public void onFailure(String errorMsg) {
    if (listener != null) {
      listener.onMessage(errorMsg);
    } else {
      // Only when there is no listener does the error fall back to BaseRequest's handling.
      super.onFailure(errorMsg);
    }

  }

  @Override
  public String getPath() {
    return buildUrl("challenger/my_challenge_list");
  }

  @Override
  public boolean isSecure() {
    return true;
  }

}
