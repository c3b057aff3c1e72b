/*
 * Writes error messages to Android's log under the fixed tag AppLog.
 */
package org.cocos2dx.javascript;

import android.util.Log;

public class AppLog {
    private static final String TAG = "AppLog";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
