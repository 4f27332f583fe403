// Stand-in for the MiMo ad SDK (an ad service, not rebuilt here): no network. A load makes an ad
// ready at once; a banner or interstitial is shown as a placeholder view in its container, and a
// rewarded video plays through at once.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType adType) {
        return new Worker(context, container, listener, adType, null);
    }

    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String id, AdType adType) {
        return new Worker(context, null, null, adType, id);
    }

    private static class Worker implements IAdWorker, IRewardVideoAdWorker {

        private final Context context;
        private final ViewGroup container;
        private final AdType adType;
        private MimoAdListener listener;
        private String id;
        private boolean ready;
        private TextView shown;

        Worker(Context context, ViewGroup container, MimoAdListener listener, AdType adType, String id) {
            this.context = context;
            this.container = container;
            this.listener = listener;
            this.adType = adType;
            this.id = id;
        }

        public void setListener(MimoRewardVideoListener listener) { this.listener = listener; }

        public void load() { load(id); }

        public void load(String id) {
            this.id = id;
            ready = true;
            // The loaded count is always 1 here, a fixed value, where the SDK reports how many ads
            // it loaded.
            listener.onAdLoaded(1);
        }

        public void loadAndShow(String id) {
            load(id);
            show();
        }

        public boolean isReady() { return ready; }

        public void recycle() {
            ready = false;
            removeShown();
        }

        public void show() {
            if (!ready) {
                throw new IllegalStateException("no " + adType + " loaded for " + id);
            }
            ready = false;
            listener.onAdPresent();
            if (adType == AdType.AD_REWARDED_VIDEO) {
                MimoRewardVideoListener video = (MimoRewardVideoListener) listener;
                video.onVideoStart();
                video.onVideoComplete();
                listener.onAdDismissed();
                return;
            }
            boolean banner = adType == AdType.AD_BANNER;
            shown = new TextView(context);
            shown.setText("Ad");
            shown.setTextColor(Color.WHITE);
            shown.setBackgroundColor(banner ? Color.rgb(21, 101, 192) : Color.rgb(46, 125, 50));
            shown.setGravity(Gravity.CENTER);
            shown.setPadding(0, 24, 0, 24);
            shown.setOnClickListener(v -> {
                if (banner) {
                    listener.onAdClick();
                } else {
                    removeShown();
                    listener.onAdDismissed();
                }
            });
            container.addView(shown, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    banner ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
        }

        private void removeShown() {
            if (shown != null) {
                container.removeView(shown);
                shown = null;
            }
        }
    }
}
