/*
 * Robolectric tests that drive LeancloudSDK's statics against the in-memory LeanCloud stubs:
 * analytics sessions, online config, third-party login, and the cloud save linked to a user. Every
 * test starts from init with channel "xiaomi". The stub callbacks run at once on the calling
 * thread, so results already holds what they delivered when the call returns. The logIn and pull
 * helpers clear results and return its second entry as the user or the object.
 */
package com.pridelio.leancloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class LeancloudSDKTest {

    /**
     * Values handed to callbacks, in call order.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void init() {
        LeancloudSDK.init(Robolectric.buildActivity(Activity.class).setup().get(), "xiaomi", "app-id", "app-key");
    }

    /**
     * Counts the session-start lines that the AVAnalytics stub logs under its tag; onResume logs
     * one only when a new session starts.
     */
    private int sessionsStarted() {
        return ShadowLog.getLogsForTag("AVAnalytics").size();
    }

    @Test
    public void sessionContinuesWithinAMinuteOnly() {
        LeancloudSDK.onResume();
        LeancloudSDK.onPause();
        int started = sessionsStarted();
        // The stub's default window is 30 s and its check is >=, so with the default this resume
        // would start a session; the assertion holds only because LeancloudSDK sets a longer
        // window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        LeancloudSDK.onResume();
        assertEquals(started, sessionsStarted());
        LeancloudSDK.onPause();
        // 61 s passes the one-minute window, so this resume logs session started + 1, and that
        // line names the channel.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        LeancloudSDK.onResume();
        assertEquals(started + 1, sessionsStarted());
        assertTrue(ShadowLog.getLogsForTag("AVAnalytics").get(started).msg.contains("xiaomi"));
    }

    @Test
    public void onlineConfigIsFetchedThenReadFromLastFetch() {
        // The callback form fetches the online parameters and reports the value; the one-argument
        // form then reads the last fetch without fetching again.
        LeancloudSDK.getConfigParams("welcome_text", value -> results.add(value));
        assertEquals(Collections.singletonList("Welcome back"), results);
        assertEquals("Welcome back", LeancloudSDK.getConfigParams("welcome_text"));
    }

    private AVUser logIn(Map<String, Object> authData) {
        results.clear();
        LeancloudSDK.logIn(authData, "xiaomi", (result, user) -> {
            results.add(result);
            results.add(user);
        });
        // Index 1 is the user, which is null when login fails.
        return (AVUser) results.get(1);
    }

    @Test
    public void logInGivesTheSameUserForTheSameAuthDataAndLogOutEndsIt() {
        AVUser user = logIn(Collections.singletonMap("uid", "player-1"));
        assertEquals(true, results.get(0));
        // The stub looks up an existing _User by equal platform-keyed auth data, so the same uid
        // gives the same objectId.
        assertEquals(user.getObjectId(), logIn(Collections.singletonMap("uid", "player-1")).getObjectId());
        assertEquals(user.getObjectId(), AVUser.getCurrentUser().getObjectId());
        LeancloudSDK.logOut();
        assertNull(AVUser.getCurrentUser());

        // Empty auth data makes the stub throw, so the callback gets false and a null user.
        assertNull(logIn(Collections.emptyMap()));
        assertEquals(false, results.get(0));
    }

    private AVObject pull(String objectId, String className) {
        results.clear();
        LeancloudSDK.pullUserPurchaseData(objectId, className, (result, gameData) -> {
            results.add(result);
            results.add(gameData);
        });
        return (AVObject) results.get(1);
    }

    @Test
    public void cloudSaveCreatesLinksUpdatesPushesAndPulls() {
        String userId = logIn(Collections.singletonMap("uid", "player-2")).getObjectId();
        results.clear();
        // The callback's second argument is the new save's objectId; the pull below shows it is
        // also stored on the user row under GameDataObjectId.
        LeancloudSDK.createPurchaseObjcetId(userId, "GameData", "bob", (result, toast) -> results.add(toast));
        String saveId = (String) results.get(0);
        assertEquals(saveId, pull(userId, "_User").get("GameDataObjectId"));

        LeancloudSDK.updateUserData(saveId, "GameData", "coins", "5", (result, toast) -> assertTrue(result));
        // The JSON keys become fields; creation, update and push all merge into one stored row, so
        // the pull sees userName, coins and name together.
        LeancloudSDK.pushUserPurchaseData(saveId, "GameData", "{\"name\":\"Bob the Brave\"}");
        AVObject gameData = pull(saveId, "GameData");
        assertEquals("bob", gameData.get("userName"));
        assertEquals("5", gameData.get("coins"));
        assertEquals("Bob the Brave", gameData.get("name"));
    }

    @Test
    public void updateAndPullOfAMissingObjectReportFalse() {
        // An id the class does not hold gives false with a non-null message.
        LeancloudSDK.updateUserData("missing", "GameData", "coins", "5", (result, toast) -> {
            results.add(result);
            results.add(toast);
        });
        assertEquals(false, results.get(0));
        assertNotNull(results.get(1));

        assertNull(pull("missing", "GameData"));
        assertFalse((Boolean) results.get(0));
    }
}
