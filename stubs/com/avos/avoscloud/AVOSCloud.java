// Stand-in for LeanCloud's set-up call: it sets the app that storage and login requests talk to.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {

    private static String applicationId;

    public static void initialize(Context context, String appId, String appKey) {
        applicationId = appId;
    }

    static void checkInitialized() throws AVException {
        if (applicationId == null) {
            throw new AVException("AVOSCloud.initialize has not been called");
        }
    }
}
