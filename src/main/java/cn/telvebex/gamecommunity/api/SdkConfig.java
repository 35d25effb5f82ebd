package cn.telvebex.gamecommunity.api;

import android.text.TextUtils;

import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * The values CommunitySdk.init was given, and the address of the community server, which ships
 * with the app as the gc_server_url setting. A game that passes no id of its own (CMIDlet passes "")
 * gets the gc_game_id setting.
 */
class SdkConfig
{

    private final String gameKey;
    private final String gameId;
    private final String clientKey;
    private String userName;
    private final String serverUrl;
    private String serverAddress;

        SdkConfig(String gameKey, String gameId, String clientKey, String userName, String serverUrl)
        {
            this.gameKey = gameKey;
            this.gameId = gameId;
            this.clientKey = clientKey;
            this.userName = userName;
            this.serverUrl = serverUrl;
        }

        void init()
        {
            serverAddress = CommunitySdk.getString2(ResourceUtil.getStringId("gc_server_url"));
            if (TextUtils.isEmpty(userName))
                userName = CommunitySdk.getString2(ResourceUtil.getStringId("gc_game_id"));
        }

        String getGameKey()
        {
            return gameKey;
        }

        String getGameId()
        {
            return gameId;
        }

        String getClientKey()
        {
            return clientKey;
        }

        String getUserName()
        {
            return userName;
        }

        String getServerUrl()
        {
            return serverUrl;
        }

        String getServerAddress()
        {
            return serverAddress;
        }
}
