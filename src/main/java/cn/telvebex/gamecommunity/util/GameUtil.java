/*
 * Builds a game name by appending the id: 7 gives Game7.
 */
package cn.telvebex.gamecommunity.util;

public class GameUtil {

    /**
     * @return "Game"+gid
     */
    public static String getGameName(int gid) {
        return "Game" + gid;
    }

}
