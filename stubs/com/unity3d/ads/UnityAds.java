package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for Unity Ads (an outside ad service). Only the test ad exists: once initialized in
 * test mode every placement is ready, and show() plays it through at once, telling the listener
 * given to initialize that it started and then finished COMPLETED. Without test mode nothing is
 * ever ready.
 */
public class UnityAds {
    private static IUnityAdsListener listener;
    private static boolean testMode;

    public enum FinishState {
        COMPLETED
    }

    public enum UnityAdsError {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, Boolean testMode) {
        UnityAds.listener = listener;
        UnityAds.testMode = testMode;
    }

    public static boolean isReady(String placementId) {
        return testMode;
    }

    public static void show(Activity activity, String placementId) {
        if (isReady(placementId)) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
