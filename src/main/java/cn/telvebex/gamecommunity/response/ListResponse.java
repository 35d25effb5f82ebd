/*
 * Base for paged responses: it holds the row total, page count and current page, and
 * createDescriptor registers one numeric accessor per field under matching key names.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;

public class ListResponse extends Response {

    /**
     * Boxed types, so an absent value stays null rather than 0.
     */
    Long totalRows;
    Integer pagecount;
    Integer currentPage;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new ListResponseDescriptor(ListResponse.class, "ListResponse");
        ed.getPropertyMap().put("totalRows", new ListResponseTotalRowsAccessor());
        ed.getPropertyMap().put("pagecount", new ListResponsePagecountAccessor());
        ed.getPropertyMap().put("currentPage", new ListResponseCurrentPageAccessor());
        return ed;
    }

    public Long getTotalRows() {
        // A missing total reads as 0L and missing page fields read as 1, so these getters never
        // return null; for example, a response with no pagecount reports one page.
        return totalRows == null ? 0L : totalRows;
    }

    public Integer getPagecount() {
        return pagecount == null ? 1 : pagecount;
    }

    public Integer getCurrentPage() {
        return currentPage == null ? 1 : currentPage;
    }
}
