package com.applovin.sdk;

/** Stand-in for AppLovin's AppLovinAdLoadListener (an outside ad service). */
public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
