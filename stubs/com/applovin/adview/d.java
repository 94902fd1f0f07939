// Stand-in for the AppLovin ad SDK's ad dialog factory (not rebuilt).
package com.applovin.adview;

import android.content.Context;

import com.applovin.d.m;

public class d {
    public static e a(m sdk, Context context) {
        return new e();
    }
}
