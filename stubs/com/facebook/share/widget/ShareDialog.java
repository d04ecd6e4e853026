package com.facebook.share.widget;

/** Stand-in for Facebook's ShareDialog (an outside service): the app only declares a field of it. */
public class ShareDialog {
}
