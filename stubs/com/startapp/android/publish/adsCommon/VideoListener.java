package com.startapp.android.publish.adsCommon;

/** Stand-in for StartApp's VideoListener (an outside ad service). */
public interface VideoListener {
    void onVideoCompleted();
}
