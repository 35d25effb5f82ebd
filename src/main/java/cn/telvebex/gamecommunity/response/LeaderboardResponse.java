package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.HighScore;

import java.util.List;

public class LeaderboardResponse extends ListResponse {

    List highScores;
    HighScore currentUserHighScore;

    /**
     * Both keys use HighScore as the component type. currentUserHighScore is a single reference,
     * while highScores is a list of them.
     */
    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new LeaderboardResponseDescriptor(LeaderboardResponse.class, "leaderboardResponse");
        ed.getPropertyMap().put("currentUserHighScore", new LeaderboardCurrentUserHighScoreAccessor(HighScore.class));
        ed.getPropertyMap().put("highScores", new LeaderboardHighScoresAccessor(HighScore.class));
        return ed;
    }

    public List getHighScores() {
        return highScores;
    }

    /**
     * Returns the field as stored, so it is null when the response set no value.
     */
    public HighScore getCurrentUserHighScore() {
        return currentUserHighScore;
    }
}
