/*
 * Plays each game as a user would, starting from the home screen. openTile signs in and taps a
 * tile by position: 0 spin wheel, 1 swipe cards, 2 lucky spin, 3 quiz, 4 scratch cards, 5 number
 * game. Each test then checks the coins credited, the day's play count and the lock mark in
 * SessManager. Wheel games are forced onto chosen slots with startLuckyWheelWithTargetIndex so
 * that wins and losses can be asserted exactly. announced reads the coins from a result dialog.
 * swipe, chooseNumber and find are the tests' own gestures and view lookups.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.TODAY;
import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.dialogText;
import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.idle;
import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.next;
import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.openTile;
import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.scratch;
import static com.cyvaren.scratchandwinmoney.earnonlinemoney.AppTestSupport.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv.DataQuizQsn;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.DataBaseHandler;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rubikstudio.library.LuckyWheelView;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * Built on the same application as the screens, so it reads the preferences they write;
     * openTile's signIn creates the user first.
     */
    private final SessManager session = new SessManager(RuntimeEnvironment.getApplication());

    /** The coins a dialog announces in "You Earn N Coins ...". */
    private static int announced() {
        // Keeps only the number after "You Earn ": "You Earn 20 Coins in your wallet." gives 20.
        // Any other message is left whole, and parseInt then fails the test.
        return Integer.parseInt(dialogText(R.id.msgTxt).replaceAll("^You Earn (\\d+) Coins.*", "$1"));
    }

    @Test
    public void spinWheelCreditsTheSlotItStopsOnAndLocksAfterTenSpins() {
        SpeenWheelActivity wheelScreen = openTile(0, SpeenWheelActivity.class);
        LuckyWheelView wheel = wheelScreen.findViewById(R.id.luckyWheel);
        int before = session.getRewards();

        wheelScreen.findViewById(R.id.play).performClick();
        // 10 s of looper time lets the wheel's animation end and its result callback credit the
        // coins.
        idle(10000);
        assertEquals(1, session.getSpin());
        int won = announced();
        assertEquals(before + won, session.getRewards());

        // A spin that stops on the first slot credits the value that slot shows.
        wheel.startLuckyWheelWithTargetIndex(0);
        idle(10000);
        // data is the screen's slot list; the coins credited must equal the label of the slot the
        // wheel stopped on.
        int shown = Integer.parseInt(wheelScreen.data.get(0).text);
        assertEquals(shown, announced());
        assertEquals(before + won + shown, session.getRewards());

        // With 9 spins counted, the next spin is the tenth and writes the "SpinWin" lock.
        session.setSpin(9);
        wheel.startLuckyWheelWithTargetIndex(3);
        idle(10000);
        assertEquals(TODAY + "ok", session.getTodayDateOk("SpinWin"));
        // The result dialog's button reopens SpeenWheelActivity, which is now locked when it
        // opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.getTxt).performClick();
        idle(200);
        SpeenWheelActivity locked = next(SpeenWheelActivity.class);
        assertEquals("OOPS,Your today Lifeline Finished", dialogText(R.id.nameTxtt));
        // Its button leaves the locked screen for good: back from home can't return to it.
        ShadowDialog.getLatestDialog().findViewById(R.id.getTxt).performClick();
        idle(200);
        assertTrue(locked.isFinishing());
        next(MainActivity.class);
    }

    @Test
    public void luckySpinPaysFiftyOnTheChosenNumberOnly() {
        LuckySpeenHdvWheelActivity lucky = openTile(2, LuckySpeenHdvWheelActivity.class);
        lucky.findViewById(R.id.play).performClick();
        // Playing without a chosen number only shows a snackbar and counts no spin.
        assertEquals("Please Choose any Number First", snackbarText(lucky));
        assertEquals(0, session.getLuckySpin());

        // The numbers on offer are the wheel's: 5 to 60.
        GridView numbers = chooseNumber(lucky, 0);
        // The picker offers 12 numbers ending at 60; position 0 chooses 5.
        assertEquals(12, numbers.getAdapter().getCount());
        assertEquals(60, numbers.getAdapter().getItem(11));
        assertEquals("5", ((TextView) lucky.findViewById(R.id.chooseNumber)).getText().toString());

        int before = session.getRewards();
        lucky.findViewById(R.id.play).performClick();
        idle(10000);
        assertEquals(1, session.getLuckySpin());
        // A spin either wins or loses; only a win adds exactly 50 coins.
        boolean won = "WOW,You are Lucky".equals(dialogText(R.id.nameTxtt));
        assertTrue(won || "OOPS,You are Not Lucky".equals(dialogText(R.id.nameTxtt)));
        assertEquals(before + (won ? 50 : 0), session.getRewards());

        // The first slot shows 5, the chosen number; the second shows 10.
        LuckyWheelView wheel = lucky.findViewById(R.id.luckyWheel);
        before = session.getRewards();
        // Slot 0 shows 5, the chosen number, so it pays 50. Slot 1 shows 10, which pays nothing
        // and leaves the coins unchanged.
        wheel.startLuckyWheelWithTargetIndex(0);
        idle(10000);
        assertEquals("WOW,You are Lucky", dialogText(R.id.nameTxtt));
        assertEquals(before + 50, session.getRewards());
        wheel.startLuckyWheelWithTargetIndex(1);
        idle(10000);
        assertEquals("OOPS,You are Not Lucky", dialogText(R.id.nameTxtt));
        assertEquals(before + 50, session.getRewards());

        // The last number, 60, can come up too.
        chooseNumber(lucky, 11);
        before = session.getRewards();
        // Spins randomly, up to 300 times, until one pays, to show that 60 can win; the loop stops
        // at the first credit.
        for (int spin = 0; spin < 300 && session.getRewards() == before; spin++) {
            lucky.findViewById(R.id.play).performClick();
            idle(10000);
        }
        assertEquals(before + 50, session.getRewards());

        // A result dialog's button opens a fresh wheel in place of this one.
        wheel.startLuckyWheelWithTargetIndex(0);
        idle(10000);
        ShadowDialog.getLatestDialog().findViewById(R.id.getTxt).performClick();
        idle(200);
        // The result button finishes this screen, and a fresh LuckySpeenHdvWheelActivity is
        // started.
        assertTrue(lucky.isFinishing());
        next(LuckySpeenHdvWheelActivity.class);
    }

    private static GridView chooseNumber(LuckySpeenHdvWheelActivity lucky, int position) {
        lucky.findViewById(R.id.chooseNumber).performClick();
        // Runs posted work so that the picker dialog's grid is laid out before it is searched.
        idle(0);
        GridView numbers = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class);
        // getChildAt needs the item at that position to be among the grid's laid-out children; the
        // position is also passed as the item id.
        numbers.performItemClick(numbers.getChildAt(position), position, position);
        return numbers;
    }

    @Test
    public void quizOfFiveQuestionsScoresTheRightAnswersAndCreditsTheResult() {
        QuizHdvActivity quiz = openTile(3, QuizHdvActivity.class);
        Map<String, String> answers = new HashMap<>();
        // Question-to-answer map from the database, independent of the shuffled order, so the test
        // can answer whichever question is shown. Question texts must be unique for the map to
        // hold.
        for (DataQuizQsn question : new DataBaseHandler(quiz).getAllQuestions()) {
            answers.put(question.getQuestion(), question.getAnswer());
        }
        int before = session.getRewards();

        for (int question = 0; question < 5; question++) {
            String answer = answers.get(((TextView) quiz.findViewById(R.id.question)).getText().toString());
            for (int option : new int[] {R.id.optA, R.id.optB, R.id.optC}) {
                Button button = quiz.findViewById(option);
                // The first three are answered right, the last two wrong.
                if (button.getText().toString().equals(answer) == question < 3) {
                    button.performClick();
                    break;
                }
            }
        }
        assertTrue(quiz.isFinishing());
        QuizHdvResultActivity result = next(QuizHdvResultActivity.class);
        // Score 3 pays 20 coins, as in DailyRulesTest's table, and counts one quiz round.
        assertEquals("3", ((TextView) result.findViewById(R.id.score)).getText().toString());
        assertEquals("You Earn 20 Coins in your wallet.\n\n try more to Earn More ", dialogText(R.id.msgTxt));
        assertEquals(before + 20, session.getRewards());
        assertEquals(1, session.getQuiz());
    }

    @Test
    public void scratchCardRevealsAndCreditsItsCoinsAndTheTenthLocksTheDay() {
        ScratchcardsActivity cards = openTile(4, ScratchcardsActivity.class);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // The scratch screen lists 10 cards.
        assertEquals(10, list.getAdapter().getItemCount());
        int before = session.getRewards();

        View card = list.findViewHolderForAdapterPosition(0).itemView;
        // Dragging across the surface reveals the card's layout and credits its coins.
        scratch(card.findViewById(R.id.scratch_view));
        assertEquals(View.VISIBLE, card.findViewById(R.id.relativeLayout).getVisibility());
        int coins = Integer.parseInt(((TextView) card.findViewById(R.id.textView2)).getText().toString());
        assertTrue(coins >= 10 && coins <= 25);
        assertEquals(before + coins, session.getRewards());
        assertTrue(dialogText(R.id.msgTxt).startsWith("ScratchCard 1 \n\nYou have Earn " + coins + " Coins"));
        assertEquals(1, session.getScratchCard());

        // Bound again, as when scrolled back to, the card stays scratched and shows its coins.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Rebinding the same position keeps it scratched with the same coin value, so the adapter
        // remembers state per position, not per holder.
        list.getAdapter().bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.relativeLayout).getVisibility());
        assertEquals(String.valueOf(coins), ((TextView) card.findViewById(R.id.textView2)).getText().toString());
        // Its holder bound to a card not yet scratched shows that card's surface, which pays.
        list.getAdapter().bindViewHolder(holder, 2);
        assertEquals(View.GONE, card.findViewById(R.id.relativeLayout).getVisibility());
        scratch(card.findViewById(R.id.scratch_view));
        assertEquals(2, session.getScratchCard());
        int more = Integer.parseInt(((TextView) card.findViewById(R.id.textView2)).getText().toString());
        assertEquals(before + coins + more, session.getRewards());

        // With 9 cards counted, scratching position 1 is the tenth and writes the "ScratchCard"
        // lock.
        session.setScratchCard(9);
        scratch(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.scratch_view));
        assertEquals(TODAY + "ok", session.getTodayDateOk("ScratchCard"));
        ScratchcardsActivity locked = Robolectric.setupActivity(ScratchcardsActivity.class);
        assertEquals("OOPS,Your today Lifeline Finished", dialogText(R.id.nameTxtt));
        // Its button leaves the locked screen for good: back from home can't return to it.
        ShadowDialog.getLatestDialog().findViewById(R.id.getTxt).performClick();
        idle(200);
        assertTrue(locked.isFinishing());
    }

    @Test
    public void numberGameLoadsItsPageAndEvery240thTouchOpensAScratchCard() throws Exception {
        NumberHdvGameActivity game = openTile(5, NumberHdvGameActivity.class);
        WebView page = game.findViewById(R.id.mainWebView);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("file:///android_asset/2048/index.html"));
        // AssetManager.open throws an IOException if the page is missing from the assets.
        game.getAssets().open("2048/index.html").close();
        int before = session.getRewards();

        long now = SystemClock.uptimeMillis();
        // 239 move events open no scratch card, which the check before the 240th shows; the 240th
        // opens one.
        for (int touch = 1; touch <= 240; touch++) {
            if (touch == 240) {
                idle(200);
                assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.scratch_view));
            }
            page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10, 0));
        }
        idle(200);
        View card = ShadowDialog.getLatestDialog().findViewById(R.id.scratch_view);
        // Non-digits are stripped from the card's text to read its coin value, which must lie
        // between 15 and 30.
        int coins = Integer.parseInt(((TextView) card).getText().toString().replaceAll("\\D", ""));
        assertTrue(coins >= 15 && coins <= 30);
        // Scratching the card counts one number game and credits exactly the value the card
        // showed.
        scratch(card);
        assertEquals(1, session.getNumberGame());
        assertEquals(coins, announced());
        assertEquals(before + coins, session.getRewards());
    }

    @Test
    public void swipeCardsCreditEachCardReadAndTenEndTheDay() {
        SwipeCardActivity cards = openTile(1, SwipeCardActivity.class);
        TextView quote = cards.findViewById(R.id.quote);
        // Card 1 shows the first quote in "ASC" order.
        assertEquals(new DataBaseHandler(cards).getAllQuotes("ASC").get(0).getQuote(), quote.getText().toString());
        int before = session.getRewards();

        View card = cards.findViewById(R.id.cardView);
        // Drags left by the card's width minus 20 pixels, which is more than a third of any card
        // wider than 30 pixels, so the card is read.
        swipe(card);
        int coins = announced();
        assertTrue(coins >= 10 && coins <= 25);
        assertEquals(before + coins, session.getRewards());
        // The day's card count goes from 1 to 2.
        assertEquals(2, session.getSwipeCards());
        ShadowDialog.getLatestDialog().findViewById(R.id.getTxt).performClick();
        // The dialog's button shows card 2, the second quote.
        assertEquals(new DataBaseHandler(cards).getAllQuotes("ASC").get(1).getQuote(), quote.getText().toString());

        // At count 10, the swipe reads the tenth card: the count becomes 11, the lock is written
        // and the button opens the locked-day dialog.
        session.setSwipeCards(10);
        swipe(card);
        ShadowDialog.getLatestDialog().findViewById(R.id.getTxt).performClick();
        assertEquals("OOPS,Your today Lifeline Finished", dialogText(R.id.nameTxtt));
        assertEquals(TODAY + "ok", session.getTodayDateOk("SwipeCards"));
    }

    /**
     * Only DOWN and UP are sent, because SwipeCardActivity's listener reads just those two x
     * positions.
     */
    private static void swipe(View card) {
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, card.getWidth() - 10, 50, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 50, 0));
    }

    /**
     * Depth-first search that checks the view itself first and returns the first match, or null
     * when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
