/*
 * Sends an authenticated POST to the send game sharing endpoint and reports the server's reply
 * text through an ErrorCallback. The response message goes to onError even on success. Failures
 * and unreadable replies go to onMessage, or to the base handler only when there is no callback.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.ErrorCallback;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.Response;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class SendGameSharingRequest extends BaseRequest {

    private final ErrorCallback callback;

    SendGameSharingRequest(RequestParams param,ErrorCallback callback){
        super(param);
        this.callback = callback;
    }

    @Override
    public String getHttpMethod(){
        return "POST";
    }

    @Override
    public boolean needsAuthentication() {
        return true;
    }

    @Override
    public String getPath(){
        return buildPath("sharing/send_game_sharing");
    }

    @Override
    public void onSuccess(Object responseObj){
        if(callback!=null){
            try{
                Response response = (Response)responseObj;
                callback.onError(response.getMessage());
            }catch(Exception e){
                e.printStackTrace();
                // This calls the override below, so the format error reaches the same callback's
                // onMessage.
                onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            }
        }
    }

    @Override
    public void onFailure(String message){
        if(callback!=null){
            callback.onMessage(message);
        }else{
            super.onFailure(message);
        }
    }

}
