// Stand-in for the AppLovin ad SDK's ad size (not rebuilt).
package com.applovin.d;

public class f {
    public static final f c = new f();
}
