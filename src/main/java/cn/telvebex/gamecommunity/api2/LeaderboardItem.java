package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.adapter.LeaderboardChildAdapter;

/**
 * Model类：排行榜分类。Root categories carry the parent key "-1"; a category with no children is a
 * leaderboard that opens its scores.
 */
public class LeaderboardItem extends BaseModel {

    String key;
    String parentKey;
    String title;
    String description;
    int leaderboardType;
    String leaderboardId;
    int childCount;
    private boolean expanded;
    /** Rows of the children, shown inside the expanded row */
    private LeaderboardChildAdapter adapter;

    /**
     * 获取当前游戏的排行榜分类
     */
    public static void loadLeaderboardCategories(CategoryLoadCallback callback) {
        new LeaderboardListRequest(callback).execute();
    }

    public static EntityDescriptor buildDescriptor() {
        EntityDescriptor descriptor = new LeaderboardItemDescriptor(LeaderboardItem.class, "leaderboard");
        descriptor.getAccessors().put("key", new LeaderboardKeyAccessor());
        descriptor.getAccessors().put("parentKey", new LeaderboardParentKeyAccessor());
        descriptor.getAccessors().put("title", new LeaderboardTitleAccessor());
        descriptor.getAccessors().put("description", new LeaderboardDescriptionAccessor());
        descriptor.getAccessors().put("leaderboardType", new LeaderboardTypeAccessor());
        descriptor.getAccessors().put("leaderboardId", new LeaderboardIdAccessor());
        descriptor.getAccessors().put("childCount", new LeaderboardChildCountAccessor());
        return descriptor;
    }

    /**
     * 0 for a leaderboard, 1 for a category holding others
     */
    public int getItemType() {
        return childCount == 0 ? 0 : 1;
    }

    public String getKey() {
        return key;
    }

    public String getParentKey() {
        return parentKey;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getLeaderboardType() {
        return leaderboardType;
    }

    public String getLeaderboardId() {
        return leaderboardId;
    }

    public int getChildCount() {
        return childCount;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public LeaderboardChildAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(LeaderboardChildAdapter adapter) {
        this.adapter = adapter;
    }

}
