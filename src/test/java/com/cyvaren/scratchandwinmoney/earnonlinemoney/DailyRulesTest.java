/*
 * Tests the daily rules against real screens under Robolectric. playedOut writes a session that
 * has played every game out, plus a check-in day in save.txt. Opening MainActivity then shows
 * whether the new-day reset runs. Other tests check the lock dialogs of several game screens,
 * QuizHdvResultActivity's pay per score, and AlarmReceiver's reminder on boot and on the alarm
 * itself.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.TODAY;
import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.dialogText;
import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.next;
import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The daily rules the games rest on: the new-day reset, the day locks, the quiz's coin table, the reminder. */
@RunWith(RobolectricTestRunner.class)
public class DailyRulesTest {

    /**
     * LocalDate's toString is ISO yyyy-MM-dd, the same pattern as TODAY, so marks built from
     * either compare as day strings.
     */
    private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();
    /**
     * The order here pairs each game with the same position in playedOut's marks argument.
     */
    private static final String[] GAMES = {"Quiz", "SpinWin", "LuckySpinWin", "ScratchCard", "NumberGame", "SwipeCards"};

    private final Context app = RuntimeEnvironment.getApplication();

    /** A user who checked in on the given day and played every game out on the given days. */
    private SessManager playedOut(String checkIn, String... marks) throws Exception {
        SessManager session = signIn();
        // save.txt in the app's private files holds the last check-in day; MODE_PRIVATE replaces
        // any earlier content.
        try (OutputStream save = app.openFileOutput("save.txt", Context.MODE_PRIVATE)) {
            save.write(checkIn.getBytes(StandardCharsets.UTF_8));
        }
        session.setDailyCheckin(true);
        session.setDailyVideoin(true);
        session.setVideoCount(5);
        session.setSpin(10);
        session.setQuiz(12);
        session.setLuckySpin(20);
        session.setNumberGame(10);
        session.setScratchCard(10);
        // 11 is one past a ten-card day, as SwipeCardActivity leaves the count after the last
        // card.
        session.setSwipeCards(11);
        // 100 coins gives a fixed base, so a check-in bonus shows as a difference.
        session.setRewards(100);
        for (int i = 0; i < GAMES.length; i++) {
            session.setTodayDateOk(marks[i], GAMES[i]);
        }
        return session;
    }

    private static void assertCountersReset(SessManager session) {
        assertEquals(0, session.getSpin());
        assertEquals(0, session.getQuiz());
        assertEquals(0, session.getLuckySpin());
        assertEquals(0, session.getNumberGame());
        assertEquals(0, session.getScratchCard());
        // The swipe count resets to 1, not 0, because SwipeCardActivity numbers its cards from 1.
        assertEquals(1, session.getSwipeCards());
    }

    @Test
    public void aNewDayResetsTheGameCountersTheVideosAndTheCheckIn() throws Exception {
        String done = YESTERDAY + "ok";
        // Every mark and the check-in day are yesterday's, so everything is due for reset.
        SessManager session = playedOut(YESTERDAY, done, done, done, done, done, done);
        Robolectric.setupActivity(MainActivity.class);

        assertCountersReset(session);
        assertEquals(0, session.getVideoCount());
        assertFalse(session.isDailyVideoin());
        // 130 = 100 + 30: on a new check-in day, MainActivity credits 30 coins.
        assertEquals(130, session.getRewards());
        for (String game : GAMES) {
            // After the reset each mark holds today's bare date without "ok", so no game is
            // locked.
            assertEquals(TODAY, session.getTodayDateOk(game));
        }
    }

    @Test
    public void theSameDayLeavesEverythingAsItWas() throws Exception {
        String done = TODAY + "ok";
        // A mix of finished and bare marks, all dated today, together with a check-in from today:
        // MainActivity changes nothing.
        SessManager session = playedOut(TODAY, done, TODAY, TODAY, done, done, done);
        Robolectric.setupActivity(MainActivity.class);

        assertEquals(10, session.getSpin());
        assertEquals(12, session.getQuiz());
        assertEquals(10, session.getScratchCard());
        assertEquals(5, session.getVideoCount());
        assertEquals(100, session.getRewards());
        assertEquals(done, session.getTodayDateOk("ScratchCard"));
    }

