// Stand-in for the Chartboost ad SDK's delegate (not rebuilt): does nothing until overridden.
package com.chartboost.sdk;

public class ChartboostDelegate {
    public void didCompleteRewardedVideo(String location, int reward) {
    }
}
