/*
 * Models one game level, holding a title and a leaderboard id filled through the mapping that
 * createMapping builds, and offers a static call that requests the level list for a product.
 */
package cn.telvebex.gamecommunity.api2;

import android.text.TextUtils;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;

public class GameLevels extends BaseModel {

    public static FieldDescriptor createMapping() {
        FieldDescriptor mapping = new GameLevelsMapping(GameLevels.class,
                "levels");
        mapping.getConverters().put("title", new GameLevelsTitleAccessor());
        mapping.getConverters().put("leaderboardId",
                new GameLevelsLeaderboardIdAccessor());
        return mapping;
    }

    public static void loadLevels(String productId,
                                  GameLevelsCallback livesCallback) {
        RequestParams param = new RequestParams();
        // A null or empty productId leaves the product_id parameter out entirely rather than
        // sending an empty value.
        if (!TextUtils.isEmpty(productId)) {
            param.put("product_id", productId);
        }
        BaseRequest process = new GameLevelsRequest(param, livesCallback);
        process.launch();
    }

    /**
     * Package-private so the accessor classes in this package can write them.
     */
    String leaderboardId;
    String title;

    public GameLevels() {
    }

    public String getLeaderboardId() {
        return leaderboardId;
    }

    public String getTitle() {
        return title;
    }

}
