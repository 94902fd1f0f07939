// Stand-in for the AppLovin ad SDK (not rebuilt): one shared instance with its ad service.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk sdk;

    public static AppLovinSdk getInstance(Context context) {
        if (sdk == null) sdk = new AppLovinSdk();
        return sdk;
    }

    public AppLovinAdService getAdService() {
        return new AppLovinAdService();
    }
}
