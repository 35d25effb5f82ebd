/*
 * Sends an authenticated POST that fetches one page of a game store list and hands the games, the
 * current page and the page count to a PagedGameListCallback. The gameListType number picks the
 * endpoint in getPath. Failures and unreadable replies go to the callback's onMessage, or to the
 * base handler only when no callback is set.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.GameStoreResponse;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

class GameListByTypeRequest extends BaseRequest {

    private final PagedGameListCallback callback;
    /**
     * Picks the endpoint in getPath; any value outside 2 to 6 falls back to the recommended list.
     */
    private final int gameListType;

    GameListByTypeRequest(RequestParams param, int gameListType, PagedGameListCallback callback) {
        super(param);
        this.gameListType = gameListType;
        this.callback = callback;
    }

    @Override
    public String getHttpMethod() {
        return "POST";
    }

    @Override
    public void onSuccess(Object responseObj) {
        if (callback != null) {
            try {
                GameStoreResponse response = (GameStoreResponse) responseObj;
                List<GameInfo> finalGames = response.getGameList();

                // An exception thrown by onPageLoaded itself is also caught and reported as a
                // format error through onFailure.
                callback.onPageLoaded(finalGames, response.getCurrentPage(), response.getPagecount());
            } catch (Exception e) {
                e.printStackTrace();

                onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            }
        }
    }

    @Override
    public void onFailure(String message) {
        if (callback != null) {
            callback.onMessage(message);
        } else {
            super.onFailure(message);
        }
    }

    @Override
    public String getPath() {
        String path = "";

        // Type 3 maps to the love game list. Values 0, 1, negatives and anything above 6 take the
        // default branch, so for example 7 yields the recommended list.
        switch (gameListType) {
            case 2://好友游戏
                path = buildPath("gameStore/friend_game_List");
                break;

            case 4://品牌精品
                path = buildPath("gameStore/brand_excellent_game_list");
                break;

            case 5://新品快递
                path = buildPath("gameStore/new_express_game_list");
                break;

            case 6://猜你喜欢
                path = buildPath("gameStore/guess_love_game_list");
                break;
            case 3:
                path = buildPath("gameStore/love_game_list");
                break;
            default://推荐游戏
                path = buildPath("gameStore/recommended_game_list");
                break;
        }
        return path;

    }

    @Override
    public boolean needsAuthentication() {
        return true;
    }
}
