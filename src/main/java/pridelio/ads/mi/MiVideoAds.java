/*
 * Runs a Xiaomi rewarded video and tells the caller whether it was watched to the end. init stores
 * the ad id, the activity and the callback, then loadVideo builds the worker and its listener and
 * starts a load. showVideo resets _IsCompleted, onVideoComplete sets it true and onAdFailed sets
 * it false. onAdDismissed recycles the worker, starts the next load through isReady, and then
 * passes the flag to the callback.
 */
package pridelio.ads.mi;

import android.app.Activity;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class MiVideoAds {


    private static String _videoId = "";
    private static Activity _activity;
    private static IRewardVideoAdWorker mPortraitVideoAdWorker;
    /**
     * Shared between showVideo and the listener; it is read only when the ad is dismissed.
     */
    private static boolean _IsCompleted = false;
    private static onVideoCompletedCallBack _callback;


    public static void init(Activity activity,String videoId,onVideoCompletedCallBack callBack){

        _videoId = videoId;
        _activity = activity;
        _callback = callBack;

        loadVideo();
    }

    public static void loadVideo(){

        try {
            // The worker is built with the application context rather than with the activity
            // itself.
            mPortraitVideoAdWorker = AdWorkerFactory.getRewardVideoAdWorker(_activity.getApplicationContext(), _videoId, AdType.AD_REWARDED_VIDEO);
            mPortraitVideoAdWorker.setListener(new MimoRewardVideoListener() {

                @Override
                public void onStimulateSuccess() {
                }

                @Override
                public void onAdLoaded(int arg0) {
                }

                @Override
                public void onAdPresent() {
                }

                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdDismissed() {

                    try {
                        mPortraitVideoAdWorker.recycle();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Called for its side effect of starting a load when the worker is not ready;
                    // its return value is ignored.
                    isReady();

                    _callback.completed(_IsCompleted);
                }

                @Override
                public void onAdFailed(String arg0) {

                    _IsCompleted = false;
                }

                @Override
                public void onVideoStart() {}

                @Override
                public void onVideoPause() {}

                @Override
                public void onVideoComplete() {

                    _IsCompleted = true;

                }
            });

            // The worker is recycled before its first load and is loaded only if it is not already
            // ready.
            if (mPortraitVideoAdWorker != null) {

                mPortraitVideoAdWorker.recycle();

                if (!mPortraitVideoAdWorker.isReady()) {

                    mPortraitVideoAdWorker.load();

                }

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Returns true only when an ad is ready. Otherwise it starts a load, creating the worker first
     * if it is null, and returns false, so the caller should check again later.
     */
    public static boolean isReady(){

        boolean result = false;

        if(mPortraitVideoAdWorker == null){

            loadVideo();

        }else if (!mPortraitVideoAdWorker.isReady()){

            try {
                mPortraitVideoAdWorker.recycle();
                mPortraitVideoAdWorker.load();
            } catch (Exception e){
                e.printStackTrace();
            }

        }else{
            result = true;
        }

        return result;

    }

    public static void showVideo() {

        try {
            // Reset before each show so that a flag left true by an earlier video is not reported
            // for this one.
            _IsCompleted = false;
            mPortraitVideoAdWorker.show();
        }catch (Exception e) {

            // If show throws, for example when there is no worker, isReady is used to start a load
            // instead.
            isReady();
        }
    }

    public static void onDestroy() {

        try {
            mPortraitVideoAdWorker.recycle();
        } catch (Exception e) {}

    }


    public interface onVideoCompletedCallBack{
        void completed (boolean isCompleted);
    }
}
