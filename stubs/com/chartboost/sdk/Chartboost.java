// Stand-in for the Chartboost ad SDK (not rebuilt): nothing is cached and no ad is ever on screen.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void cacheRewardedVideo(String location) {
    }

    public static boolean hasRewardedVideo(String location) {
        // This stub always returns false, so no video ever counts as cached; Chartboost returns
        // true once one is cached.
        return false;
    }

    public static void showRewardedVideo(String location) {
    }

    /** True when an ad on screen took the back press: never here. */
    public static boolean onBackPressed() {
        return false;
    }

    public static void setDelegate(ChartboostDelegate delegate) {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
