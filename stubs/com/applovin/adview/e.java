// Stand-in for the AppLovin ad SDK's ad dialog (not rebuilt): an empty ad has nothing to show.
package com.applovin.adview;

import com.applovin.d.a_2;

public class e {
    public void a(a_2 ad) {
    }
}
