/*
 * Extends User with static entry points for adding friends and changing the nickname or password.
 * Each one builds RequestParams and executes one request, whose callback receives the outcome. The
 * instance side treats one object as the session user: setUser copies another User's data field by
 * field, and the id accessors all return uid. describeCurrentUser yields the descriptor whose
 * records are new UserApi objects.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.RequestParams;

public class UserApi extends User {

    public static FieldDescriptor describeCurrentUser() {
        return new CurrentUserField(UserApi.class, "currentUser");
    }

    /**
     * friendId is put unconditionally, even when null; the request posts to the fixed friend-add
     * path.
     */
    public static void addFriend(String friendId, FriendAddCallback callback) {
        RequestParams params = new RequestParams();
        params.put("friendId", friendId);
        FriendAddRequest request = new FriendAddRequest(params, callback);
        request.execute();
    }

    /**
     * The new name goes out as the name param. The URL itself is built from the SDK's current user
     * name, not from this value.
     */
    public static void updateNickName(String new_name, UpdateCallback callback) {
        RequestParams params = new RequestParams();
        params.put("name", new_name);
        UpdateNickNameRequest request = new UpdateNickNameRequest(params, callback);
        request.execute();
    }

    /**
     * Both the old and the new password are sent as params with no local checks on either.
     */
    public static void updatePassword(String oldpwd, String new_pwd, UpdateCallback callback) {
        RequestParams params = new RequestParams();
        params.put("oldpwd", oldpwd);
        params.put("newpwd", new_pwd);
        UpdatePasswordRequest request = new UpdatePasswordRequest(params, callback);
        request.execute();
    }

    /**
     * The session user's uid; it is also the session key and the device key the dedupe records use.
     */
    public String getUserId() {
        return uid;
    }

    public String getSessionKey() {
        return uid;
    }

    public String getDeviceId() {
        return uid;
    }

    /**
     * Makes this session hold the given user's data; a null user leaves it unchanged.
     */
    public void setUser(User user) {
        // Direct assignments copy references, so objects held in these fields end up shared with
        // the source user. Fields copied through setters and getters depend on those accessors.
        if (user == null) {
            return;
        }
        uid = user.uid;
        ub = user.ub;
        name = user.name;
        account = user.account;
        password = user.password;
        gameFeint = user.gameFeint;
        achievementNum = user.achievementNum;
        highestScore = user.highestScore;
        completeDate = user.completeDate;
        profilePictureUrl = user.profilePictureUrl;
        setProfilePicture(user.getProfilePicture());
        rememberPassword = user.rememberPassword;
        setTel(user.getTel());
        setSex(user.getSex());
        province = user.province;
        city = user.city;
        dateline = user.dateline;
        setActive(user.isActive());
        playGame = user.playGame;
        online = user.online;
        setVip(user.isVip());
        selected = user.selected;
        userTitle = user.userTitle;
        level = user.level;
        currentExp = user.currentExp;
        levelExp = user.levelExp;
        point = user.point;
        friendFlag = user.friendFlag;
        medalNum = user.medalNum;
    }

}
