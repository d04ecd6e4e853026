/*
 * Shows the user's stored coin balance and lets them submit a redemption request once the balance
 * reaches Constant.REDEEMCOIN. onCreate reads the user details kept by SessManager and starts a
 * text summary of the app, date, mobile number and name. It then wires the redeem button, which
 * adds the coin count, passes the summary to ApiResponse.sendSaveApiData and resets the stored
 * balance to zero. Back and the action-bar Up button share onBackPressed, which bumps the session
 * click counter and shows a StartApp ad before returning to MainActivity when the new count is
 * even.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv.ApiResponse;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.Constant;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class RewardHdvActivity  extends AppCompatActivity{
    Button btnredeem;
    TextView totalreward,title_text2;
    private SessManager session;
    private RelativeLayout nodata;
    private AdView mAdView;
    private MyApplication admobcatApp;
    /**
     * Built when the activity is constructed, with this activity as its context; onBackPressed
     * uses it for the ad shown before leaving.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Delay in milliseconds that onBackPressed waits before asking StartApp for an ad.
     */
    private final int SPLASH_DISPLAY_LENGTH = 100;
    AlertDialog.Builder dialogBuilder;
    AlertDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewardhdv);

        session = new SessManager(getApplicationContext());
        HashMap<String,String> user =session.getUserDetails();
        String userid=user.get("user_id");

        admobcatApp = (MyApplication) getApplication();
        // Both calls go to the shared MyApplication instance, so ad preparation starts as soon as
        // this screen opens.
        admobcatApp.createWallAd();

        admobcatApp.requestNewInterstitial();

        Button button = findViewById(R.id.transBtn);
        button.setPaintFlags(button.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        button.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                      }
                                  }
        );
        btnredeem=findViewById(R.id.btnredeem);
        btnredeem.setBackgroundResource(R.drawable.round_green_background);
        // Created once per onCreate and captured by the redeem listener, so every successful
        // redeem appends to this same builder; after a redeem of 600000 coins the text ends with "
        // General: Coin Redeem:600000".
        StringBuilder apimsg=new StringBuilder(10000);
        String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // Opening this screen also counts as a click, which shifts the parity onBackPressed tests:
        // a counter of 3 becomes 4 here, the first back press makes it 5 (odd), and no ad is
        // shown.
        session.setClickCount(session.getClickCount() + 1);

        apimsg.append("=============\n");
        apimsg.append("App:"+ "HDV_Scratch And Spin");
        apimsg.append(" Date:"+todayDate);
        apimsg.append(" Mobile Number:"+user.get("mobile"));
        apimsg.append(" User Name:"+user.get("name"));
        apimsg.append(" General:");
        btnredeem.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             // The shortfall is the threshold minus the live
                                             // balance, so a balance 1000 below REDEEMCOIN shows
                                             // "You Need More 1000 Coins for Redeem".
                                             if (session.getRewards() < Constant.REDEEMCOIN) {
                                                 int needpointer=Constant.REDEEMCOIN-session.getRewards();
                                                 Toast.makeText(getApplicationContext(), "You Need More " + needpointer + " Coins for Redeem", Toast.LENGTH_LONG).show();
                                             } else {
                                                 apimsg.append(" Coin Redeem:"+String.valueOf(session.getRewards()));
                                                 // The summary is sent before the balance is zeroed
                                                 // because the appended count is read from the
                                                 // session; zeroing first would report 0 coins.
                                                 ApiResponse.sendSaveApiData(getApplicationContext(),apimsg.toString());
                                                 Toast.makeText(getApplicationContext(), "Your Request Submitted.We will Contact You.", Toast.LENGTH_LONG).show();
                                                 session.setRewards(0);
                                                 // totalreward is assigned further down in onCreate,
                                                 // which finishes before any click can be delivered,
                                                 // so it is set by the time this runs.
                                                 totalreward.setText(String.valueOf(session.getRewards()));
                                             }

                                         }
                                     }

        );

        // Show The Action Bar back button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        totalreward=findViewById(R.id.totalreward);
        title_text2=findViewById(R.id.title_text2);

        title_text2.setText("500000 Coins Required for First Redeemption.");
        totalreward.setText(String.valueOf(session.getRewards()));
    }

    @Override
    public void onBackPressed() {
        // The counter lives in the session and is shared with other screens; a new value of 6
        // shows an ad, a new value of 7 leaves at once.
        session.setClickCount(session.getClickCount() + 1);
        if(session.getClickCount()%2==0) {
            // A Handler created on the main thread posts the ad request back to that thread after
            // SPLASH_DISPLAY_LENGTH milliseconds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            // Leaving happens only from the ad callbacks, so the screen stays open
                            // while the ad is up. Both closing the ad and failing to show it lead
                            // here.
                            finish();
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            // If MainActivity is already in the task, the activities above it are
                            // cleared rather than stacking another copy on top.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }

                        @Override
                        public void adDisplayed(Ad ad) {}

                        @Override
                        public void adClicked(Ad ad) {
                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                            finish();
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                }
            }, SPLASH_DISPLAY_LENGTH);



        }else{
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up button behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the login flag in the session, opens LoginActivity and finishes this screen.
     */
    private void logoutUser() {
        session.setLogin(false);
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
