// Stand-in for the RevMob ad SDK's session (not rebuilt): starts at once, serves empty banners,
// and posts its callbacks to the main looper.
package com.c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.c.b.b.a_2;

public class b_2 {
    private static b_2 session;

    /** The started session, or null before a(Activity, c_2, String). */
    public static b_2 a() {
        return session;
    }

    /** Starts the session and calls back listener.a(). */
    public static b_2 a(Activity activity, c_2 listener, String appId) {
        session = new b_2();
        new Handler(Looper.getMainLooper()).post(listener::a);
        return session;
    }

    /** Makes an empty banner and calls back listener.b() once it is loaded. */
    public a_2 a(Activity activity, c_2 listener) {
        a_2 banner = new a_2(activity);
        new Handler(Looper.getMainLooper()).post(listener::b);
        return banner;
    }
}
