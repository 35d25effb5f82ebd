package cn.telvebex.gamecommunity.api2;

/**
 * A row of the ListStatus table: how far a cached list has been paged.
 */
public class CacheInfo extends BaseModel {

    private String listStatusKey;
    private int currentPage;
    private int pageCount;
    private long totalRows;

    public String getListStatusKey() {
        return listStatusKey;
    }

    public void setListStatusKey(String listStatusKey) {
        this.listStatusKey = listStatusKey;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public long getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(long totalRows) {
        this.totalRows = totalRows;
    }

}
