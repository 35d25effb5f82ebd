package cn.telvebex.gamecommunity.api2;

/**
 * Base of every XML model; also carries the cache row it was read from. Descriptors of the models
 * are found through DescriptorRegistry.
 */
public class BaseModel {

    /** _id of the cache row this model was read from. */
    private long rowId;
    private int cacheType;

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public int getCacheType() {
        return cacheType;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }
}
