// Stand-in for the AppLovin ad SDK's load listener (not rebuilt).
package com.applovin.d;

public interface d {
    /** The ad failed to load, with an error code. */
    void a(int errorCode);

    /** The ad was received. */
    void a(a_2 ad);
}
