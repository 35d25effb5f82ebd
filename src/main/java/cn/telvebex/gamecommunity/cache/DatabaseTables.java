/*
 * Builds one table helper per cache table, and passes itself to each constructor so the helper
 * keeps a reference back to this builder. The class has no fields, so every helper it returns is
 * independent of the others.
 */
package cn.telvebex.gamecommunity.cache;

public class DatabaseTables {

    /**
     * Each call creates a new instance rather than returning a cached one, so settings changed on
     * one helper do not carry over to the next.
     */
    public AchievementTable achievementTable() {
        return (new AchievementTable(this));
    }

    public MovementTable movementTable() {
        return new MovementTable(this);
    }

    public ScoreTable scoreTable() {
        return new ScoreTable(this);
    }

    public UserTable userTable() {
        return new UserTable(this);
    }

    public ListStatusTable listStatusTable() {
        return new ListStatusTable(this);
    }

    public ModuleTable moduleTable() {
        return new ModuleTable(this);
    }

    public UserAchievementTable userAchievementTable() {
        return new UserAchievementTable(this);
    }

    public GameTable gameTable() {
        return new GameTable(this);
    }

    public UserGameTable userGameTable() {
        return new UserGameTable(this);
    }

    public CategoryTable categoryTable() {
        return new CategoryTable(this);
    }
    public SavedDataTable savedDataTable() {
        return new SavedDataTable(this);
    }
}
