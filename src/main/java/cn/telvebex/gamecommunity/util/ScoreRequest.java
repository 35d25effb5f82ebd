package cn.telvebex.gamecommunity.util;

/**
 * Query of one leaderboard page: the game, the leaderboard, its type and the date span (0 total,
 * 1 day, 2 week, 3 month).
 */
public class ScoreRequest {

    private final String gameId;
    private final String leaderboardId;
    private final int leaderboardType;
    private final int dataSpan;

    public ScoreRequest(String gameId, String leaderboardId, int leaderboardType, int dataSpan) {
        this.gameId = gameId;
        this.leaderboardId = leaderboardId;
        this.leaderboardType = leaderboardType;
        this.dataSpan = dataSpan;
    }

    public String getGameId() {
        return gameId;
    }

    public String getLeaderboardId() {
        return leaderboardId;
    }

    public int getLeaderboardType() {
        return leaderboardType;
    }

    public int getDataSpan() {
        return dataSpan;
    }

}
