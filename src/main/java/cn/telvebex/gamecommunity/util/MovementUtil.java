/*
 * Builds a movement name from its id: 3 gives Movement3.
 */
package cn.telvebex.gamecommunity.util;

public class MovementUtil {

    /**
     * @return "Movement"+mmid
     */
    public static String getMovementName(int mmid) {
        return "Movement" + mmid;
    }

}
