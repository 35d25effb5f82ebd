package cn.telvebex.gamecommunity.util;

public class CacheKeyUtil {

    /**
     * @return "User"+listId, the ListStatus key of a user list
     */
    public static String getListKey(int listId) {
        return "User" + listId;
    }

}
