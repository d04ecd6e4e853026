package com.applovin.sdk;

/** Stand-in for AppLovin's AppLovinAd (an outside ad service): no such ad is ever received. */
public interface AppLovinAd {
}
