/*
 * Static bridge between the game's script layer and Android SDK code. init stores the activity
 * context and starts the ad, Google Play, AppsFlyer and Firebase Analytics managers. Most later
 * calls become a Message whose what is a numeric action code and whose arg1 is 1, posted to the
 * AppActivity handler. State lives in static fields, so order matters: init must run before
 * sendMsg, hasNotchScreen, startVibrator or getVersion; getLoginInfo before the login counter is
 * used; appContext before getChannelName.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class SDKHelper {

    private static String TAG =  SDKHelper.class.getSimpleName();
    /**
     * Makes playBanner skip sending message 3 while set; removeBanner clears it.
     */
    private static boolean bIsShowBanner = false;

    private static FirebaseAnalytics mFirebaseAnalytics;

    private static Context mContext;
    private static Context mAppContext;
    private  static VibratorUtil mVibratorUtil;
    private static SharedPreferences preferences;

    public  static void appContext(Context ctx) {
        mAppContext = ctx;
    }

    public  static void init(Context ctx)
    {
        mContext = ctx;
        ADMobManager.getInstance().init(mContext);
        //初始化 google
        GooglePlayManager.getInstance().init(mContext);
        AppsFlyer.getInstance().init(ctx);
        mFirebaseAnalytics =FirebaseAnalytics.getInstance(ctx);
    }
    //发送消息给AppActivity的Handler处理
    public static void sendMsg(int msgType,int typeParam)
    {
        // Throws if init has not run or was given a context that is not an AppActivity.
        AppActivity appActivity = (AppActivity)mContext;
        Message msg = new Message();
        msg.what = msgType;
        msg.arg1 = typeParam;
        appActivity.getmHandler().sendMessage(msg);
    }

    public static void sendMsg(int msgType,int typeParam, String data)
    {
        AppActivity appActivity = (AppActivity)mContext;
        Message msg = new Message();
        msg.what = msgType;
        msg.arg1 = typeParam;
        // data must be a decimal int string: "3" puts 3 in arg2, while a non-numeric id throws
        // NumberFormatException before anything is sent.
        msg.arg2 = Integer.parseInt(data);
        appActivity.getmHandler().sendMessage(msg);
    }
    public static void preLoadAD()
    {

    }
    public static void  regUmengEvent(String eventName,String eventParam)
    {

        Log.d("ADJust打点", "sendFireBaseEvent:"+eventName+":"+eventParam );
        if (TextUtils.isEmpty(eventName)) {
            Log.e("TAG", "sendFireBaseEvent. eventID isnull ");
            return;
        }
        // AppsFlyer is logged before the parameter string is parsed.
        AppsFlyer.getInstance().logEvent(eventName,eventParam);
         // The pipe is escaped because split takes a regex; "a|b|c" gives item_id "a" and
         // item_name "c". A missing field is sent as null.
         String[] fields = eventParam == null ? new String[1] : eventParam.split("\\|");
         String item_id = fields[0];
        String item_name = fields.length > 2 ? fields[2] : null;
        Bundle bundle = new Bundle();
        bundle.putString("item_id", item_id);
        bundle.putString("item_name", item_name);
        mFirebaseAnalytics.logEvent(eventName,bundle);
    }

    public static void regAppflyer(String reward_eventName, float price)
    {
        Log.d("logPay", "logPay:"+reward_eventName+":"+price );
        if (TextUtils.isEmpty(reward_eventName)) {
            Log.e("TAG", "sendFireBaseEvent. eventID isnull ");
            return;
        }
        AppsFlyer.getInstance().logPay(reward_eventName,price);
    }
    public  static void reqPermission()
    {
    }
    public  static void reStartGame()
    {
        Log.e(TAG, "重启游戏");
        sendMsg(13,1);
    }
    public static boolean hasNotchScreen()
    {
        boolean isNotchScreen = NotchScreenUtils.hasNotchScreen((Activity)mContext);
        AppLog.e("isNotchScreen is : " + isNotchScreen);
        return isNotchScreen;
    }

    public static void startVibrator()
    {
        // A new VibratorUtil is built on every call, bound to the current activity.
        mVibratorUtil = new VibratorUtil((Activity)mContext);
        long pattern[] = {0,50};
        mVibratorUtil.startVibratorForRepeat(pattern,-1);
    }
    public  static void playAd(String strAdCode)
    {
        AppLog.e("play AD");
        // The requested code replaces the default in adCode before message 1 is posted.
        adCode = strAdCode;
        sendMsg(1,1);
    }
    static String adCode = "945710977";
    public  static void buyPurchase(String buyId)
    {
        Log.e(TAG, "buyPurchase"+buyId);
        sendMsg(14,1,buyId);
    }
    public static String getVersion() {
        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packageInfo;
        // Returned unchanged when the package lookup throws.
        String versionName = "1.0.0";
        try {
            packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }

        return versionName;
    }

    public static void buySub(){
        Log.e(TAG,  "buySub: ");
        sendMsg(15,1);
    }

    public static void checkDingYue(){
        GooglePlayManager.getInstance().checkDingYue();
    }

    public static void initSDK()
    {
        sendMsg(11,1);
    }

    public static void loadExpressAD()
    {
        sendMsg(7,1);
    }

    public static void showNativeAd()
    {
        sendMsg(8,1);
    }
    public static void hideNativeAD()
    {
        sendMsg(9,1);
    }
    public static void openSplashAD(boolean fl)
    {
        // The splash ad is requested only if a launch has already been counted, or if fl forces
        // it, so a first launch without fl shows none.
        if(getLoginTimes()>0||fl)
        {
            sendMsg(6,1);
        }
    }
    public static void removeBanner()
    {
        bIsShowBanner = false;
        sendMsg(4,1);
    }
    public static void playBanner()
    {
        if(bIsShowBanner) return;
        bIsShowBanner = true;
        sendMsg(3,1);
    }

    //启动登录次数
    public static void setLoginTimes()
    {

        // Reads the current count through getLoginTimes, so preferences must already be set by
        // getLoginInfo.
        SharedPreferences.Editor edit = preferences.edit();
        int times = getLoginTimes();
        times++;
        // Caps the counter: 9999 becomes 10000 and is stored as 100, so the count never drops back
        // to zero once counted.
        if(times>=10000)times= 100;
        edit.putInt("loginTimes",times);
        // commit writes synchronously, so the new count is on disk before this returns.
        edit.commit();
    }
    public static void getLoginInfo(Context ctx)
    {
        // Only preferences is assigned here.
        preferences = ctx.getSharedPreferences("login",Context.MODE_PRIVATE);

    }
    public static int getLoginTimes()
    {
        return preferences.getInt("loginTimes",0);
    }

    // 获得渠道名
    public static String getChannelName() {
        String name = "";

        try {
            PackageManager pm = mAppContext.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(mAppContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            // A missing meta-data bundle throws inside the try and leaves name as the empty
            // string; a missing key makes getString return null.
            name = metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return name;
    }


    public  static void openRealName()
    {
        AppLog.e("real name");
        sendMsg(10,1);
    }

}
