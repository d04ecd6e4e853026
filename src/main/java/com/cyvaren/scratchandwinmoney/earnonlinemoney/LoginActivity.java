/*
 * Handles sign-in for users without a session. It checks connectivity on create and asks for a
 * name and mobile number. It records them through SessManager and hands off to MainActivity. Users
 * who are already logged in are forwarded at once. onStart schedules the notification reminder
 * while the first-launch flag in MyAppPrefsManager reads true. Back shows an exit dialog in place
 * of the default back behaviour.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.NotificationScheduler;

public class LoginActivity extends AppCompatActivity {

    Button btnSigninlink, btnRegister, btnSignIn;
    TextView editMobile, forgotPasswordText, forgotusernameText, terms, textView2, disclaimer, termrefstr, andTextView, refertext;
    EditText editEmail, editRefercode, editPassword, editName;
    AlertDialog alertDialog;
    public static int APP_REQUEST_CODE = 99;
    String deviceid = "";

    AlertDialog.Builder exit_dialog, dialogBuilder;

    MyAppPrefsManager myAppPrefsManager;

    int count = 0;
    private ProgressDialog pdLoading;

    private SessManager session;
    private ProgressBar progress;

    private static final String PREFER_NAME = null;
    public static SharedPreferences SharedPreferences;


    /**
     * This runs on every start, not once. The reminder is scheduled each time isFirstTimeLaunch
     * returns true, and that flag defaults to true until something stores false.
     */
    @Override
    protected void onStart() {
        super.onStart();

        myAppPrefsManager = new MyAppPrefsManager(this);

        //First Time Check
        if (myAppPrefsManager.isFirstTimeLaunch()) {
            NotificationScheduler.setReminder(this, AlarmReceiver.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The dialog is kept in alertDialog so that onDestroy can dismiss it. Its Ok button
        // finishes this activity. Without a network, the screen is still built underneath the
        // dialog.
        if (!isConnected(LoginActivity.this)) alertDialog = buildDialog(LoginActivity.this).show();


        editMobile = findViewById(R.id.editMobile);
        editName = findViewById(R.id.editName);
        textView2 = findViewById(R.id.textView2);


        btnSignIn = findViewById(R.id.btnSignIn);

        progress = findViewById(R.id.progress);

        session = new SessManager(getApplicationContext());

        // finish() only marks the activity to close. The rest of onCreate still runs, so the click
        // listener below is set even on this path.
        if (session.isLoggedIn()) {


            finish();
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
        }


        SharedPreferences = getSharedPreferences(PREFER_NAME, MODE_PRIVATE);



        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameholder = editName.getText().toString();
                String mobileholder = editMobile.getText().toString();

                // Only emptiness is checked, with no trimming. For example, a name of " " and a
                // mobile of "abc" both pass and are stored as typed.
                if (nameholder.isEmpty() || mobileholder.isEmpty()) {
                    Snackbar.make(v, "Fields are empty !", Snackbar.LENGTH_LONG).show();
                } else {


                    progress.setVisibility(View.VISIBLE);

                    // The progress bar is made visible, but the activity finishes straight after.
                    // No network call happens here; the login is only recorded locally through
                    // SessManager.
                    session.setLogin(true);

                    session.createUserLoginSession(nameholder,mobileholder);

                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });


    }


    /**
     * This dismisses the no-internet dialog, not pdLoading, if it is still showing. Otherwise the
     * dialog's window would outlive the destroyed activity.
     */
    private void dismissProgressDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    // --- onDestroy
    // Dismiss the progress dialog when activity is destroyed
    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * mobile or the Wi-Fi network is connected or connecting. For example, an active Ethernet-only
     * link yields false, because both lookups report not connected.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            if (activeNetInfo.isConnectedOrConnecting()) {
                NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((mobNetInfo != null && mobNetInfo.isConnectedOrConnecting()) || (wifiNetInfo != null && wifiNetInfo.isConnectedOrConnecting()))
                    return true;
                else return false;
            } else return false;
        } else return false;
    }


    /**
     * The builder is returned unshown, and the caller calls show(). Ok finishes the activity and
     * leaves the dialog to close with it.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Internet Connection");
        builder.setMessage("You need to have Mobile Data or wifi enable to access this. Press ok to Exit");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });


        return builder;
    }

    /**
     * The default back behaviour is replaced, and super.onBackPressed is never called. "Rate Us"
     * finishes and opens this package's store listing. "Exit" sends the user to the home screen
     * and finishes.
     */
    public void onBackPressed() {
        exit_dialog = new AlertDialog.Builder(LoginActivity.this);
        exit_dialog.setTitle("Thank You");
        exit_dialog.setMessage("Thank You For Using Our Application Please Give Us Your Suggestion and Feedback");
        exit_dialog.setNegativeButton("Rate Us",
                new DialogInterface.OnClickListener() {
                    @SuppressLint("NewApi")
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                });
        exit_dialog.setPositiveButton("Exit",
                new DialogInterface.OnClickListener() {
                    @SuppressLint("NewApi")
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(startMain);
                        finish();
                    }
                });
        exit_dialog.show();
    }
}
