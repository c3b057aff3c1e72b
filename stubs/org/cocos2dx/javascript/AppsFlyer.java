// Stand-in for the AppsFlyer SDK: its service can't be reached here; events are only logged.
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

public class AppsFlyer {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyer instance = new AppsFlyer();

    public static AppsFlyer getInstance() {
        return instance;
    }

    public void init(Context ctx) {
        Log.i(TAG, "init");
    }

    public void logEvent(String name, String param) {
        Log.i(TAG, "event " + name + " " + param);
    }

    public void logPay(String name, float price) {
        Log.i(TAG, "pay " + name + " " + price);
    }
}
