// Stand-in for the AppLovin ad SDK's interstitial ad dialog (not rebuilt): an empty ad has nothing
// to show.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

public class AppLovinInterstitialAdDialog {
    /**
     * The body is empty here, whereas AppLovin's dialog displays the ad.
     */
    public void showAndRender(AppLovinAd ad) {
    }
}
