/*
 * Wraps the system Vibrator fetched from the activity and passes the timing pattern and repeat
 * index straight through; a repeat of -1 plays the pattern once.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {
    private Vibrator mVibrator;

    public VibratorUtil(Activity activity) {
        mVibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void startVibratorForRepeat(long[] pattern, int repeat) {
        mVibrator.vibrate(pattern, repeat);
    }
}
