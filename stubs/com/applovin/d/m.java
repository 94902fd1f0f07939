// Stand-in for the AppLovin ad SDK (not rebuilt): its ad service loads an empty ad and posts the
// callback to the main looper.
package com.applovin.d;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class m {
    private static m sdk;

    public static m b(Context context) {
        if (sdk == null) sdk = new m();
        return sdk;
    }

    public AdService e() {
        return new AdService();
    }

    public static class AdService {
        public void a(f size, d listener) {
            a_2 ad = new a_2();
            new Handler(Looper.getMainLooper()).post(() -> listener.a(ad));
        }
    }
}
