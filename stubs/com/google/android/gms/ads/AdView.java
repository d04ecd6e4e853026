package com.google.android.gms.ads;

/** Stand-in for AdMob's AdView (the ad SDK is an outside service): the app only declares fields of it. */
public class AdView {
}
