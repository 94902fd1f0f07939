// Stand-in for the AppLovin ad SDK's ad (not rebuilt): an empty ad.
package com.applovin.d;

public class a_2 {
}
