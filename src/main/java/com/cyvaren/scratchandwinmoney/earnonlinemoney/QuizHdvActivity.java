/*
 * Runs one quiz round. onCreate first checks the login and the "Quiz" day lock, then loads every
 * question from DataBaseHandler and shuffles them. It shows them one at a time by the index qid.
 * One click listener shared by the three option buttons scores the tap, moves qid on, and after
 * Constant.QUIZLIFE questions passes the score to QuizHdvResultActivity and finishes. SadDialog is
 * static so that SwipeCardActivity can show the same locked-day dialog, and its button is the only
 * way out of a locked screen.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv.DataQuizQsn;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.Constant;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.DataBaseHandler;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Quiz screen: Constant.QUIZLIFE questions picked at random from the bundled database. A tap on
 * the option whose text is the answer scores a point; after the last question the score goes to
 * QuizHdvResultActivity.
 */
public class QuizHdvActivity extends AppCompatActivity {

    /**
     * Read at start for login and for the day's lock mark; this screen never writes to it.
     */
    private SessManager session;
    private List<DataQuizQsn> quesList;
    private DataQuizQsn currentQ;
    /**
     * Index into the shuffled quesList of the question on screen, which is also the number of
     * questions already answered; it runs from 0 to Constant.QUIZLIFE.
     */
    private int qid = 0;
    /**
     * Count of right answers in this round, from 0 up to Constant.QUIZLIFE; it is handed on as the
     * "score" extra.
     */
    private int score = 0;
    private TextView txtQuestion;
    private Button optA, optB, optC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quizhdv);

        // Show The Action Bar back button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        session = new SessManager(getApplicationContext());
        // With no signed-in user, logoutUser opens LoginActivity and finishes this screen.
        if (!session.isLoggedIn()) {
            logoutUser();
        }

        // Today's quiz rounds are already used up
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // The lock mark is today's yyyy-MM-dd date followed by "ok"; a mark holding the bare date,
        // as a new day's reset leaves it, does not match. The dialog cannot be cancelled, so the
        // quiz loaded beneath it cannot be played.
        if ((date + "ok").equalsIgnoreCase(session.getTodayDateOk("Quiz"))) {
            SadDialog(this);
        }

        // All questions are read into memory, so the handler can be closed before any is shown.
        DataBaseHandler db = new DataBaseHandler(this);
        db.openDataBase();
        quesList = db.getAllQuestions();
        db.close();
        // Shuffling changes the order on each visit; only the first Constant.QUIZLIFE entries are
        // asked, so the database must hold at least that many.
        Collections.shuffle(quesList);

        txtQuestion = findViewById(R.id.question);
        optA = findViewById(R.id.optA);
        optB = findViewById(R.id.optB);
        optC = findViewById(R.id.optC);

        // The tapped option is judged by its displayed text, so a question's answer must equal one
        // option's text exactly; equals is case-sensitive. With five questions, as GamesTest plays
        // them, the fifth tap raises qid to 5 and opens the result instead of a sixth question.
        View.OnClickListener answerListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentQ is the question that the last setQuestionView call put on screen.
                if (currentQ.getAnswer().equals(((Button) v).getText().toString())) {
                    score++;
                }
                // qid is advanced before the limit check, so after the last question it equals
                // Constant.QUIZLIFE and the else branch runs.
                qid++;
                if (qid < Constant.QUIZLIFE) {
                    setQuestionView();
                } else {
                    // QuizHdvResultActivity pays the coins and counts the round from this score.
                    // Finishing here means back cannot return to a completed quiz.
                    Intent intent = new Intent(QuizHdvActivity.this, QuizHdvResultActivity.class);
                    intent.putExtra("score", score);
                    startActivity(intent);
                    finish();
                }
            }
        };
        optA.setOnClickListener(answerListener);
        optB.setOnClickListener(answerListener);
        optC.setOnClickListener(answerListener);

        // Shows the question at index 0 before any tap.
        setQuestionView();
    }

    /**
     * Copies the entry at qid into currentQ, which the click listener reads; callers keep qid
     * below Constant.QUIZLIFE.
     */
    private void setQuestionView() {
        currentQ = quesList.get(qid);
        txtQuestion.setText(currentQ.getQuestion());
        optA.setText(currentQ.getOptA());
        optB.setText(currentQ.getOptB());
        optC.setText(currentQ.getOptC());
    }

    /**
     * The "Lifeline Finished" dialog of a screen whose day is used up. It cannot be cancelled; its
     * button leaves the screen for MainActivity. SwipeCardActivity shows it too.
     */
    static void SadDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_dialog2);

        TextView getTxtView = dialog.findViewById(R.id.getTxt);
        ImageView imageView = dialog.findViewById(R.id.imageView);
        TextView nameTxtView = dialog.findViewById(R.id.nameTxtt);
        TextView msgTxtView = dialog.findViewById(R.id.msgTxt);
        imageView.setImageResource(R.drawable.sad_face);
        nameTxtView.setText("OOPS,Your today Lifeline Finished");
        nameTxtView.setTextColor(ContextCompat.getColor(activity, R.color.red));
        msgTxtView.setText("Please try tomorrow again");
        // Both calls are needed: back and taps outside must not close the dialog and leave a
        // locked screen usable.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        getTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Finishing before starting MainActivity takes the locked screen off the back
                // stack, so back from home cannot return to it.
                activity.finish();
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
            }
        });

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing MainActivity in the task
        // rather than stacking home on top of them.
        finish();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void logoutUser() {
        // The session is marked signed out before LoginActivity opens.
        session.setLogin(false);
        Intent intent = new Intent(QuizHdvActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's Up arrow, which onCreate enables.
        if (item.getItemId() == android.R.id.home) {
            // The Up button behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
