/*
 * Shows one quote card at a time and pays coins for each card swiped away. The card shown comes
 * from the session's day count, starting at 1, taken modulo the quote list. A touch listener turns
 * a long enough horizontal drag into readCard. readCard credits a random 10 to 25 coins, advances
 * the count, writes the "SwipeCards" lock once the day's limit card is read, and opens a dialog.
 * That dialog's button shows either the next card or the locked-day dialog. Count, coins and lock
 * mark all live in SessManager, so they survive leaving the screen.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv.DataSwipecards;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.Constant;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.DataBaseHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Shows one quote card at a time from the bundled database. Swiping a card left or right reads
 * it and earns 10 to 25 coins; Constant.SWIPECARDS cards a day, then the day is locked.
 */
public class SwipeCardActivity extends AppCompatActivity {

    private SessManager session;
    private List<DataSwipecards> quotes;
    private CardView cardView;
    private TextView quoteTxt;
    /**
     * X position of the last ACTION_DOWN, kept between touch events so that ACTION_UP can measure
     * the drag.
     */
    private float downX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipecard);

        // Show The Action Bar back button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        session = new SessManager(getApplicationContext());
        if (!session.isLoggedIn()) {
            logoutUser();
        }

        // Today's cards are already read
        if ((today() + "ok").equalsIgnoreCase(session.getTodayDateOk("SwipeCards"))) {
            QuizHdvActivity.SadDialog(this);
        }

        DataBaseHandler db = new DataBaseHandler(this);
        db.openDataBase();
        // "ASC" fixes which quote each card number maps to: GamesTest expects card 1 to show the
        // first entry and card 2 the second.
        quotes = db.getAllQuotes("ASC");

        cardView = findViewById(R.id.cardView);
        quoteTxt = findViewById(R.id.quote);
        showCard();

        // Returning true claims every event, including ACTION_DOWN; without that the card would
        // not receive the later ACTION_UP. Because of Math.abs either direction counts. With a
        // 300-pixel card the threshold is 300 / 3 = 100, so a drag from 290 to 10 (280 pixels)
        // reads the card, while a plain tap does nothing.
        cardView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        && Math.abs(event.getX() - downX) > v.getWidth() / 3) {
                    readCard();
                }
                return true;
            }
        });
    }

    /**
     * getSwipeCards() is the number of today's card, from 1, which MainActivity.setDaily sets
     * each new day.
     */
    private void showCard() {
        // The count starts at 1: count 1 gives index 0. With four quotes, count 6 gives (6 - 1) %
        // 4 = 1, so the list wraps around. A count below 1 would give a negative index.
        DataSwipecards card = quotes.get((session.getSwipeCards() - 1) % quotes.size());
        cardView.setCardBackgroundColor(card.getColor());
        quoteTxt.setText(card.getQuote());
    }

    private void readCard() {
        // nextInt(16) yields 0 to 15, so coins range from 10 to 25 inclusive.
        int coins = new Random().nextInt(16) + 10;
        session.setRewards(session.getRewards() + coins);
        // card holds the number of the card just read, before the increment. Reading card number
        // Constant.SWIPECARDS writes the lock and leaves the stored count one past the limit. With
        // a limit of 10, reading card 10 stores 11 and locks the day.
        int card = session.getSwipeCards();
        session.setSwipeCards(card + 1);
        if (card >= Constant.SWIPECARDS) {
            session.setTodayDateOk(today() + "ok", "SwipeCards");
        }

        // Only the message and the button are set here; the button decides what comes after the
        // reward.
        final Dialog dialog = new Dialog(SwipeCardActivity.this);
        dialog.setContentView(R.layout.custom_dialog2);
        TextView getTxt = dialog.findViewById(R.id.getTxt);
        TextView msgTxt = dialog.findViewById(R.id.msgTxt);
        msgTxt.setText("You Earn " + coins + " Coins in your wallet.");
        getTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The count exceeds the limit only after the limit card has been read, so this
                // branch matches the lock written above. Otherwise showCard displays the card for
                // the updated count.
                if (session.getSwipeCards() > Constant.SWIPECARDS) {
                    QuizHdvActivity.SadDialog(SwipeCardActivity.this);
                } else {
                    showCard();
                }
            }
        });
        dialog.show();
    }

    /**
     * Same pattern as QuizHdvActivity, so the lock marks written here and checked at start compare
     * equal within a day.
     */
    private String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    @Override
    public void onBackPressed() {
        // Same exit as the quiz screen: finish, then bring MainActivity forward with the
        // activities above it cleared.
        finish();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void logoutUser() {
        // The session is marked signed out before LoginActivity opens.
        session.setLogin(false);
        Intent intent = new Intent(SwipeCardActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            // The Up button behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
