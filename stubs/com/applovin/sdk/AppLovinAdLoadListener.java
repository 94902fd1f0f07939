// Stand-in for the AppLovin ad SDK's load listener (not rebuilt).
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    /** The ad failed to load, with an error code. */
    void failedToReceiveAd(int errorCode);

    /** The ad was received. */
    void adReceived(AppLovinAd ad);
}
