// Stand-in for the MiMo ad SDK's banner and interstitial worker.
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void load(String id);
    void loadAndShow(String id);
    boolean isReady();
    void show();
    void recycle();
}
