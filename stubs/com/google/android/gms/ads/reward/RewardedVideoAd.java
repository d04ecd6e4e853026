package com.google.android.gms.ads.reward;

/** Stand-in for AdMob's RewardedVideoAd (the ad SDK is an outside service): the app only declares a field of it. */
public interface RewardedVideoAd {
}
