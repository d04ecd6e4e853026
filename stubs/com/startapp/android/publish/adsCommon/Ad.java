package com.startapp.android.publish.adsCommon;

/** Stand-in for StartApp's Ad (an outside ad service): what a listener is told about an ad. */
public class Ad {
    private final String errorMessage;

    public Ad(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
