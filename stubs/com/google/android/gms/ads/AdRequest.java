package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdRequest (the ad SDK is an outside service): the request the app builds
 * and hands to InterstitialAd.loadAd.
 */
public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
