/*
 * Runs a daily prize wheel screen. onCreate checks login, the stored spin count and the spin
 * limit, builds thirteen coin slots from a value list, and wires the play button to spin toward a
 * random slot. When the wheel stops, the listener adds one to the persisted spin count, credits
 * the slot's coin value to the stored rewards and opens a result dialog. Every dialog button, like
 * the back key, bumps a click counter kept in the session; on even counts an interstitial from one
 * of three ad networks comes first, and navigation waits for its close or failure callback. Both
 * result dialogs end by starting a fresh instance of this activity, whose onCreate rechecks the
 * limits and refreshes the lives counter.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdView;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.Constant;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class SpeenWheelActivity extends AppCompatActivity{



    /**
     * Persistent store shared with other screens: login flag, spin count, spin limit, rewards,
     * click counters and the ad rotation flag are all read and written through it.
     */
    private SessManager session;
    /**
     * Built at field initialisation with this activity; it is the fallback network whenever Unity
     * and AppLovin are not used.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Delay in milliseconds before the ad choice runs after an even click count.
     */
    private final int SPLASH_DISPLAY_LENGTH = 100;
    /**
     * Wheel slots in display order. Filled once in onCreate, and getRandomIndex sizes its range
     * from it.
     */
    List<LuckyItem> data = new ArrayList<>();
    /**
     * Holds the spin total only while it is being incremented in the wheel listener.
     */
    int numplay=0;
    int spinlimit=0;
    AlertDialog progressDialog;
    AlertDialog.Builder dialogBuilder;
    /**
     * Set when the AppLovin load succeeds. While it is null, the ad rotation skips AppLovin.
     */
    private AppLovinAd currentAd;
    private AppLovinAd loadedAd;
    private AppLovinInterstitialAdDialog interstitialAd;
    private MyApplication admobcatApp;
    private TextView mScratchTitleView,lifenum;
 private    AdView mAdView;

    ImageView share;
    ImageView rate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speenwheel);
        // Application-level ad setup runs on every creation of this screen, including each restart
        // triggered by a result dialog.
        admobcatApp = (MyApplication) getApplication();
        admobcatApp.createWallAd();
        admobcatApp.requestNewInterstitial();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // AppLovin is initialised and one interstitial is requested. Loading is asynchronous, so
        // any ad turn that comes before adReceived finds currentAd null and uses another network.
        AppLovinSdk.initializeSdk(getApplicationContext());
        interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(SpeenWheelActivity.this),SpeenWheelActivity.this);
        AppLovinSdk.getInstance( getApplicationContext() ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                Log.d("pradadlovin","Interstitial Loaded");
                // Stored for the ad rotation in the dialogs and the back key. A failed load is
                // only logged and leaves currentAd null.
                currentAd = ad;
                SpeenWheelActivity.this.runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                    }
                } );
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                Log.d("pradadlovin","Interstitial failed to load with error code " + errorCode);
            }
        } );

        session = new SessManager(getApplicationContext());
        // When no one is logged in, logoutUser finishes and opens the login screen. finish() does
        // not return from onCreate, so the setup below still runs on this instance.
        if (!session.isLoggedIn()) {
            logoutUser();

        }

        final String formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        // Ten spins is the daily lifeline. Reaching 10 blocks play with a non-cancelable
        // dialog.
        if (session.getSpin() >= Constant.SPINLIFE) {
            SadfinishDialog();

        }

        // Only the exact stored value 2 locks the screen. If the spin count has also reached
        // SPINLIFE, both dialogs are created.
        if (session.getSpinLimit()==2){
            LockDialog2();

        }

        String userReg = formattedDate + "ok";



        HashMap<String, String> user = session.getUserDetails();
        final String userId =  user.get("user_id");

        lifenum = findViewById(R.id.lifenum);
        // Remaining lives are SPINLIFE minus spins used; for example, three spins used shows
        // SPINLIFE - 3. The text is only set here, so it changes when a result dialog restarts the
        // activity.
        lifenum.setText(String.valueOf(Constant.SPINLIFE-session.getSpin()));

        // Reward values. The wheel is built from entries 1 to 13, so wheel index i shows entry
        // i + 1 and entry 0 is never placed on a slot. The value 11 appears at both 5 and 11.
        final ArrayList<Integer> valList = new ArrayList<>(14);

        valList.add(10);
        valList.add(12);
        valList.add(14);
        valList.add(15);
        valList.add(17);
        valList.add(11);
        valList.add(18);
        valList.add(19);
        valList.add(20);
        valList.add(21);
        valList.add(22);
        valList.add(11);
        valList.add(16);
        valList.add(13);


        Random rand = new Random();

        // The library view draws the slots, spins them and reports which slot the wheel stopped
        // on.
        final LuckyWheelView luckyWheelView = findViewById(R.id.luckyWheel);

        // Each slot's label is its coin value as text, and the order of the data.add calls fixes
        // the wheel index. Here luckyItem1 becomes index 0 and shows valList.get(1) = 12.
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.text =  Integer.toString(valList.get(1));
        luckyItem1.icon = R.drawable.coin;
        luckyItem1.color = Color.parseColor("#88CEF7");
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text =   Integer.toString(valList.get(2));
        luckyItem2.icon = R.drawable.coin;
        luckyItem2.color = Color.parseColor("#62ED7F");
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text =  Integer.toString(valList.get(3));
        luckyItem3.icon = R.drawable.coin;
        luckyItem3.color = Color.parseColor("#DEF66F");
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text =   Integer.toString(valList.get(4));
        luckyItem4.icon = R.drawable.coin;
        luckyItem4.color = Color.parseColor("#F7CD90");
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text =  Integer.toString(valList.get(5));
        luckyItem5.icon = R.drawable.coin;
        luckyItem5.color = Color.parseColor("#FEA3A3");
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text =  Integer.toString(valList.get(6));
        luckyItem6.icon = R.drawable.coin;
        luckyItem6.color = Color.parseColor("#C98CF4");
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text =  Integer.toString(valList.get(7));
        luckyItem7.icon = R.drawable.coin;
        luckyItem7.color = Color.parseColor("#FFE0B2");
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.text =   Integer.toString(valList.get(8));
        luckyItem8.icon = R.drawable.coin;
        luckyItem8.color = Color.parseColor("#FFCC80");
        data.add(luckyItem8);

        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.text =   Integer.toString(valList.get(9));
        luckyItem9.icon = R.drawable.coin;
        luckyItem9.color = Color.parseColor("#F5A9CD");
        data.add(luckyItem9);

        LuckyItem luckyItem10 = new LuckyItem();
        luckyItem10.text =   Integer.toString(valList.get(10));
        luckyItem10.icon = R.drawable.coin;
        luckyItem10.color = Color.parseColor("#FD9090");
        data.add(luckyItem10);

        LuckyItem luckyItem11= new LuckyItem();
        luckyItem11.text =   Integer.toString(valList.get(11));
        luckyItem11.icon = R.drawable.coin;
        luckyItem11.color = Color.parseColor("#FC90FD");
        data.add(luckyItem11);

        LuckyItem luckyItem12= new LuckyItem();
        luckyItem12.text =   Integer.toString(valList.get(12));
        luckyItem12.icon = R.drawable.coin;
        luckyItem12.color = Color.parseColor("#ACFD90");
        data.add(luckyItem12);

        LuckyItem luckyItem13= new LuckyItem();
        luckyItem13.text =   Integer.toString(valList.get(13));
        luckyItem13.icon = R.drawable.coin;
        luckyItem13.color = Color.parseColor("#B9B9B9");
        data.add(luckyItem13);

        // The view gets all 13 items at once, then a round count of 15 to 24 from getRandomRound.
        luckyWheelView.setData(data);
        luckyWheelView.setRound(getRandomRound());

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_launcher); // set your center icon
      luckyWheelView.setLuckyWheelCenterImage(drawable);

        // The target slot is picked before the spin starts, and the view reports the landing index
        // back through the listener below. Remaining lives are not checked here; the limit applies
        // when a result dialog restarts the activity and onCreate finds the count at SPINLIFE.
        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = getRandomIndex();
                luckyWheelView.startLuckyWheelWithTargetIndex(index);
            }
        });

        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {


                // Wheel index i shows valList.get(i + 1), so the reward is read from there.
                String itemVal = Integer.toString(valList.get(index + 1));

                // The total is read fresh from the session rather than from numplay, so spins made
                // in earlier instances of this screen carry over.
                numplay= session.getSpin();
                numplay++;
                session.setSpin(numplay);

                // On the spin that reaches SPINLIFE, today's yyyy-MM-dd date with "ok" appended is
                // stored under the "SpinWin" key.
                if (session.getSpin() >= Constant.SPINLIFE){
                    final String formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                    session.setTodayDateOk(formattedDate + "ok", "SpinWin");
                }

                // A slot worth zero counts as a loss: SadDialog opens and the rewards stay
                // unchanged.
                if (itemVal.equalsIgnoreCase("0")) {
                    SadDialog();
                } else {

                    // Example: landing index 3 reads valList.get(4) = 17, so the dialog shows 17
                    // and the rewards grow by 17. show() does not block, so the rewards are stored
                    // at once, before the user taps the dialog button.
                    SuccessDialog2(itemVal);
                    session.setRewards(session.getRewards()+ Integer.parseInt(itemVal)); // set rewards
                }


            }
        });

    }

    /**
     * Shown from onCreate once the spin count has reached SPINLIFE. Its button leads to
     * MainActivity, on even click counts only after an ad from the rotation traced below. Every ad
     * callback that reports a close or a failure performs the same finish, dismiss and start
     * sequence.
     */
    private void SadfinishDialog() {
        final Dialog dialog1 = new Dialog(SpeenWheelActivity.this);
        dialog1.setContentView(R.layout.custom_dialog2);

        TextView getbutton = dialog1.findViewById(R.id.getTxt);
        ImageView imageView = dialog1.findViewById(R.id.imageView);
        TextView bonustxt = dialog1.findViewById(R.id.nameTxtt);
        TextView msgtxt = dialog1.findViewById(R.id.msgTxt);


        imageView.setImageResource(R.drawable.sad_face);
        bonustxt.setText("OOPS,Your today Lifeline Finished");
        bonustxt.setTextColor(ContextCompat.getColor(SpeenWheelActivity.this , R.color.red));

        msgtxt.setText("Please try tomorrow again");
        // Neither the back key nor a tap outside closes it, so the button is the only way off a
        // used-up wheel.
        dialog1.setCancelable(false);
        dialog1.setCanceledOnTouchOutside(false);

        getbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The counter lives in the session and is shared with every dialog here and with
                // the back key, so its parity carries over between screens and launches.
                session.setClickCount(session.getClickCount() + 1);

                // an ad is shown on every second click
                if (session.getClickCount() % 2 == 0){


                    // The ad choice runs 100 ms later through a Handler on this thread. The dialog
                    // stays open until an ad callback dismisses it.
                    final Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // When the rotation flag is 1 and Unity is enabled, Unity is
                            // initialised with a listener whose finish and error callbacks carry
                            // out this dialog's exit. That listener is what moves the user on
                            // after a Unity video.
                            if (session.getClickUnity() == 1 && Constant.Is_UNITYAD) {

                                UnityAds.initialize(SpeenWheelActivity.this,getString(R.string.uniy_id),  new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String s) {

                                    }

                                    @Override
                                    public void onUnityAdsStart(String s) {

                                    }

                                    @Override
                                    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {


                                        // finish() ends this instance before MainActivity starts,
                                        // so a used-up wheel sends the user home instead of back
                                        // to the wheel.
                                        finish();
                                        dialog1.dismiss();
                                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(i);

                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                        finish();
                                        dialog1.dismiss();
                                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(i);
                                    }
                                }, Constant.Is_UNITY_TESTMODE);
                            }

                            // Readiness is checked straight after initialize. When the placement
                            // is not ready, control drops to AppLovin or StartApp. Setting the
                            // flag to 0 makes the next ad turn use StartApp.
                            if (session.getClickUnity() == 1 && Constant.Is_UNITYAD && UnityAds.isReady("rewardedVideo")){
                                session.setClickUnity(0);
                                UnityAds.show(SpeenWheelActivity.this, "rewardedVideo");

                            }else{
                                // AppLovin is tried only when an interstitial has loaded into
                                // currentAd and the flag is still 1. It also clears the flag.
                                if (currentAd != null && session.getClickUnity() == 1 && Constant.Is_APPLOVINAD ) {
                                    session.setClickUnity(0);
                                    // For this path, navigation happens only in adHidden of the
                                    // listener attached next.
                                    interstitialAd.showAndRender(currentAd);
                                    interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                                        @Override
                                        public void adDisplayed(AppLovinAd appLovinAd) {

                                        }

                                        @Override
                                        public void adHidden(AppLovinAd applovinAd) {
                                            finish();
                                            dialog1.dismiss();
                                            Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                            startActivity(i);
                                        }
                                    });
                                }else{


                                    // Fallback: StartApp is shown and the flag becomes 1, so the
                                    // next ad turn tries Unity and AppLovin first. Trace: flag 1,
                                    // Unity shows and sets 0; next turn StartApp sets 1; the turn
                                    // after that tries Unity again.
                                    session.setClickUnity(1);

                                    startAppAd.showAd(new AdDisplayListener() {
                                        @Override
                                        public void adHidden(Ad ad) {

                                            finish();
                                            dialog1.dismiss();
                                            Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                            startActivity(i);

                                        }

                                        @Override
                                        public void adDisplayed(Ad ad) { }
                                        // A failed StartApp display takes the same exit as a
                                        // closed one, so the user still moves on when no ad
                                        // appears.
                                        @Override
                                        public void adNotDisplayed(Ad ad) {

                                            finish();
                                            dialog1.dismiss();
                                            Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                            startActivity(i);
                                        }

                                        @Override
                                        public void adClicked(Ad ad) {

                                        }
                                    });
                                }

                            }

                        }
                    }, SPLASH_DISPLAY_LENGTH);


                }else{

                    // Odd click count: no ad, and the user leaves for MainActivity at once.
                    finish();
                    dialog1.dismiss();
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(i);


                }


            }
        });

        dialog1.show();
    }

    /**
     * Picks the target slot for the next spin. With the 13 items from onCreate, nextInt(12)
     * returns 0 to 11, so slot 12 is not picked as a target. The list needs at least two items,
     * because nextInt(0) throws IllegalArgumentException.
     */
    private int getRandomIndex() {
        Random rand = new Random();
        return rand.nextInt(data.size() - 1);
    }

    private int getRandomRound() {
        Random rand = new Random();
        // nextInt(10) gives 0 to 9, so the value handed to setRound lies between 15 and 24.
        return rand.nextInt(10) + 15;
    }


    /**
     * Clears the login flag in the session and replaces this screen with LoginActivity.
     */
    private void logoutUser() {
        session.setLogin(false);
        Intent intent = new Intent(SpeenWheelActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Builds one non-cancelable dialog from custom_progress on the first call and reuses that same
     * instance on later calls.
     */
    private void showProgressDialog() {

        if (progressDialog == null) {

            dialogBuilder = new AlertDialog.Builder(SpeenWheelActivity.this);

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.custom_progress, null);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);

            progressDialog = dialogBuilder.create();

        }
        progressDialog.show();
    }

    private void dismissProgressDialog() {

        // Does nothing when the dialog was never built or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {

            progressDialog.dismiss();
        }
    }

    /**
     * Offers a refill of lives. Every exit path sets the stored spin count to 0 and then starts a
     * new instance of this activity, after the same click-count gate and ad rotation as
     * SadfinishDialog. No path here calls finish(), so this instance stays in the back stack
     * beneath the new one.
     */
    private void SuccessDialog() {

        final Dialog dialog = new Dialog(SpeenWheelActivity.this);
        dialog.setContentView(R.layout.custom_dialog2);

        TextView getbutton = dialog.findViewById(R.id.getTxt);
        TextView jacktxt = dialog.findViewById(R.id.nameTxtt);
        TextView msgtxt = dialog.findViewById(R.id.msgTxt);

        jacktxt.setText("Congratulations..!!!");

        msgtxt.setText("New 10 Lifeline Added in your account.\n\n Now Play again & Earn.");

        getbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This increment uses the same session counter as the other dialogs and the back
                // key.
                session.setClickCount(session.getClickCount() + 1);

                if (session.getClickCount() % 2 == 0){


                    final Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (session.getClickUnity() == 1 && Constant.Is_UNITYAD) {

                                UnityAds.initialize(SpeenWheelActivity.this,getString(R.string.uniy_id),  new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String s) {

                                    }

                                    @Override
                                    public void onUnityAdsStart(String s) {

                                    }

                                    @Override
                                    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                        // The reset comes before the restart, so the new instance
                                        // shows 10 lives and does not hit the spins >= 10 dialog.
                                        session.setSpin(0);
                                        dialog.dismiss();
                                        Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                        startActivity(i);

                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                        // A Unity error ends the same way as a finished video:
                                        // spins are reset and the wheel restarts whether or not
                                        // the video played.
                                        session.setSpin(0);
                                        dialog.dismiss();
                                        Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                        startActivity(i);
                                    }
                                }, Constant.Is_UNITY_TESTMODE);
                            }

                            if (session.getClickUnity() == 1 && Constant.Is_UNITYAD && UnityAds.isReady("rewardedVideo")){
                                session.setClickUnity(0);
                                UnityAds.show(SpeenWheelActivity.this, "rewardedVideo");

                            }else{
                                // Same AppLovin condition as in the other dialogs. Here adHidden
                                // resets the spins before restarting the wheel.
                                if (currentAd != null && session.getClickUnity() == 1 && Constant.Is_APPLOVINAD ) {
                                    session.setClickUnity(0);
                                    interstitialAd.showAndRender(currentAd);
                                    interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                                        @Override
                                        public void adDisplayed(AppLovinAd appLovinAd) {

                                        }

                                        @Override
                                        public void adHidden(AppLovinAd applovinAd) {
                                            session.setSpin(0);
                                            dialog.dismiss();
                                            Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                            startActivity(i);
                                        }
                                    });
                                }else{


                                    // The flag is set to 1 before showing StartApp, so the
                                    // following ad turn goes back to trying Unity and AppLovin.
                                    session.setClickUnity(1);

                                    startAppAd.showAd(new AdDisplayListener() {
                                        @Override
                                        public void adHidden(Ad ad) {
                                            session.setSpin(0);
                                            dialog.dismiss();
                                            Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                            startActivity(i);

                                        }

                                        @Override
                                        public void adDisplayed(Ad ad) { }
                                        @Override
                                        public void adNotDisplayed(Ad ad) {
                                            session.setSpin(0);
                                            dialog.dismiss();
                                            Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                            startActivity(i);
                                        }

                                        @Override
                                        public void adClicked(Ad ad) {

                                        }
                                    });
                                }

                            }

                        }
                    }, SPLASH_DISPLAY_LENGTH);


                }else{

                    // Odd click count: spins are reset and the wheel restarts with no ad.
                    session.setSpin(0);
                    dialog.dismiss();
                    Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                    startActivity(i);


                }



            }
        });



        dialog.show();

    }

    /**
     * Loss dialog for a slot worth zero. Its button bumps a second session counter as well as the
     * click counter, then, after an optional ad, replaces this instance with a new one of this
     * activity so the wheel restarts with refreshed lives.
     */
    private void SadDialog() {

        final Dialog dialog = new Dialog(SpeenWheelActivity.this);
        dialog.setContentView(R.layout.custom_dialog2);

        TextView getbutton = dialog.findViewById(R.id.getTxt);
        ImageView imageView = dialog.findViewById(R.id.imageView);
        TextView bonustxt = dialog.findViewById(R.id.nameTxtt);
        TextView msgtxt = dialog.findViewById(R.id.msgTxt);


        imageView.setImageResource(R.drawable.sad_face);
        bonustxt.setText("OOPS,You are Failed");
        bonustxt.setTextColor(ContextCompat.getColor(SpeenWheelActivity.this , R.color.red));

        msgtxt.setText("Please try again and Win Coins.");



        getbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This counter is read here only so it can be written back one higher through
                // setSaddialog2 below.
                int dialogCount = session.getSadDialog2();
                dialogCount = dialogCount + 1;

                session.setClickCount(session.getClickCount() + 1);

                session.setSaddialog2(dialogCount);
                // Parity is taken after the increment. A stored 3 becomes 4, so an ad follows
                // after the delay; a stored 4 becomes 5, so the restart is immediate.
                if (session.getClickCount() % 2 == 0){


                    final Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (session.getClickUnity() == 1 && Constant.Is_UNITYAD) {

                                UnityAds.initialize(SpeenWheelActivity.this,getString(R.string.uniy_id),  new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String s) {

                                    }

                                    @Override
                                    public void onUnityAdsStart(String s) {

                                    }

                                    @Override
                                    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

                                        // finish() comes before startActivity, so the old instance
                                        // is removed and the new one runs onCreate again,
                                        // rechecking the spin total and possibly showing the
                                        // lifeline-finished dialog.
                                        finish();
                                        dialog.dismiss();
                                        Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                        startActivity(i);

                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                                        finish();
                                        dialog.dismiss();
                                        Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                        startActivity(i);
                                    }
                                }, Constant.Is_UNITY_TESTMODE);
                            }

                            if (session.getClickUnity() == 1 && Constant.Is_UNITYAD && UnityAds.isReady("rewardedVideo")){
                                session.setClickUnity(0);
                                UnityAds.show(SpeenWheelActivity.this, "rewardedVideo");

                            }else{
                                if (currentAd != null && session.getClickUnity() == 1 && Constant.Is_APPLOVINAD ) {
                                    session.setClickUnity(0);
                                    interstitialAd.showAndRender(currentAd);
                                    interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                                        @Override
                                        public void adDisplayed(AppLovinAd appLovinAd) {

                                        }

                                        @Override
                                        public void adHidden(AppLovinAd applovinAd) {
                                            finish();
                                            dialog.dismiss();
                                            Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                            startActivity(i);
                                        }
                                    });
                                }else{


                                    session.setClickUnity(1);

                                    startAppAd.showAd(new AdDisplayListener() {
                                        @Override
                                        public void adHidden(Ad ad) {

                                            finish();
                                            dialog.dismiss();
                                            Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                            startActivity(i);

                                        }

                                        @Override
                                        public void adDisplayed(Ad ad) { }
                                        @Override
                                        public void adNotDisplayed(Ad ad) {

                                            finish();
                                            dialog.dismiss();
                                            Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                            startActivity(i);
                                        }

                                        @Override
                                        public void adClicked(Ad ad) {

                                        }
                                    });
                                }

                            }

                        }
                    }, SPLASH_DISPLAY_LENGTH);


                }else{

                    // Odd click count: the wheel restarts at once without an ad.
                    finish();
                    dialog.dismiss();
                    Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                    startActivity(i);


                }
            }
        });

        dialog.show();

    }

    /**
     * Win dialog that shows the coins already credited by the wheel listener. Its button logic
     * matches SadDialog, including the same counter bump, so wins and losses advance the same two
     * session counters.
     */
    private void SuccessDialog2(String myval) {

        final Dialog dialog = new Dialog(SpeenWheelActivity.this);
        dialog.setContentView(R.layout.custom_dialog2);

        TextView getbutton = dialog.findViewById(R.id.getTxt);
        TextView msgtxt = dialog.findViewById(R.id.msgTxt);


        // myval is the decimal string taken from valList; for example, 17 gives "You Earn 17 Coins
        // in your wallet."
        msgtxt.setText("You Earn " + myval+" Coins in your wallet.");

        getbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same counter that SadDialog increments, so it counts result dialogs of both
                // kinds.
                int dialogCount = session.getSadDialog2();
                dialogCount = dialogCount + 1;

                session.setClickCount(session.getClickCount() + 1);

                session.setSaddialog2(dialogCount);
                if (session.getClickCount() % 2 == 0){


                    final Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (session.getClickUnity() == 1 && Constant.Is_UNITYAD) {

                                UnityAds.initialize(SpeenWheelActivity.this,getString(R.string.uniy_id),  new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String s) {

                                    }

                                    @Override
                                    public void onUnityAdsStart(String s) {

                                    }

                                    @Override
                                    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

                                        // A finished video ends this instance and opens a fresh
                                        // wheel, which redraws the lives left.
                                        finish();
                                        dialog.dismiss();
                                        Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                        startActivity(i);

                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                                        finish();
                                        dialog.dismiss();
                                        Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                        startActivity(i);
                                    }
                                }, Constant.Is_UNITY_TESTMODE);
                            }

                            if (session.getClickUnity() == 1 && Constant.Is_UNITYAD && UnityAds.isReady("rewardedVideo")){
                                session.setClickUnity(0);
                                UnityAds.show(SpeenWheelActivity.this, "rewardedVideo");

                            }else{
                                if (currentAd != null && session.getClickUnity() == 1 && Constant.Is_APPLOVINAD ) {
                                    session.setClickUnity(0);
                                    interstitialAd.showAndRender(currentAd);
                                    interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                                        @Override
                                        public void adDisplayed(AppLovinAd appLovinAd) {

                                        }

                                        @Override
                                        public void adHidden(AppLovinAd applovinAd) {
                                            finish();
                                            dialog.dismiss();
                                            Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                            startActivity(i);
                                        }
                                    });
                                }else{


                                    session.setClickUnity(1);

                                    startAppAd.showAd(new AdDisplayListener() {
                                        @Override
                                        public void adHidden(Ad ad) {

                                            finish();
                                            dialog.dismiss();
                                            Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                            startActivity(i);

                                        }

                                        @Override
                                        public void adDisplayed(Ad ad) { }
                                        @Override
                                        public void adNotDisplayed(Ad ad) {

                                            finish();
                                            dialog.dismiss();
                                            Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                            startActivity(i);
                                        }

                                        @Override
                                        public void adClicked(Ad ad) {

                                        }
                                    });
                                }

                            }

                        }
                    }, SPLASH_DISPLAY_LENGTH);


                }else{

                    // Odd click count: the wheel restarts with no ad.
                    finish();
                    dialog.dismiss();
                    Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                    startActivity(i);


                }
            }
        });

        dialog.show();

    }

    /**
     * Blocks play when the stored spin limit equals 2. It shows a non-cancelable lock dialog whose
     * button finishes this activity and opens MainActivity, with no ad gate and no change to any
     * counter.
     */
    private void LockDialog2() {

        final Dialog dialog = new Dialog(SpeenWheelActivity.this);
        dialog.setContentView(R.layout.custom_dialog2);

        TextView getbutton = dialog.findViewById(R.id.getTxt);
        TextView getbutton2 = dialog.findViewById(R.id.getTxt2);
        ImageView imageView = dialog.findViewById(R.id.imageView);
        TextView bonustxt = dialog.findViewById(R.id.nameTxtt);
        TextView msgtxt = dialog.findViewById(R.id.msgTxt);


        imageView.setImageResource(R.drawable.lock);
        bonustxt.setText("Your today Earning Rounds is Finished !!!");
        bonustxt.setTextColor(ContextCompat.getColor(SpeenWheelActivity.this , R.color.red));

               // The message comes from the c_str2 string resource, drawn in green under the red
               // heading.
               msgtxt.setText(getString(R.string.c_str2));
        msgtxt.setTextColor(ContextCompat.getColor(SpeenWheelActivity.this , R.color.green));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);



        // Only the first button receives a label here; the second one only has its text colour
        // set.
        getbutton.setText("Got It");
        getbutton2.setTextColor(ContextCompat.getColor(SpeenWheelActivity.this , R.color.green));

        getbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);

            }
        });


        // The dialog is shown only while the activity is not finishing. logoutUser may already
        // have called finish() earlier in onCreate, and showing a dialog on a finishing activity's
        // window can fail.
        if(!isFinishing()) {

        dialog.show();
        }

    }

    /**
     * The action-bar up arrow is routed into onBackPressed, so it gets the same ad gate and exit
     * as the back key. Other items fall through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the default back behaviour. super is never called, so leaving this screen always
     * goes through the click counter, the optional ad and an explicit finish followed by starting
     * MainActivity.
     */
    @Override
    public void onBackPressed() {


        session.setClickCount(session.getClickCount() + 1);

        if (session.getClickCount() % 2 == 0){
            final Handler handler2 = new Handler();
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (session.getClickUnity() == 1 && Constant.Is_UNITYAD) {

                        UnityAds.initialize(SpeenWheelActivity.this,getString(R.string.uniy_id),  new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

                                finish();
                                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                // CLEAR_TOP reuses a MainActivity already in the task and closes
                                // the activities above it, instead of stacking another copy.
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);

                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                                finish();
                                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            }
                        }, Constant.Is_UNITY_TESTMODE);
                    }

                    if (session.getClickUnity() == 1 && Constant.Is_UNITYAD && UnityAds.isReady("rewardedVideo")){
                        session.setClickUnity(0);
                        UnityAds.show(SpeenWheelActivity.this, "rewardedVideo");

                    }else{
                        // Same AppLovin condition as in the dialogs. Here adHidden leads home
                        // instead of restarting the wheel.
                        if (currentAd != null && session.getClickUnity() == 1 && Constant.Is_APPLOVINAD) {
                            session.setClickUnity(0);
                            interstitialAd.showAndRender(currentAd);
                            interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                                @Override
                                public void adDisplayed(AppLovinAd appLovinAd) {

                                }

                                @Override
                                public void adHidden(AppLovinAd applovinAd) {
                                    finish();
                                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            });
                        }else{


                            // The flag is set to 1 before StartApp shows, keeping the alternation
                            // shared with the dialogs, because the flag lives in the session.
                            session.setClickUnity(1);

                            startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(Ad ad) {

                                    finish();
                                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }

                                @Override
                                public void adDisplayed(Ad ad) { }
                                @Override
                                public void adNotDisplayed(Ad ad) {

                                    finish();
                                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }

                                @Override
                                public void adClicked(Ad ad) {

                                }
                            });
                        }

                    }


                }
            }, SPLASH_DISPLAY_LENGTH);


        }else{


            // Odd click count: leave for MainActivity straight away, with no ad.
            finish();
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);

        }
    }

}
