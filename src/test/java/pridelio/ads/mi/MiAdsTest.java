/*
 * Robolectric tests for the three ad wrappers against the MiMo stub, where loads finish at once
 * and shows add placeholder views. Each test gets a fresh activity whose content view is
 * container, and each releases its wrapper with onDestroy.
 */
package pridelio.ads.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiAdsTest {

    private Activity activity;
    private RelativeLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new RelativeLayout(activity);
        activity.setContentView(container);
    }

    @Test
    public void bannerShowsInItsHostAndHides() {
        MiBannerAds.init(activity, "banner", container);
        // The banner init adds a host as the container's first child; the ad view goes into that
        // host, not into the container itself.
        ViewGroup host = (ViewGroup) container.getChildAt(0);
        MiBannerAds.showBanner();
        assertEquals(1, host.getChildCount());
        MiBannerAds.hideBanner();
        assertEquals(0, host.getChildCount());
        MiBannerAds.onDestroy();
    }

    @Test
    public void interstitialShowsClosesOnClickAndIsReadyAgain() throws Exception {
        MiInterstitialAds.init(activity, "interstitial", container);
        assertTrue(MiInterstitialAds.isReady());
        MiInterstitialAds.showInterstitial();
        assertEquals(1, container.getChildCount());
        // A click on the interstitial placeholder removes it and dismisses it; isReady being true
        // again shows that the wrapper loads a new ad after dismissal.
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
        assertTrue(MiInterstitialAds.isReady());
        MiInterstitialAds.onDestroy();
    }

    @Test
    public void videoReportsCompletionAndReloadsWhenNoneIsLoaded() {
        List<Boolean> reported = new ArrayList<>();
        MiVideoAds.init(activity, "video", reported::add);
        MiVideoAds.showVideo();
        assertEquals(List.of(true), reported);
        assertTrue(MiVideoAds.isReady());

        // onDestroy recycles the worker, so the next showVideo finds nothing loaded: it reports
        // nothing and loads one instead, leaving isReady true.
        MiVideoAds.onDestroy();
        MiVideoAds.showVideo();
        assertEquals(List.of(true), reported);
        assertTrue(MiVideoAds.isReady());
    }
}
