/*
 * Response that carries one Achievement; createDescriptor builds a fresh descriptor whose
 * createInstance yields this type and whose "achievement" key goes through AchievementAccessor.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;

public class AchievementResponse extends Response {
    public static EntityDescriptor createDescriptor() {
        EntityDescriptor descriptor = new AchievementResponseDescriptor(AchievementResponse.class, "achievementResponse");
        descriptor.getFields().put("achievement", new AchievementAccessor(Achievement.class));
        return descriptor;
    }

    Achievement achievement;
}
