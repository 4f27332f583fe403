/*
 * Shows a Xiaomi banner ad inside a view that the class adds to the caller's RelativeLayout. init
 * stores the activity, the ad id and the container in static fields, then calls loadBanner, which
 * creates the holder view once and builds the ad worker on it. showBanner clears the holder and
 * then loads and shows the ad, hideBanner only clears it, and onDestroy recycles the worker. The
 * listener callbacks are empty, so load or display failures are not reported to the caller.
 */
package pridelio.ads.mi;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class MiBannerAds {

    private static Activity _activity = null;
    private static String _bannerId = "";
    private static ViewGroup _mContainer = null;
    private static RelativeLayout mBannerContainer = null;
    private static IAdWorker _bannerAd;
    private static ViewGroup mView = null;


    public static void init(Activity activity,String bannerId,RelativeLayout container){

        _activity = activity;
        _bannerId = bannerId;
        mBannerContainer = container;

        loadBanner();
    }

    public static void loadBanner(){

        // The holder is created and attached only on the first call, so later calls reuse it
        // rather than adding more views.
        if (mView == null) {
            RelativeLayout.LayoutParams layoutParamsView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mView = new RelativeLayout(_activity);

            layoutParamsView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mBannerContainer.addView(mView, layoutParamsView);

            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);

            Point outSize = new Point();
            _activity.getWindowManager().getDefaultDisplay().getRealSize(outSize);
            int bottom = outSize.y;

            mView.measure(w, h);

            // The top margin equals the display's real height in pixels, read just above with
            // getRealSize.
            layoutParamsView.setMargins(0,bottom,0,0);
            layoutParamsView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            mView.setLayoutParams(layoutParamsView);

        }

        try {
            // Each call creates a new worker that replaces any earlier one; if creation throws,
            // _bannerAd keeps its previous value.
            _bannerAd = AdWorkerFactory.getAdWorker(_activity, mView, new MimoAdListener() {
                @Override
                public void onStimulateSuccess() {
                }

                @Override
                public void onAdPresent() {
                }

                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdDismissed() {
                }

                @Override
                public void onAdFailed(String s) {
                }

                @Override
                public void onAdLoaded(int i) {
                }
            }, AdType.AD_BANNER);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }
    public static void showBanner(){

        // Without a worker this call only retries loadBanner and shows nothing, so the banner
        // appears on a later showBanner.
        if (_bannerAd != null) {

            try {
                mView.removeAllViews();
                _bannerAd.loadAndShow(_bannerId);

            } catch (Exception e) {

                e.printStackTrace();
            }

        }else {
            loadBanner();
        }

    }

    /**
     * Leaves the holder and the worker in place, so a later showBanner can fill the holder again.
     */
    public static void hideBanner(){
        if (mView != null){
            mView.removeAllViews();
        }
    }

    public static void onDestroy() {

        try {
            _bannerAd.recycle();
        } catch (Exception e) {}

    }


}
