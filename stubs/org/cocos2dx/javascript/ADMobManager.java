// Stand-in for the AdMob ad service: ads are not rebuilt here; each call only logs what it would do.
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

public class ADMobManager {
    private static final String TAG = "ADMobManager";
    private static final ADMobManager instance = new ADMobManager();

    public static ADMobManager getInstance() {
        return instance;
    }

    public void init(Context ctx) {
        Log.i(TAG, "init");
    }

    public void initSDK() {
        Log.i(TAG, "ad SDK started");
    }

    public void showRewardVideo(String adCode) {
        Log.i(TAG, "rewarded video " + adCode + " shown");
    }

    public void showBanner() {
        Log.i(TAG, "banner shown");
    }

    public void hideBanner() {
        Log.i(TAG, "banner hidden");
    }

    public void showSplashAd() {
        Log.i(TAG, "splash ad shown");
    }

    public void loadExpressAd() {
        Log.i(TAG, "native ad loaded");
    }

    public void showNativeAd() {
        Log.i(TAG, "native ad shown");
    }

    public void hideNativeAd() {
        Log.i(TAG, "native ad hidden");
    }
}
