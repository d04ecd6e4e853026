package com.applovin.sdk;

/**
 * Stand-in for AppLovin's AppLovinAdService (an outside ad service): no ad is ever filled, so
 * every load ends in failedToReceiveAd and the screens' currentAd stays null.
 */
public class AppLovinAdService {
    /** AppLovin's code for a request that got no ad. */
    private static final int NO_FILL = 204;

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        listener.failedToReceiveAd(NO_FILL);
    }
}
