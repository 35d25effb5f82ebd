/*
 * Describes a paged list response carrying achievements: createDescriptor builds a descriptor
 * named achievementListResponse and maps the achievements key to a list accessor whose element
 * type is Achievement.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;

import java.util.List;

public class AchievementListResponse extends ListResponse {

    List achievements;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new ListPayloadDescriptor(AchievementListResponse.class, "achievementListResponse");
        ed.getPropertyMap().put("achievements", new ListPayloadAccessor(Achievement.class));
        return ed;
    }

    public List getAchievements() {
        // Returns the stored list itself, or null when nothing was assigned.
        return achievements;
    }
}
