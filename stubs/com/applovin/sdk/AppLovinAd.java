// Stand-in for the AppLovin ad SDK's ad (not rebuilt): an empty ad.
package com.applovin.sdk;

public class AppLovinAd {
}
