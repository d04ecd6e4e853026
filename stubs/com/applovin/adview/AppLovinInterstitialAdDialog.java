package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/** Stand-in for AppLovin's interstitial dialog (an outside ad service): it never has an ad to show. */
public class AppLovinInterstitialAdDialog {

    public void showAndRender(AppLovinAd ad) {
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
    }
}
