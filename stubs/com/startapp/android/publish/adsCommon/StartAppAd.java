package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Stand-in for StartApp's StartAppAd (an outside ad service). There is never an ad: showAd tells
 * its listener adNotDisplayed, and loadAd tells its listener onFailedToReceiveAd.
 */
public class StartAppAd {
    private static final Ad NO_AD = new Ad("No ad is available");

    public enum AdMode {
        REWARDED_VIDEO
    }

    public StartAppAd(Context context) {
    }

    public void showAd() {
    }

    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(NO_AD);
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        listener.onFailedToReceiveAd(NO_AD);
    }

    public void setVideoListener(VideoListener videoListener) {
    }
}
