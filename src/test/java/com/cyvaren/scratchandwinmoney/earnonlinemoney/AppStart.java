/*
 * Drives the app's first screens under Robolectric and prints what a user would see on each. open
 * turns a started-activity intent into a live activity. show prints the screen's class, its
 * visible text, any showing dialogs and the latest toast. texts walks a view tree to collect that
 * text.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, its host: not a test. It launches HdvSplashActivity (with the
 * manifest's MyApplication), lets its 1 s timer run and prints the screen that opened and its text.
 * Given -Dname and -Dmobile, it then signs in on LoginActivity and prints what MainActivity shows.
 * Run: mvn -q test -Dtest=AppStart [-Dname=... -Dmobile=...] [-Dapiurl=http://127.0.0.1:PORT/]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws InterruptedException {
        Activity screen = Robolectric.setupActivity(HdvSplashActivity.class);
        show(screen);
        // Advances the main looper's clock by 1 s, which runs the splash screen's delayed step so
        // that it starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The shadow records the intent the splash started; open builds and runs the activity that
        // intent names.
        screen = open(shadowOf(screen).getNextStartedActivity());
        show(screen);

        String name = System.getProperty("name"), mobile = System.getProperty("mobile");
        // Sign-in happens only when the splash led to LoginActivity and both system properties
        // were given.
        if (screen instanceof LoginActivity && name != null && mobile != null) {
            ((EditText) screen.findViewById(R.id.editName)).setText(name);
            ((EditText) screen.findViewById(R.id.editMobile)).setText(mobile);
            screen.findViewById(R.id.btnSignIn).performClick();
            screen = open(shadowOf(screen).getNextStartedActivity());
            // lets the server's answers arrive
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            show(screen);
        }
    }

    private static Activity open(Intent intent) {
        try {
            // The intent names its target only as a string. asSubclass throws ClassCastException
            // if that class is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start and resume, so the screen's views and any dialog it opens
            // at start exist before show reads them.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.println(texts(screen.getWindow().getDecorView()));
        // getShownDialogs also keeps dismissed dialogs, so only those still showing are printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView()));
            }
        }
        // The latest toast of the whole run is printed, so it may come from an earlier screen.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static String texts(View view) {
        // An invisible or gone view contributes nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        String out = "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field falls back to its hint, so blank inputs still print a label. Each
            // non-empty text becomes, for example, "[Sign In] ".
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            out = shown != null && shown.length() > 0 ? "[" + shown + "] " : "";
        }
        // Children are visited depth-first in order, so the output follows the layout's order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out += texts(((ViewGroup) view).getChildAt(i));
            }
        }
        return out;
    }
}
