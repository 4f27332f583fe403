/*
 * Initializes the Xiaomi game center SDK when the application starts, with the app id, the key and
 * the offline app type set on MiAppInfo before Init.
 */
package com.pridelio.mi.application;

import android.app.Application;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;

public class MiApplication extends Application {



    @Override
    public void onCreate() {
        super.onCreate();


        MiAppInfo appInfo = new MiAppInfo();

        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");
        appInfo.setAppType(MiAppType.offline);
        // 初始化SDK
        MiCommplatform.Init(this, appInfo);
    }



}
