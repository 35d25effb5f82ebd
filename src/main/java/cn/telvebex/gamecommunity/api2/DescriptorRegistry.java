package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.response.AchievementListResponse;
import cn.telvebex.gamecommunity.response.AchievementResponse;
import cn.telvebex.gamecommunity.response.AchievementUsersResponse;
import cn.telvebex.gamecommunity.response.AdvertisementResponse;
import cn.telvebex.gamecommunity.response.ApplyListResponse;
import cn.telvebex.gamecommunity.response.CategoryListResponse;
import cn.telvebex.gamecommunity.response.ChallengeExpResponse;
import cn.telvebex.gamecommunity.response.ChallengeHistoryResponse;
import cn.telvebex.gamecommunity.response.ChallengeSituationResponse;
import cn.telvebex.gamecommunity.response.ClientMenuListResponse;
import cn.telvebex.gamecommunity.response.CompleteMedalUsersResponse;
import cn.telvebex.gamecommunity.response.EndChallengeResponse;
import cn.telvebex.gamecommunity.response.FriendGameSharingResponse;
import cn.telvebex.gamecommunity.response.GameLeaderboardListResponse;
import cn.telvebex.gamecommunity.response.GameLevelsResponse;
import cn.telvebex.gamecommunity.response.GameScoreLeaderboardsResponse;
import cn.telvebex.gamecommunity.response.GameStoreResponse;
import cn.telvebex.gamecommunity.response.GameTopicalListResponse;
import cn.telvebex.gamecommunity.response.GameUserResponse;
import cn.telvebex.gamecommunity.response.LeaderboardResponse;
import cn.telvebex.gamecommunity.response.ListResponse;
import cn.telvebex.gamecommunity.response.LoginResponse;
import cn.telvebex.gamecommunity.response.MasterListResponse;
import cn.telvebex.gamecommunity.response.MasterTypeListResponse;
import cn.telvebex.gamecommunity.response.MessageListResponse;
import cn.telvebex.gamecommunity.response.ModuleList;
import cn.telvebex.gamecommunity.response.MovementListResponse;
import cn.telvebex.gamecommunity.response.NestingListResponse;
import cn.telvebex.gamecommunity.response.ProductModuleResponse;
import cn.telvebex.gamecommunity.response.RemindListResponse;
import cn.telvebex.gamecommunity.response.RemindResponse;
import cn.telvebex.gamecommunity.response.ReplyTopicalListResponse;
import cn.telvebex.gamecommunity.response.ReplyTopicalResponse;
import cn.telvebex.gamecommunity.response.Response;
import cn.telvebex.gamecommunity.response.SynInstallListResponse;
import cn.telvebex.gamecommunity.response.TopicalListResponse;
import cn.telvebex.gamecommunity.response.UploadChallengeScoreResponse;
import cn.telvebex.gamecommunity.response.UserCfgDetailsResponse;
import cn.telvebex.gamecommunity.response.UserChallengerResponse;
import cn.telvebex.gamecommunity.response.UserGame;
import cn.telvebex.gamecommunity.response.UserGameListResponse;
import cn.telvebex.gamecommunity.response.UserInstallListResponse;
import cn.telvebex.gamecommunity.response.UserListResponse;
import cn.telvebex.gamecommunity.response.UserResponse;
import cn.telvebex.gamecommunity.response.UserSponsorChallengeResponse;
import cn.telvebex.gamecommunity.response.UserTokenResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The descriptors of all models and responses, by element name and by model class. Built on first
 * lookup from every descriptor builder; a descriptor also gets the keys of its superclasses'
 * descriptors (status and message of "response", paging of "ListResponse").
 */
public class DescriptorRegistry {

    private static Map<String, FieldDescriptor> byName;
    private static Map<Class, FieldDescriptor> byClass;

    public static FieldDescriptor findDescriptorByName(String name) {
        registry();
        return byName.get(name);
    }

    public static FieldDescriptor findDescriptor(Class type) {
        registry();
        return byClass.get(type);
    }

