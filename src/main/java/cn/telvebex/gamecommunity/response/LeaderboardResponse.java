package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.Achievement2;

import java.util.List;

public class LeaderboardResponse extends ListResponse {

    List highScores;
    Achievement2 currentUserHighScore;

    /**
     * Both keys use Achievement2 as the component type. currentUserHighScore is a single reference,
     * while highScores is a list of them.
     */
    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new LeaderboardResponseDescriptor(LeaderboardResponse.class, "leaderboardResponse");
        ed.getPropertyMap().put("currentUserHighScore", new LeaderboardCurrentUserHighScoreAccessor(Achievement2.class));
        ed.getPropertyMap().put("highScores", new LeaderboardHighScoresAccessor(Achievement2.class));
        return ed;
    }

    public List getHighScores() {
        return highScores;
    }

    /**
     * Returns the field as stored, so it is null when the response set no value.
     */
    public Achievement2 getCurrentUserHighScore() {
        return currentUserHighScore;
    }
}
