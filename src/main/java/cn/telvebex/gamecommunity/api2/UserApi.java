package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.RequestParams;

public class UserApi extends User {

    /**
     * Descriptor named "currentUser" whose records are fresh UserApi instances.
     */
    public static FieldDescriptor describeCurrentUser() {
        return new CurrentUserField(UserApi.class, "currentUser");
    }

    /**
     * Sends friendId as given; the result goes to onAdded or onMessage.
     */
    public static void addFriend(String friendId, FriendAddCallback callback) {
        RequestParams params = new RequestParams();
        params.put("friendId", friendId);
        FriendAddRequest request = new FriendAddRequest(params, callback);
        request.execute();
    }

    public static void updateNickName(String new_name, UpdateCallback callback) {
        RequestParams params = new RequestParams();
        params.put("name", new_name);
        UpdateNickNameRequest request = new UpdateNickNameRequest(params, callback);
        request.execute();
    }

    /**
     * Old and new passwords are sent under the keys "oldpwd" and "newpwd".
     */
    public static void updatePassword(String oldpwd, String new_pwd, UpdateCallback callback) {
        RequestParams params = new RequestParams();
        params.put("oldpwd", oldpwd);
        params.put("newpwd", new_pwd);
        UpdatePasswordRequest request = new UpdatePasswordRequest(params, callback);
        request.execute();
    }

}
