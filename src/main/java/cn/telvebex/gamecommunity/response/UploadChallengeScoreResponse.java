package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;

/**
 * Reply to uploading a challenge score: message and the updated challenge.
 */
public class UploadChallengeScoreResponse extends UserChallengerResponse {

    public static EntityDescriptor createDescriptor() {
        return new EntityDescriptor(UploadChallengeScoreResponse.class, "uploadChallengeScoreResponse");
    }
}
