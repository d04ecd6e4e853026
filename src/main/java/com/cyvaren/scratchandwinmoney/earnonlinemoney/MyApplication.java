/*
 * Application subclass that exposes itself through a static getInstance and owns one shared
 * interstitial ad. The expected order is createWallAd, then requestNewInterstitial, then checking
 * isAdLoaded before displayLoadedAd.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyApplication extends Application {

    public static final String TAG = "MyApplication";

    public InterstitialAd multInterstitialAd;
    private static MyApplication mInstance;

    /**
     * Must run before the other ad methods, because each of them dereferences multInterstitialAd
     * and would throw on null otherwise.
     */
    public void createWallAd() {
        multInterstitialAd = new InterstitialAd(this);
        multInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
    }

    /**
     * addTestDevice makes requests from the listed device receive test ads.
     */
    public void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        multInterstitialAd.loadAd(adRequest);
    }

    public boolean isAdLoaded() {
        if (multInterstitialAd.isLoaded())
            return true;
        else
            return false;
    }

    public boolean isAdClosed() {
        if (multInterstitialAd.isLoaded())
            return true;
        else
            return false;
    }


    public void displayLoadedAd() {
        multInterstitialAd.show();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until Application.onCreate has run.
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

}
