// Stand-in for Google Play billing and sign-in: the services are not rebuilt here; it always answers unpaid.
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

public class GooglePlayManager {
    private static final String TAG = "GooglePlayManager";
    private static final GooglePlayManager instance = new GooglePlayManager();

    public static GooglePlayManager getInstance() {
        return instance;
    }

    public void init(Context ctx) {
        Log.i(TAG, "init");
    }

    public void buy(int product) {
        Log.i(TAG, "product " + product + " not paid");
    }

    public void buySub() {
        Log.i(TAG, "subscription not paid");
    }

    public void checkDingYue() {
        Log.i(TAG, "no subscription");
    }

    public void openRealName() {
        Log.i(TAG, "no real-name check could be made");
    }
}
