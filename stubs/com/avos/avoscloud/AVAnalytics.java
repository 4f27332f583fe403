// Stand-in for LeanCloud's analytics and online config. Sessions are only logged with
// android.util.Log; nothing is sent anywhere. The online parameters, which the LeanCloud console
// holds, are read from the properties file that the system property leancloud.onlineConfig names
// (by default online-config.properties beside this file).
package com.avos.avoscloud;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.json.JSONObject;

public class AVAnalytics {

    private static final String TAG = "AVAnalytics";

    private static String channel;
    private static boolean enabled;
    private static long sessionContinueMillis = 30 * 1000;
    private static long lastPause = -1;
    private static int sessions;
    private static AVOnlineConfigureListener configureListener;
    private static Properties onlineConfig;

    public static void setAppChannel(String appChannel) { channel = appChannel; }

    public static void setAnalyticsEnabled(boolean analyticsEnabled) { enabled = analyticsEnabled; }

    public static void setSessionContinueMillis(long millis) { sessionContinueMillis = millis; }

    public static void onResume(Context context) {
        long now = SystemClock.elapsedRealtime();
        if (enabled && (lastPause < 0 || now - lastPause >= sessionContinueMillis)) {
            sessions++;
            Log.i(TAG, "session " + sessions + " started, channel " + channel);
        }
    }

    public static void onPause(Context context) {
        lastPause = SystemClock.elapsedRealtime();
    }

    public static void setOnlineConfigureListener(AVOnlineConfigureListener listener) {
        configureListener = listener;
    }

    /**
     * Reads a local file synchronously and calls the listener before returning, where LeanCloud's
     * SDK fetches the parameters from its server.
     */
    public static void updateOnlineConfig(Context context) {
        String file = System.getProperty("leancloud.onlineConfig", "stubs/com/avos/avoscloud/online-config.properties");
        Properties params = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            params.load(in);
        } catch (IOException e) {
            Log.w(TAG, "online config not read from " + file, e);
            return;
        }
        onlineConfig = params;
        if (configureListener != null) {
            configureListener.onDataReceived(new JSONObject(params));
        }
    }

    public static String getConfigParams(Context context, String key) {
        return onlineConfig == null ? null : onlineConfig.getProperty(key);
    }
}
