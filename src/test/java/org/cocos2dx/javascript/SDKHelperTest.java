/*
 * Robolectric tests of SDKHelper's static entry points. Each test builds a real AppActivity, then
 * checks either what the stub services log or what the shadowed Android services record. Ad,
 * billing and restart actions reach the services through AppActivity's main-looper Handler, so
 * they run only when that looper is idled. For this reason assertions read logs through logs(),
 * which idles the looper first.
 */
package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class SDKHelperTest {
    /**
     * These tags must match the TAG constants the stub services log under.
     */
    private static final String AD = "ADMobManager", PLAY = "GooglePlayManager", FLYER = "AppsFlyer";
    private AppActivity activity;

    @Before
    public void launch() {
        // setup() drives the activity through onCreate, so this activity has already been handed
        // to SDKHelper.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Drops whatever the launch logged, so each test sees only the output of its own calls.
        ShadowLog.clear();
    }

    // What tag logged, once the posted messages have run.
    private List<String> logs(String tag) {
        // Runs every message queued on the main looper; without this, calls made through the
        // Handler would not have logged yet.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> msgs = new ArrayList<>();
        // Keeps only the text of each entry, in logging order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) msgs.add(item.msg);
        return msgs;
    }

    @Test
    public void start() {
        // A second activity is built because launch() cleared the first one's output; each service
        // must log init exactly once for it.
        Robolectric.buildActivity(AppActivity.class).setup();
        for (String tag : new String[] {AD, PLAY, FLYER})
            assertEquals(asList("init"), logs(tag));
    }

    @Test
    public void version() {
        assertEquals("1.2.3", SDKHelper.getVersion());
    }

    @Test
    public void channel() {
        assertEquals("google", SDKHelper.getChannelName());
    }

    @Test
    public void launchCounterCountsAndWraps() {
        // Starts at 0 because each Robolectric test gets fresh SharedPreferences.
        assertEquals(0, SDKHelper.getLoginTimes());
        SDKHelper.setLoginTimes();
        assertEquals(1, SDKHelper.getLoginTimes());
        // Forces the stored count to 9999 in the login file; the next setLoginTimes must then give
        // 100, not 10000.
        activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putInt("loginTimes", 9999).commit();
        SDKHelper.setLoginTimes();
        assertEquals(100, SDKHelper.getLoginTimes());
    }

    @Test
    public void splashAdOnlyAfterACountedLaunchOrWhenForced() {
        // With no counted launch yet, an unforced call shows nothing; the forced call, and the
        // unforced call made after setLoginTimes, each show one splash ad.
        SDKHelper.openSplashAD(false);
        assertEquals(asList(), logs(AD));
        SDKHelper.openSplashAD(true);
        SDKHelper.setLoginTimes();
        SDKHelper.openSplashAD(false);
        assertEquals(asList("splash ad shown", "splash ad shown"), logs(AD));
    }

    @Test
    public void rewardedAd() {
        SDKHelper.playAd("5");
        assertEquals(asList("rewarded video 5 shown"), logs(AD));
    }

    @Test
    public void banner() {
        // The Handler runs messages in posting order, so the log order follows the call order.
        SDKHelper.playBanner();
        SDKHelper.removeBanner();
        assertEquals(asList("banner shown", "banner hidden"), logs(AD));
    }

    @Test
    public void nativeAd() {
        SDKHelper.loadExpressAD();
        SDKHelper.showNativeAd();
        SDKHelper.hideNativeAD();
        assertEquals(asList("native ad loaded", "native ad shown", "native ad hidden"), logs(AD));
    }

    @Test
    public void adSdkStart() {
        SDKHelper.initSDK();
        assertEquals(asList("ad SDK started"), logs(AD));
    }

    @Test
    public void realName() {
        SDKHelper.openRealName();
        assertEquals(asList("no real-name check could be made"), logs(PLAY));
    }

    @Test
    public void restart() {
        // The restart is queued, so the looper is idled before the started intent is read.
        SDKHelper.reStartGame();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void purchaseIsUnpaidAndNeedsANumericId() {
        // A non-numeric id throws in the caller's thread before anything is queued, so nothing is
        // logged.
        assertThrows(NumberFormatException.class, () -> SDKHelper.buyPurchase("two"));
        assertEquals(asList(), logs(PLAY));
        SDKHelper.buyPurchase("2");
        assertEquals(asList("product 2 not paid"), logs(PLAY));
    }

    @Test
    public void subscriptionIsUnpaid() {
        SDKHelper.checkDingYue();
        SDKHelper.buySub();
        assertEquals(asList("no subscription", "subscription not paid"), logs(PLAY));
    }

    @Test
    public void eventReachesAppsFlyerThenFirebase() {
        // An empty event name reaches neither tracker, while a null parameter still reaches both.
        // Firebase takes item_id from the first |-separated field and item_name from the third:
        // "a|b|c" gives a and c, "a|b" gives a and null, and null gives null for both.
        SDKHelper.regUmengEvent("", "a|b|c");
        SDKHelper.regUmengEvent("level", "a|b|c");
        SDKHelper.regUmengEvent("short", "a|b");
        SDKHelper.regUmengEvent("none", null);
        assertEquals(asList("event level a|b|c", "event short a|b", "event none null"), logs(FLYER));
        assertEquals(asList("level Bundle[{item_name=c, item_id=a}]", "short Bundle[{item_name=null, item_id=a}]",
                "none Bundle[{item_name=null, item_id=null}]"), logs("FirebaseAnalytics"));
    }

    @Test
    public void paymentEvent() {
        // The empty name is dropped; 4.99f prints as 4.99 through float-to-string conversion.
        SDKHelper.regAppflyer("", 1f);
        SDKHelper.regAppflyer("pay", 4.99f);
        assertEquals(asList("pay pay 4.99"), logs(FLYER));
    }

    @Test
    public void vibrate() {
        SDKHelper.startVibrator();
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        // The pattern {0, 50} means no delay and then 50 ms on; a repeat of -1 plays it once.
        assertArrayEquals(new long[] {0, 50}, vibrator.getPattern());
        assertEquals(-1, vibrator.getRepeat());
    }

    @Test
    public void noNotchOnRobolectricsScreen() {
        assertFalse(SDKHelper.hasNotchScreen());
    }
}
