package com.applovin.sdk;

/** Stand-in for AppLovin's AppLovinAdDisplayListener (an outside ad service). */
public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
