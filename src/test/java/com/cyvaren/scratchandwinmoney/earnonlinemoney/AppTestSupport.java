package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the tests share: a signed-in user, moving between screens and reading what they show. */
final class AppTestSupport {

    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

    /** Signs a user in, with the app's server at a closed local port unless a test starts one. */
    static SessManager signIn() {
        System.setProperty("apiurl", "http://127.0.0.1:9/");
        SessManager session = new SessManager(RuntimeEnvironment.getApplication());
        session.createUserLoginSession("Asha", "9876543210");
        return session;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Checks that the screen started next is of the given class, and starts it. */
    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T next(Class<T> screen) {
        Intent intent = nextIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Signs in, opens the home screen and taps the game tile at the position. */
    static <T extends Activity> T openTile(int position, Class<T> screen) {
        signIn();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView tiles = home.findViewById(R.id.recyclerView);
        tiles.scrollToPosition(position);
        idle(100);
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(200);
        return next(screen);
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    static String snackbarText(Activity activity) {
        idle(0);
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Drags a finger across the view, row by row, from its left edge to its right. */
    static void scratch(View view) {
        long now = SystemClock.uptimeMillis();
        for (int row = 0; row < 10; row++) {
            float y = (row + 0.5f) * view.getHeight() / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, view.getWidth() - 1, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() - 1, y, 0));
        }
    }
}
