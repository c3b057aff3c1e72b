package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

public class NotchScreenUtils {

    // True when the window reports a display cutout; cutouts are reported from Android 9 (P) on.
    public static boolean hasNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
