/*
 * The game's Android activity. onCreate passes the application context and this activity to
 * SDKHelper. A Handler on the main looper maps integer message codes to calls on the ADMobManager
 * and GooglePlayManager singletons, or to a restart of the activity, so each action runs on the UI
 * thread whatever thread posted it.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    // Runs each action code that SDKHelper.sendMsg posts.
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Codes with no case, such as 2, 5 or 12, are dropped with no effect.
            switch (msg.what) {
                // The ad code is read from the static SDKHelper.adCode when the message runs; the
                // message does not carry it.
                case 1: ADMobManager.getInstance().showRewardVideo(SDKHelper.adCode); break;
                case 3: ADMobManager.getInstance().showBanner(); break;
                case 4: ADMobManager.getInstance().hideBanner(); break;
                case 6: ADMobManager.getInstance().showSplashAd(); break;
                case 7: ADMobManager.getInstance().loadExpressAd(); break;
                case 8: ADMobManager.getInstance().showNativeAd(); break;
                case 9: ADMobManager.getInstance().hideNativeAd(); break;
                case 10: GooglePlayManager.getInstance().openRealName(); break;
                case 11: ADMobManager.getInstance().initSDK(); break;
                // Restart starts a fresh AppActivity first and then finishes this one.
                case 13:
                    startActivity(new Intent(AppActivity.this, AppActivity.class));
                    finish();
                    break;
                // The product number travels in arg2; arg1 is never read.
                case 14: GooglePlayManager.getInstance().buy(msg.arg2); break;
                case 15: GooglePlayManager.getInstance().buySub(); break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, since Android throws if an activity skips it.
        super.onCreate(savedInstanceState);
        SDKHelper.appContext(getApplicationContext());
        SDKHelper.getLoginInfo(this);
        SDKHelper.init(this);
    }

    public Handler getmHandler() {
        return mHandler;
    }
}
