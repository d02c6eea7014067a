// Stand-in for the ad SDK's entry point: the ad service is not rebuilt here.
// It logs the settings it is given, keeps the listener, has an ad of each kind from onCreate until onDestroy,
// reports shown videos and interstitials to the listener, and logs each call under the tag "SDKAgent".
package com.dordevo.adx.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.dordevo.adx.sdk.data.AdBase;

public class SDKAgent {
    static final String TAG = "SDKAgent";
    static String zoneId;
    static AdListener adListener;
    static boolean started;

    private static void log(String call) {
        Log.i(TAG, call);
    }

    public static void setUmengAnalyticsType(int type) {
        log("setUmengAnalyticsType " + type);
    }

    public static void setFacebookAnalytics(boolean on) {
        log("setFacebookAnalytics " + on);
    }

    public static void setUntiyZoneId(String id) {
        zoneId = id;
        log("setUntiyZoneId " + id);
    }

    public static void setAdListener(AdListener listener) {
        adListener = listener;
        log("setAdListener " + listener);
    }

    public static void setHomeShowInterstitial(boolean show) {
        log("setHomeShowInterstitial " + show);
    }

    public static void onCreate(Activity activity) {
        started = true;
        log("onCreate");
    }

    public static void onResume(Activity activity) {
        log("onResume");
    }

    public static void onPause(Activity activity) {
        log("onPause");
    }

    public static void onDestroy(Activity activity) {
        started = false;
        log("onDestroy");
    }

    public static void showExit(Activity activity, final ExitListener listener) {
        log("showExit");
        new AlertDialog.Builder(activity)
                .setMessage("Exit?")
                .setPositiveButton("Yes", (dialog, which) -> listener.onExit())
                .setNegativeButton("No", (dialog, which) -> listener.onNo())
                .show();
    }

    public static void exit(Activity activity) {
        log("exit");
        activity.finish();
    }

    public static void showBanner(Activity activity, int gravity) {
        log("showBanner gravity=" + gravity);
    }

    public static void hideBanner(Activity activity) {
        log("hideBanner");
    }

    public static boolean hasIcon() {
        return started;
    }

    public static void showIcon(Activity activity, int width, int height, int x, int y, IconClickListener listener) {
        log("showIcon " + width + "x" + height + " at " + x + "," + y);
    }

    public static void hideIcon(Activity activity) {
        log("hideIcon");
    }

    public static boolean hasMore() {
        return started;
    }

    public static void showMore(Activity activity) {
        log("showMore");
    }

    public static boolean hasInterstitial(String page) {
        return started;
    }

    public static void showInterstitial(Activity activity, String page) {
        log("showInterstitial " + page);
    }

    public static void showInterstitial(Activity activity, boolean delay, int count, String page, AdListener listener) {
        log("showInterstitial " + page);
        AdListener to = listener != null ? listener : adListener;
        AdBase ad = new AdBase("interstitial", page);
        to.onAdShow(ad);
        to.onAdClosed(ad);
    }

    public static boolean hasVideo() {
        return started;
    }

    public static void showVideo(Activity activity, AdListener listener) {
        log("showVideo");
        AdListener to = listener != null ? listener : adListener;
        AdBase ad = new AdBase("video", zoneId);
        to.onAdShow(ad);
        to.onRewarded(ad);
        to.onAdClosed(ad);
    }

    public static boolean hasNative() {
        return started;
    }

    public static void showNative(Activity activity, int width, int height, int x, int y) {
        log("showNative " + width + "x" + height + " at " + x + "," + y);
    }

    public static void hideNative(Activity activity) {
        log("hideNative");
    }
}
