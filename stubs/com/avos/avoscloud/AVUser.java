// Stand-in for LeanCloud's user and its third-party login (a sign-in service, not rebuilt here):
// a login gives back the user stored in _User for that platform and auth data, creating it the
// first time, and makes it the current user.
package com.avos.avoscloud;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AVUser extends AVObject {

    private static AVUser currentUser;

    public AVUser() {
        super("_User");
    }

    public static void loginWithAuthData(Map<String, Object> authData, String platform, LogInCallback<AVUser> callback) {
        try {
            AVOSCloud.checkInitialized();
            if (authData == null || authData.isEmpty() || platform == null || platform.isEmpty()) {
                throw new AVException("Login needs a platform and its auth data");
            }
            Map<String, Object> key = Collections.singletonMap(platform, new HashMap<>(authData));
            String userId = null;
            for (Map.Entry<String, Map<String, Object>> user : STORE.getOrDefault("_User", new HashMap<>()).entrySet()) {
                if (key.equals(user.getValue().get("authData"))) {
                    userId = user.getKey();
                }
            }
            AVUser user;
            if (userId == null) {
                user = new AVUser();
                user.put("authData", key);
                user.save();
            } else {
                user = (AVUser) fetch("_User", userId);
            }
            currentUser = user;
            callback.done(user, null);
        } catch (AVException e) {
            callback.done(null, e);
        }
    }

    public static AVUser getCurrentUser() {
        return currentUser;
    }

    public static void logOut() {
        currentUser = null;
    }
}
