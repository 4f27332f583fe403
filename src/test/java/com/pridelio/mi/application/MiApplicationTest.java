/*
 * Checks that Robolectric creates the manifest's application as MiApplication and that creating it
 * hands the Xiaomi game SDK the app id, key and offline type; the stub's Init keeps that info for
 * getAppInfo.
 */
package com.pridelio.mi.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiApplicationTest {

    @Test
    public void manifestAppSetsUpXiaomiGameSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MiApplication);
        MiAppInfo info = MiCommplatform.getAppInfo();
        assertEquals("YOUR_MI_APP_ID", info.getAppId());
        assertEquals("YOUR_MI_APP_KEY", info.getAppKey());
        assertEquals(MiAppType.offline, info.getAppType());
    }
}
