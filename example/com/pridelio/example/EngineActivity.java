// Example: plays the game engine's part, calling the channel build's statics as the game's scripts
// would, and prints what each call gave back. ExampleStart runs it under Robolectric.
package com.pridelio.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pridelio.leancloud.LeancloudSDK;

import java.util.HashMap;
import java.util.Map;

import pridelio.ads.mi.MiBannerAds;
import pridelio.ads.mi.MiInterstitialAds;
import pridelio.ads.mi.MiVideoAds;

/**
 * Activity that hosts every SDK on one full-screen RelativeLayout: the banner and interstitial
 * wrappers get it as their parent, and the video wrapper gets a completion callback instead.
 */
public class EngineActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout container = new RelativeLayout(this);
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // LeancloudSDK.init comes before logIn, because the stubbed storage and login throw
        // AVException until AVOSCloud is initialized.
        LeancloudSDK.init(this, "xiaomi", "example-app-id", "example-app-key");
        MiBannerAds.init(this, "example-banner-id", container);
        MiInterstitialAds.init(this, "example-interstitial-id", container);
        MiVideoAds.init(this, "example-video-id", isCompleted -> System.out.println("video completed: " + isCompleted));

        Map<String, Object> authData = new HashMap<>();
        authData.put("uid", "player-1");
        authData.put("access_token", "example-token");
        // The callback gets a result flag and the user; the user is null when login fails, so the
        // print guards it.
        LeancloudSDK.logIn(authData, "xiaomi", (result, user) ->
                System.out.println("logIn: " + result + ", user " + (user == null ? null : user.getObjectId())));

        MiBannerAds.showBanner();
        // Child 0 of the container is the host view that the banner init adds; after showBanner it
        // holds one ad view.
        System.out.println("showBanner: banner host holds " + ((ViewGroup) container.getChildAt(0)).getChildCount() + " ad view(s)");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause calls pair up: a resume within a minute of the last pause continues the
        // session, and a later resume starts a new one.
        LeancloudSDK.onResume();
    }

    @Override
    protected void onPause() {
        LeancloudSDK.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Each ad type is released before super.onDestroy.
        MiBannerAds.onDestroy();
        MiInterstitialAds.onDestroy();
        MiVideoAds.onDestroy();
        super.onDestroy();
    }
}