    @Test
    public void aDayOldFinishedMarkGivesWay() throws Exception {
        // Only ScratchCard's mark is a day old, yet all counters reset. One stale mark is enough.
        SessManager session = playedOut(TODAY, TODAY, TODAY, TODAY, YESTERDAY + "ok", TODAY, TODAY);
        Robolectric.setupActivity(MainActivity.class);

        assertCountersReset(session);
        assertEquals(TODAY, session.getTodayDateOk("ScratchCard"));
        // Only save.txt's day decides the check-in.
        assertEquals(100, session.getRewards());
        ShadowDialog.reset();
        Robolectric.setupActivity(ScratchcardsActivity.class);
        // No dialog at start means the scratch-card screen is not locked after the reset.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void usedUpDaysLockLuckySpinNumberGameAndQuiz() {
        SessManager session = signIn();
        session.setLuckySpin(20);
        // A lucky-spin count of 20 locks that screen as soon as it opens.
        LuckySpeenHdvWheelActivity lucky = Robolectric.setupActivity(LuckySpeenHdvWheelActivity.class);
        assertEquals("Your today Lucky Spin Lifeline is Finished !!!", dialogText(R.id.nameTxtt));
        ShadowDialog.getLatestDialog().findViewById(R.id.getTxt).performClick();
        assertTrue(lucky.isFinishing());
        // The dialog's button must have started MainActivity.
        next(MainActivity.class);

        session.setNumberGame(10);
        Robolectric.setupActivity(NumberHdvGameActivity.class);
        assertEquals("Your today Earning Lifeline is Finished !!!", dialogText(R.id.nameTxtt));

        // The twelfth quiz round of the day finishes it.
        session.setQuiz(11);
        // With the count at 11, this result screen counts the twelfth round and writes the quiz
        // lock.
        Robolectric.buildActivity(QuizHdvResultActivity.class, new Intent().putExtra("score", 2)).setup();
        assertEquals(TODAY + "ok", session.getTodayDateOk("Quiz"));
        Robolectric.setupActivity(QuizHdvActivity.class);
        assertEquals("OOPS,Your today Lifeline Finished", dialogText(R.id.nameTxtt));

        // A result dialog closed with back lets a count run past its limit; it stays locked.
        ShadowDialog.reset();
        // Counts above the limit (11 spins, 21 lucky spins, 11 number games) must still lock each
        // screen, so the screens treat any count at or past the limit as used up.
        session.setSpin(11);
        Robolectric.setupActivity(SpeenWheelActivity.class);
        assertEquals("OOPS,Your today Lifeline Finished", dialogText(R.id.nameTxtt));
        session.setLuckySpin(21);
        Robolectric.setupActivity(LuckySpeenHdvWheelActivity.class);
        assertEquals("Your today Lucky Spin Lifeline is Finished !!!", dialogText(R.id.nameTxtt));
        session.setNumberGame(11);
        Robolectric.setupActivity(NumberHdvGameActivity.class);
        assertEquals("Your today Earning Lifeline is Finished !!!", dialogText(R.id.nameTxtt));
    }

    @Test
    public void quizResultPaysByScore() {
        SessManager session = signIn();
        // Coins paid per score, indexed by score: 0 pays nothing and 5 pays 30.
        int[] coins = {0, 10, 15, 20, 25, 30};
        ActivityController<QuizHdvResultActivity> result = null;
        for (int score = 0; score <= 5; score++) {
            // Zeroing the coins before each result makes getRewards equal to that result's pay
            // alone.
            session.setRewards(0);
            result = Robolectric.buildActivity(QuizHdvResultActivity.class, new Intent().putExtra("score", score)).setup();
            assertEquals(coins[score], session.getRewards());
            // A score of 0 shows a different title instead of the earn message.
            if (score == 0) {
                assertEquals("OOPS,Your all Answer's is Wrong", dialogText(R.id.nameTxtt));
            } else {
                assertTrue(dialogText(R.id.msgTxt).startsWith("You Earn " + coins[score] + " Coins"));
            }
        }

        // Recreated, as on rotation, the screen neither counts nor pays its round again.
        int rounds = session.getQuiz();
        result.recreate();
        assertEquals(rounds, session.getQuiz());
        assertEquals(30, session.getRewards());
    }

    @Test
    public void bootSetsTheDailyReminderAgainAndPostsTheStoredNotification() {
        // On boot, AlarmReceiver schedules a daily alarm aimed back at itself and posts the
        // reminder.
        new AlarmReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);

        // The first posted notification takes its title and text from MyAppPrefsManager, and
        // tapping it opens MainActivity.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        MyAppPrefsManager prefs = new MyAppPrefsManager(app);
        assertEquals(prefs.getLocalNotificationsTitle(), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(prefs.getLocalNotificationsDescription(), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theAlarmItselfOnlyPostsTheNotification() {
        // An intent without the boot action schedules no alarm and posts exactly one notification.
        new AlarmReceiver().onReceive(app, new Intent());
        assertNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }
}
