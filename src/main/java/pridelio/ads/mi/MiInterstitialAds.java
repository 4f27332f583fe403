/*
 * Loads and shows a Xiaomi interstitial ad in the caller's container. init stores the activity,
 * the ad id and the container, then loadInterstitial creates the worker and starts the first load.
 * The worker's listener starts another load whenever an ad is dismissed or fails to load. isReady
 * and showInterstitial both start a load when no ad is ready, instead of waiting for one.
 */
package pridelio.ads.mi;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class MiInterstitialAds {

    private static String _interstitialId = "";
    private static Activity _activity = null;
    private static IAdWorker _interstitialAd;

    private static RelativeLayout mInterstitialContainer = null;

    public static void init(Activity activity,String interstitialId,RelativeLayout container){

        _activity = activity;
        _interstitialId = interstitialId;
        mInterstitialContainer = container;

        loadInterstitial();

    }

    public static void loadInterstitial() {

        try {
            _interstitialAd = AdWorkerFactory.getAdWorker(_activity, mInterstitialContainer, new MimoAdListener() {
                @Override
                public void onStimulateSuccess() {

                }

                @Override
                public void onAdPresent() {

                }

                @Override
                public void onAdClick() {

                }

                // Reloading on dismiss prepares the next ad as soon as one is closed.
                @Override
                public void onAdDismissed() {

                    try {
                        _interstitialAd.load(_interstitialId);
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                }

                // A failed load is retried at once from inside this callback.
                @Override
                public void onAdFailed(String s) {

                    try {
                        _interstitialAd.load(_interstitialId);
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdLoaded(int i) {

                }
            }, AdType.AD_INTERSTITIAL);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // This first load runs even when creating the worker threw. With a null worker, the
        // resulting exception is caught and printed here.
        try {

            _interstitialAd.load(_interstitialId);

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Needs the worker made by init. A false result means a load has just been started, so the
     * caller can ask again later.
     */
    public static boolean isReady() throws Exception {

        if (!_interstitialAd.isReady()){

            try {

                _interstitialAd.load(_interstitialId);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        return _interstitialAd.isReady();

    }

    /**
     * Each call does exactly one thing: create the worker, start a load, or show the ad. Only the
     * last case displays anything.
     */
    public static void showInterstitial() throws Exception{

        if(_interstitialAd == null){
            loadInterstitial();

        }else if(!_interstitialAd.isReady()){

            try {

                _interstitialAd.load(_interstitialId);
            } catch (Exception e){
                e.printStackTrace();
            }

        }else {
            _interstitialAd.show();
        }

    }

    public static void onDestroy() {

        try {
            _interstitialAd.recycle();
        } catch (Exception e) {}

    }

}
