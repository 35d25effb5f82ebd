package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;

import java.util.List;

/**
 * A page of challenges, as ChallengeHistoryResponse, that also tells its page size; the total
 * count is the total rows, null when the reply has none.
 */
public class ChallengeExpResponse extends ChallengeHistoryResponse {

    Integer pageSize;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new EntityDescriptor(ChallengeExpResponse.class, "challengeExpResponse");
        ed.getPropertyMap().put("pageSize", new PageSizeAccessor());
        return ed;
    }

    public List getList() {
        return getChallengers();
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getTotalCount() {
        return totalRows;
    }
}
