// Stand-in for the AppLovin ad SDK's ad service (not rebuilt): loads an empty ad and posts the
// callback to the main looper.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        AppLovinAd ad = new AppLovinAd();
        // This stub always succeeds; AppLovin can call failedToReceiveAd instead.
        new Handler(Looper.getMainLooper()).post(() -> listener.adReceived(ad));
    }
}
