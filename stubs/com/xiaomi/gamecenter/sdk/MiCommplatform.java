// Stand-in for the Xiaomi game SDK's entry point (a sign-in and billing service, not rebuilt here):
// Init only keeps the app's info for the running app.
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiCommplatform {

    private static MiAppInfo appInfo;

    public static void Init(Context context, MiAppInfo info) {
        appInfo = info;
    }

    public static MiAppInfo getAppInfo() {
        return appInfo;
    }
}
