package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndSignInTest {

    @Test
    public void splashShowsItsLineThenOpensLoginWithoutASession() {
        HdvSplashActivity splash = Robolectric.setupActivity(HdvSplashActivity.class);
        TextView progress = splash.findViewById(R.id.wittxt_splash_progress);
        assertEquals("Starting application..", progress.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signInNeedsBothFieldsThenStoresTheSessionAndOpensMain() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The first launch schedules the daily reminder.
        assertNotNull(shadowOf(login.getSystemService(AlarmManager.class)).getNextScheduledAlarm());

        ((EditText) login.findViewById(R.id.editName)).setText("Asha");
        login.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Fields are empty !", AppTestSupport.snackbarText(login));
        assertFalse(new SessManager(login).isLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.editMobile)).setText("9876543210");
        login.findViewById(R.id.btnSignIn).performClick();
        SessManager session = new SessManager(login);
        assertTrue(session.isLoggedIn());
        assertEquals("Asha", session.getUserDetails().get(SessManager.KEY_NAME));
        assertEquals("9876543210", session.getUserDetails().get(SessManager.KEY_MOBILE));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
