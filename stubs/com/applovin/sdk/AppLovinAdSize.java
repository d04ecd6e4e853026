package com.applovin.sdk;

/** Stand-in for AppLovin's AppLovinAdSize (an outside ad service). */
public class AppLovinAdSize {
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();
}