    private static synchronized void registry() {
        if (byName != null) {
            return;
        }
        FieldDescriptor[] all = {
                User.buildUserDescriptor(), UserApi.describeCurrentUser(), Category.categorySchema(),
                Module.buildDescriptor(), Achievement.achievementSchema(), Achievement2.buildDescriptor(),
                LeaderboardItem.buildDescriptor(), Attribute.buildDescriptor(),
                Challenger.challengerSchema(), ChallengeUser.createMapping(), ClientMenu.describe(),
                ConfigDetails.describe(), GameInfo.createDescriptor("game"), GameLevels.createMapping(),
                InstallType.createMapping(), Movement.buildDescriptor(), PromptDialog.buildDescriptor(),
                Remind.buildDescriptor(), SynInstallData.createSynInstallType(), TopicalData.createTopicalType(),
                Message2.buildDescriptor(),
                UserGameInfo.buildSchema(), UserToken.buildSchema(),
                Response.createDescriptor(), ListResponse.createDescriptor(), LoginResponse.createDescriptor(),
                UserResponse.createDescriptor(), UserListResponse.createDescriptor(),
                GameUserResponse.createDescriptor(), ApplyListResponse.createApplyListType(),
                MasterListResponse.createDescriptor(), AchievementUsersResponse.createDescriptor(),
                CompleteMedalUsersResponse.createDescriptor(), AchievementListResponse.createDescriptor(),
                AchievementResponse.createDescriptor(), AdvertisementResponse.createDescriptor(),
                CategoryListResponse.createCategoryListType(), ChallengeHistoryResponse.createChallengeHistoryType(),
                EndChallengeResponse.createEndChallengeType(), GameLeaderboardListResponse.createDescriptor(),
                GameScoreLeaderboardsResponse.createDescriptor(), GameStoreResponse.createDescriptor(),
                GameTopicalListResponse.createDescriptor(), LeaderboardResponse.createDescriptor(),
                MasterTypeListResponse.createDescriptor(), MessageListResponse.createDescriptor(),
                ModuleList.createDescriptor(), MovementListResponse.createDescriptor(),
                ProductModuleResponse.createDescriptor(), RemindListResponse.createDescriptor(),
                RemindResponse.createDescriptor(), ReplyTopicalListResponse.createDescriptor(),
                ReplyTopicalResponse.createDescriptor(), SynInstallListResponse.createDescriptor(),
                TopicalListResponse.createDescriptor(), UserCfgDetailsResponse.createDescriptor(),
                UserInstallListResponse.createDescriptor(), UserTokenResponse.createDescriptor(),
                UserChallengerResponse.createDescriptor(), UserSponsorChallengeResponse.createDescriptor(),
                UploadChallengeScoreResponse.createDescriptor(), UserGameListResponse.createDescriptor(),
                NestingListResponse.createDescriptor(), GameLevelsResponse.createDescriptor(),
                FriendGameSharingResponse.createDescriptor(), ClientMenuListResponse.createDescriptor(),
                ChallengeSituationResponse.createDescriptor(), ChallengeExpResponse.createDescriptor(),
                UserGame.createDescriptor(),
        };
        Map<String, FieldDescriptor> names = new HashMap<String, FieldDescriptor>();
        Map<Class, FieldDescriptor> classes = new HashMap<Class, FieldDescriptor>();
        for (FieldDescriptor d : all) {
            names.put(d.getName(), d);
            classes.put(d.getType(), d);
        }
        // a descriptor also knows the keys its superclasses' descriptors map
        for (FieldDescriptor d : all) {
            for (Class c = d.getType().getSuperclass(); c != null; c = c.getSuperclass()) {
                FieldDescriptor parent = classes.get(c);
                if (parent != null) {
                    for (Object key : parent.getConverters().keySet()) {
                        if (!d.getConverters().containsKey(key)) {
                            d.getConverters().put(key, parent.getConverters().get(key));
                        }
                    }
                }
            }
        }
        byClass = classes;
        byName = names;
    }
}
