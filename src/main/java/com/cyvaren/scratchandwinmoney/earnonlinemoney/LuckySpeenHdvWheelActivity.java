/*
 * Runs a spin-the-wheel game: the user picks a lucky number from a grid, spins a 12-segment wheel,
 * and wins 50 coins when the wheel stops on that number. Spin count, coin total, click counters
 * and an ad-rotation flag persist in SessManager and are read and written across visits. Each
 * result dialog, and the back action, feeds a shared ad chooser that tries Unity Ads, then an
 * AppLovin interstitial, then StartApp. When that ad closes, the activity finishes and either
 * restarts itself or returns to MainActivity. The restart re-runs onCreate, which is where the
 * 20-spin lock check happens.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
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

public class LuckySpeenHdvWheelActivity extends AppCompatActivity {

    AlertDialog.Builder dialogBuilder;
    AlertDialog.Builder customDialog;
    ImageView share;
    ImageView rate;
    Dialog dialog;
    /**
     * Built lazily on the first showProgressDialog call and reused afterwards; it stays null until
     * then, which dismissProgressDialog checks.
     */
    AlertDialog progressDialog;
    /**
     * Persistent store for every counter this screen uses: spins played, reward coins, click
     * count, sad-dialog count and the ad-rotation flag read by getClickUnity.
     */
    private SessManager session;
    private AdView mAdView;
    private MyApplication admobcatApp;
    /**
     * Created at field initialisation with this activity as context, so it is ready before
     * onCreate runs; only the last fallback of the ad chooser uses it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Delay in milliseconds between tapping a dialog button or pressing back and running the ad
     * chooser.
     */
    private final int SPLASH_DISPLAY_LENGTH = 100;
    TextView chooseNumber;
    private TextView mScratchTitleView;
    /**
     * Holds the 12 wheel segments in display order; its size is the bound for getRandomIndex, so
     * segment i is the wheel index i the selection listener receives.
     */
    List<LuckyItem> data=new ArrayList<>();
    private TextView selectNumber;
    /**
     * Working copy of the stored spin count, reloaded from the session before each increment, so
     * it never carries a stale value between spins.
     */
    int numplay=0;

    /*
         ----------AppLovin------------
         */
    private AppLovinAd currentAd;
    /**
     * Renders whatever ad was stored in currentAd; its display listener is attached after each
     * showAndRender, and that listener's adHidden handles the navigation.
     */
    private AppLovinInterstitialAdDialog interstitialAd;
    private AppLovinAd loadedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luckyspeenwheelhdv);
        admobcatApp = (MyApplication) getApplication();
        admobcatApp.createWallAd();
        admobcatApp.requestNewInterstitial();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        session = new SessManager(getApplicationContext());
        /*
         ----------AppLovin------------
         */
        AppLovinSdk.initializeSdk(getApplicationContext());
        // The interstitial dialog is created here, but it can only be shown once the load callback
        // below has filled currentAd.
        interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
        // Asks AppLovin for one interstitial per onCreate. On success the ad is kept in currentAd.
        // On failure only a log line is written, currentAd stays null, and the chooser skips the
        // AppLovin branch.
        AppLovinSdk.getInstance( this.getApplicationContext() ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(AppLovinAd ad)
            {
                Log.d("pradadlovin", "Interstitial Loaded");
                currentAd = ad;
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                    }
                });
            }

            @Override
            public void failedToReceiveAd(int code)
            {
                Log.d("pradadlovin", "Interstitial failed to load with error code " + code);
            }
        });

        // Serves as both the button that opens the number picker and the label showing the chosen
        // number; the play button and the result listener both read its text.
        chooseNumber= findViewById(R.id.chooseNumber);

        // finish() does not return from onCreate, so the rest of the setup below still runs after
        // the login screen is started.
        if (!session.isLoggedIn()) {
            // user is not logged in redirect him to Login Activity
            logoutUser();
        }

        HashMap<String, String> user = session.getUserDetails();
        String id = user.get("user_id");

        // Holds 13 values from 0 to 60 in steps of 5. Index 0 (value 0) is never shown: the picker
        // and the wheel both read indexes 1 to 12, which give 5 to 60.
        final ArrayList<Integer> valList = new ArrayList<Integer>(13);
        // The lock dialog is checked once per onCreate, before any spin on this visit, and appears
        // once the stored count reaches 20.
        if (session.getLuckySpin()>=20) {
            LockDialog2();
        }
        valList.add(0);
        valList.add(5);
        valList.add(10);
        valList.add(15);
        valList.add(20);
        valList.add(25);
        valList.add(30);
        valList.add(35);
        valList.add(40);
        valList.add(45);
        valList.add(50);
        valList.add(55);
        valList.add(60);
        chooseNumber.setClickable(true);
        // A fresh builder, grid and colour map are made on every tap, so highlights from an
        // earlier opening of the picker are not kept.
        chooseNumber.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Maps grid position to whether that cell is the selected one; it lives only as
                // long as this one picker dialog.
                final HashMap<Integer, Boolean> color=new HashMap<>();
                customDialog = new AlertDialog.Builder(LuckySpeenHdvWheelActivity.this);
                final GridView gridView = new GridView(LuckySpeenHdvWheelActivity.this);
                final List<Integer> values = new ArrayList<>();
                // Starts at 1 so the picker offers the same twelve values as the wheel, in the
                // same order: position 0 is 5 and position 11 is 60.
                for(int i=1; i<valList.size(); i++){
                    values.add(valList.get(i));
                }

                ArrayAdapter gridViewAda = new ArrayAdapter<>(LuckySpeenHdvWheelActivity.this,
                        android.R.layout.simple_list_item_1,values);
                gridView.setAdapter(gridViewAda);
                // The 12 values in 5 columns lay out as rows of 5, 5 and 2.
                gridView.setNumColumns(5);
                //grid view item click event listener
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1,
                                            int position, long arg3)
                    {
                        // Every position is cleared before the tapped one is marked, so at most
                        // one cell is selected; tapping position 2 leaves only key 2 true.
                        for(int i=0;i<values.size();i++){
                            color.put(i,false);
                        }

                        color.put(position,true);

                        // Repaints every cell: the selected one grey, the rest white. The loop
                        // walks values.size(), so each key set above is read.
                        for(int i=0; i<values.size(); i++){
                            if(color.get(i)){
                                gridView.getChildAt(i).setBackgroundColor(Color.GRAY);
                            }else{
                                gridView.getChildAt(i).setBackgroundColor(Color.WHITE);
                            }
                        }
                        // The label takes the chosen value as text, for example "15". The result
                        // listener later compares this string with the landed segment's text.
                        chooseNumber.setText(values.get(position).toString());


                    }
                });

                customDialog.setView(gridView);
                customDialog.setTitle("Choose Your Lucky Number");
                // The button only closes the picker; the selection was already written to the
                // label when the cell was tapped.
                customDialog.setNegativeButton("OK",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                    }
                });

                customDialog.show();
            }
        });


        Random random = new Random();
        final LuckyWheelView luckyWheelView = findViewById(R.id.luckyWheel);

        // Each segment's text is valList at the same number, so luckyItem1 shows 5 and luckyItem12
        // shows 60; the colours only shade the wheel.
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.text = Integer.toString(valList.get(1));
        luckyItem1.icon = R.drawable.coin;
        luckyItem1.color = Color.parseColor("#FFF3E0");
        data.add(luckyItem1);


        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = Integer.toString(valList.get(2));
        luckyItem2.icon = R.drawable.coin;
        luckyItem2.color = Color.parseColor("#FFE0B2");
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = Integer.toString(valList.get(3));
        luckyItem3.icon = R.drawable.coin;
        luckyItem3.color = Color.parseColor("#FFCC80");
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = Integer.toString(valList.get(4));
        luckyItem4.icon = R.drawable.coin;
        luckyItem4.color = Color.parseColor("#FFF3E0");
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = Integer.toString(valList.get(5));
        luckyItem5.icon = R.drawable.coin;
        luckyItem5.color = Color.parseColor("#FFE0B2");
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = Integer.toString(valList.get(6));
        luckyItem6.icon = R.drawable.coin;
        luckyItem6.color = Color.parseColor("#FFCC80");
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = Integer.toString(valList.get(7));
        luckyItem7.icon = R.drawable.coin;
        luckyItem7.color = Color.parseColor("#FFF3E0");
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.text = Integer.toString(valList.get(8));
        luckyItem8.icon = R.drawable.coin;
        luckyItem8.color = Color.parseColor("#FFE0B2");
        data.add(luckyItem8);

        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.text = Integer.toString(valList.get(9));
        luckyItem9.icon = R.drawable.coin;
        luckyItem9.color = Color.parseColor("#FFCC80");
        data.add(luckyItem9);

        LuckyItem luckyItem10 = new LuckyItem();
        luckyItem10.text = Integer.toString(valList.get(10));
        luckyItem10.icon = R.drawable.coin;
        luckyItem10.color = Color.parseColor("#FFE0B2");
        data.add(luckyItem10);

        LuckyItem luckyItem11 = new LuckyItem();
        luckyItem11.text = Integer.toString(valList.get(11));
        luckyItem11.icon = R.drawable.coin;
        luckyItem11.color = Color.parseColor("#FFE0B2");
        data.add(luckyItem11);

        LuckyItem luckyItem12 = new LuckyItem();
        luckyItem12.text = Integer.toString(valList.get(12));
        luckyItem12.icon = R.drawable.coin;
        luckyItem12.color = Color.parseColor("#FFE0B2");
        data.add(luckyItem12);


        // The data list must be complete before it is handed to the wheel, because the wheel's
        // target index and the listener's index both refer to positions in it.
        luckyWheelView.setData(data);
        // Sets the number of full turns the wheel makes before stopping. The value is fixed once
        // per onCreate, so every spin on this visit uses the same count.
        luckyWheelView.setRound(getRandomRound());

        luckyWheelView.setLuckyWheelCenterImage(getResources().getDrawable(R.mipmap.ic_launcher));

        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks spinning while the label still holds "----" or nothing, that is, before a
                // value has been picked from the grid.
                if(chooseNumber.getText().toString().equals("----") || chooseNumber.getText().toString().equals("")){

                    Snackbar snackbar = Snackbar
                            .make(findViewById(android.R.id.content), "Please Choose any Number First", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                else {
                    // The landing segment is drawn uniformly from 0 to 11, independent of the
                    // chosen number, so a pick matches about once in 12 spins.
                    int index = getRandomIndex();
                    luckyWheelView.startLuckyWheelWithTargetIndex(index);
                }
            }
        });

        // Runs when the wheel stops. It counts the spin, stamps the date, then shows either the
        // win or the loss dialog.
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // wheel items start at valList index 1
                String id=Integer.toString(valList.get(index + 1));

                // Both sides are decimal strings built from the same integers, so string equality
                // matches exactly when the numbers match.
                String mychoose=chooseNumber.getText().toString();
                // Read, increment, write: after the 20th spin the stored count is 20, and the
                // onCreate check after the next restart shows the lock dialog.
                numplay=session.getLuckySpin();
                ++numplay;
                session.setLuckySpin(numplay);
                // Stores the current date as yyyy-MM-dd followed by "ok", under the "SpinWin" key,
                // each time a spin completes.
                String currentDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                session.setTodayDateOk(currentDateFormat+"ok","SpinWin");
                // For example, a chosen "25" with landed index 4 compares "25" to valList.get(5) =
                // 25, which is a win.
                if(id.equals(mychoose)){
                    // The prize is a flat 50 coins whatever number was picked: matching 5 pays the
                    // same as matching 60.
                    session.setRewards(session.getRewards()+50);
                    SuccessDialog2("50");
                }
                else{
                    // Any mismatch goes to the loss dialog, which decides through its own counter
                    // whether to show an ad.
                    SadDialog();
                }
            }
        });
    }

    /**
     * A new Random on each call gives a value from 0 to data.size()-1, which is 0 to 11 with the
     * twelve segments.
     */
    private int getRandomIndex() {
        Random rand = new Random();
        return rand.nextInt(data.size());
    }

    /**
     * nextInt(10) gives 0 to 9, so the result is 15 to 24 rounds.
     */
    private int getRandomRound() {
        Random random = new Random();
        return random.nextInt(10) + 15;
    }

    /**
     * The stored login flag is cleared before the login screen starts, so a later visit also sends
     * the user to log in until that flag is set again.
     */
    private void logoutUser() {
        session.setLogin(false);
        // Launching the login activity
        Intent intent = new Intent(LuckySpeenHdvWheelActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The view is inflated and the dialog built only on the first call; later calls reuse it. It
     * is not cancelable, so it stays until dismissProgressDialog runs.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            dialogBuilder = new AlertDialog.Builder(this);
            final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            final View dialogView = inflater.inflate(R.layout.custom_progress, null);

            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);

            progressDialog = dialogBuilder.create();
        }

        progressDialog.show();
    }

    /**
     * Does nothing if the dialog was never built or is already hidden, so it may be called at any
     * time.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Shows the win message for the given coin count. Unlike the loss dialog, tapping its button
     * always runs the ad chooser, after SPLASH_DISPLAY_LENGTH. Whichever ad path ends, the
     * activity restarts for a new round.
     */
    private void SuccessDialog2(String  coins) {
        Dialog dialog = new Dialog(LuckySpeenHdvWheelActivity.this);
        dialog.setContentView(R.layout.custom_dialog2);

        TextView getBtn = dialog.findViewById(R.id.getTxt);
        TextView titleTxt = dialog.findViewById(R.id.nameTxtt);
        TextView desc = dialog.findViewById(R.id.msgTxt);
        titleTxt.setText("WOW,You are Lucky");
        desc.setText("You Earn "+coins+" Coins in your wallet.\n\n try more to Earn More ");

        getBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared click count goes up here too, which shifts the even/odd test that
                // onBackPressed uses to decide whether to show an ad.
                session.setClickCount(session.getClickCount() + 1);
                // The chooser runs on the main thread after a 100 ms delay, not straight from the
                // click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Unity is initialised only when the rotation flag is 1 and Unity is
                        // enabled. Its finish and error callbacks both restart this screen, so the
                        // user returns here whether the video plays or fails.
                        if(session.getClickUnity()==1 && Constant.Is_UNITYAD){
                            UnityAds.initialize(LuckySpeenHdvWheelActivity.this, getString(R.string.uniy_id), new IUnityAdsListener() {
                                @Override
                                public void onUnityAdsReady(String s) {

                                }

                                @Override
                                public void onUnityAdsStart(String s) {

                                }

                                @Override
                                public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                    finish();
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(),
                                            LuckySpeenHdvWheelActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                    finish();
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(),
                                            LuckySpeenHdvWheelActivity.class);
                                    startActivity(intent);
                                }
                            }, Constant.Is_UNITY_TESTMODE);
                        }
                        // Ad priority: Unity if it reports the "rewardedVideo" placement ready,
                        // then AppLovin if an interstitial was loaded, then StartApp. isReady runs
                        // right after initialize, in the same pass.
                        if(session.getClickUnity() == 1
                                && Constant.Is_UNITYAD
                                && UnityAds.isReady("rewardedVideo")){
                            // Setting the flag to 0 sends the next chooser run straight to
                            // StartApp, which sets it back to 1, so the two higher-priority
                            // networks get a turn every other time.
                            session.setClickUnity(0);
                            UnityAds.show(LuckySpeenHdvWheelActivity.this,"rewardedVideo");

                        }else if(currentAd!=null && session.getClickUnity() == 1 && Constant.Is_APPLOVINAD)
                        {
                            session.setClickUnity(0);
                            // The display listener is attached after showAndRender, in the same
                            // main-thread pass, and only its adHidden callback navigates.
                            interstitialAd.showAndRender( currentAd );
                            interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                                @Override
                                public void adDisplayed(AppLovinAd appLovinAd) {

                                }

                                @Override
                                public void adHidden(AppLovinAd appLovinAd) {
                                    // The activity finishes, the win dialog is dismissed, and a
                                    // new copy of this screen starts; onCreate then reloads the ad
                                    // and re-checks the spin limit.
                                    finish();
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(),
                                            LuckySpeenHdvWheelActivity.class);
                                    startActivity(intent);
                                }

                            });
                        }else{
                            // This fallback runs whenever the flag is 0, or neither higher network
                            // can show. It restores the flag to 1 so the next run tries Unity or
                            // AppLovin first.
                            session.setClickUnity(1);
                            startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(Ad ad) {
                                    finish();
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(),
                                            LuckySpeenHdvWheelActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void adDisplayed(Ad ad) {

                                }

                                @Override
                                public void adClicked(Ad ad) {

                                }

                                @Override
                                public void adNotDisplayed(Ad ad) {
                                    // When StartApp cannot show an ad, the screen restarts just as
                                    // it would after a hidden ad, so the user is never left on the
                                    // dialog.
                                    finish();
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(),
                                            LuckySpeenHdvWheelActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }


                    }
                }, SPLASH_DISPLAY_LENGTH);

            }
        });

        // The dialog has no cancel settings, so the platform's default cancel behaviour applies;
        // dismissing it that way skips the ad and the restart.
        dialog.show();
    }

    /**
     * Shown instead of the game when the stored spin count is 20 or more. It reuses the win
     * dialog's layout, with lock-specific icon, text and colours.
     */
    private void LockDialog2(){
        Dialog dialog = new Dialog(LuckySpeenHdvWheelActivity.this);
        dialog.setContentView(R.layout.custom_dialog2);

        TextView getBtn = dialog.findViewById(R.id.getTxt);
        TextView getBtn2 = dialog.findViewById(R.id.getTxt2);
        ImageView icon = dialog.findViewById(R.id.imageView);
        TextView titleTxt = dialog.findViewById(R.id.nameTxtt);
        TextView desc = dialog.findViewById(R.id.msgTxt);
        icon.setImageResource(R.drawable.lock);
        titleTxt.setText("Your today Lucky Spin Lifeline is Finished !!!");
        titleTxt.setTextColor(ContextCompat.getColor(this,R.color.red));
        desc.setText(getString(R.string.c_str2));
        desc.setTextColor(ContextCompat.getColor(this,R.color.green));
        // Back and outside touches are both disabled, so "Got It" is the only way out, and it
        // leads to MainActivity.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        getBtn.setText("Got It");
        // Only the colour of the second button is set here; it gets no click listener, so tapping
        // it does nothing.
        getBtn2.setTextColor(ContextCompat.getColor(this,R.color.green));

        getBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                finish();
                Intent intent = new Intent(getApplicationContext(),
                        MainActivity.class);
                startActivity(intent);
            }
        });

        // Skips showing the dialog when the activity is already finishing, as it is when
        // logoutUser ran earlier in the same onCreate.
        if (!this.isFinishing()){
            dialog.show();
        }

    }
    /**
     * Shows the loss message. Its button shows an ad only on every second loss, counted across
     * visits by the session's sad-dialog counter; other losses restart the screen at once.
     */
    private void SadDialog(){
        Dialog dialog = new Dialog(LuckySpeenHdvWheelActivity.this);
        dialog.setContentView(R.layout.custom_dialog2);

        TextView getBtn = dialog.findViewById(R.id.getTxt);
        ImageView icon = dialog.findViewById(R.id.imageView);
        TextView titleTxt = dialog.findViewById(R.id.nameTxtt);
        TextView desc = dialog.findViewById(R.id.msgTxt);
        icon.setImageResource(R.drawable.sad_face);
        titleTxt.setText("OOPS,You are Not Lucky");
        titleTxt.setTextColor(ContextCompat.getColor(this,R.color.red));
        desc.setText("Please try Your Luck again and Earn.");

        getBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The counter is read, incremented and stored before the parity test, so the test
                // sees the new value. The 2nd, 4th and 6th loss show an ad; the 1st, 3rd and 5th
                // do not.
                int sad=session.getSadDialog();
                ++sad;
                session.setClickCount(session.getClickCount() + 1);
                session.setSaddialog(sad);
                // An even count runs the same delayed three-network chooser as the win dialog, and
                // every one of its outcomes restarts this screen.
                if(session.getSadDialog()%2==0){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(session.getClickUnity()==1 && Constant.Is_UNITYAD){
                                UnityAds.initialize(LuckySpeenHdvWheelActivity.this, getString(R.string.uniy_id), new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String s) {

                                    }

                                    @Override
                                    public void onUnityAdsStart(String s) {

                                    }

                                    @Override
                                    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                        finish();
                                        dialog.dismiss();
                                        Intent intent = new Intent(getApplicationContext(),
                                                LuckySpeenHdvWheelActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                        finish();
                                        dialog.dismiss();
                                        Intent intent = new Intent(getApplicationContext(),
                                                LuckySpeenHdvWheelActivity.class);
                                        startActivity(intent);
                                    }
                                }, Constant.Is_UNITY_TESTMODE);
                            }

                            if(session.getClickUnity() == 1
                                    && Constant.Is_UNITYAD
                                    && UnityAds.isReady("rewardedVideo")){
                                session.setClickUnity(0);
                                UnityAds.show(LuckySpeenHdvWheelActivity.this,"rewardedVideo");

                            }else if(currentAd!=null && session.getClickUnity() == 1 && Constant.Is_APPLOVINAD)
                            {
                                session.setClickUnity(0);
                                interstitialAd.showAndRender( currentAd );
                                interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                                    @Override
                                    public void adDisplayed(AppLovinAd appLovinAd) {

                                    }

                                    @Override
                                    public void adHidden(AppLovinAd appLovinAd) {
                                        finish();
                                        dialog.dismiss();
                                        Intent intent = new Intent(getApplicationContext(),
                                                LuckySpeenHdvWheelActivity.class);
                                        startActivity(intent);
                                    }

                                });
                            }else{
                                session.setClickUnity(1);
                                startAppAd.showAd(new AdDisplayListener() {
                                    @Override
                                    public void adHidden(Ad ad) {
                                        finish();
                                        dialog.dismiss();
                                        Intent intent = new Intent(getApplicationContext(),
                                                LuckySpeenHdvWheelActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void adDisplayed(Ad ad) {

                                    }

                                    @Override
                                    public void adClicked(Ad ad) {

                                    }

                                    @Override
                                    public void adNotDisplayed(Ad ad) {
                                        finish();
                                        dialog.dismiss();
                                        Intent intent = new Intent(getApplicationContext(),
                                                LuckySpeenHdvWheelActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }


                        }
                    }, SPLASH_DISPLAY_LENGTH);

                }
                else
                {
                    // An odd count restarts the screen at once with no ad. The click count still
                    // went up above, which affects onBackPressed's parity.
                    finish();
                    dialog.dismiss();
                    Intent intent = new Intent(getApplicationContext(),
                            LuckySpeenHdvWheelActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Same guard as in LockDialog2: nothing is shown if this activity is already finishing.
        if (!this.isFinishing()){
            dialog.show();
        }

    }

    /**
     * The action bar's up arrow goes through onBackPressed, so it counts clicks and may show an ad
     * exactly as the back key does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves the game for MainActivity, showing an ad on every second leave. The count is
     * incremented first and then tested, so an even result after the increment shows an ad. This
     * counter is shared with both dialogs' buttons, so those taps change which press lands on an
     * ad.
     */
    @Override
    public void onBackPressed() {
        session.setClickCount(session.getClickCount() + 1);
        // For example, a stored count of 3 becomes 4 here, which is even and triggers the delayed
        // chooser; a stored 4 becomes 5, which leaves at once.
        if(session.getClickCount()%2==0){

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(session.getClickUnity()==1 && Constant.Is_UNITYAD){
                        UnityAds.initialize(LuckySpeenHdvWheelActivity.this,
                                getString(R.string.uniy_id),
                                new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String s) {

                                    }

                                    @Override
                                    public void onUnityAdsStart(String s) {

                                    }

                                    @Override
                                    public void onUnityAdsFinish(String s,
                                                                 UnityAds.FinishState finishState) {
                                        finish();
                                        Intent intent = new Intent(getApplicationContext(),
                                                MainActivity.class);
                                        // CLEAR_TOP makes an existing MainActivity in the back
                                        // stack come to the top, with the activities above it
                                        // removed, instead of a new copy being stacked.
                                        intent.addFlags(
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError,
                                                                String s) {
                                        finish();
                                        Intent intent = new Intent(getApplicationContext(),
                                                MainActivity.class);
                                        intent.addFlags(
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                },Constant.Is_UNITY_TESTMODE);
                    }

                    if(session.getClickUnity() == 1
                            && Constant.Is_UNITYAD
                            && UnityAds.isReady("rewardedVideo")){
                        session.setClickUnity(0);
                        UnityAds.show(LuckySpeenHdvWheelActivity.this,"rewardedVideo");

                    }else if(currentAd!=null && session.getClickUnity() == 1 && Constant.Is_APPLOVINAD)
                    {
                        session.setClickUnity(0);
                        interstitialAd.showAndRender( currentAd );
                        interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                            @Override
                            public void adDisplayed(AppLovinAd appLovinAd) {

                            }

                            @Override
                            public void adHidden(AppLovinAd appLovinAd) {
                                finish();
                                Intent intent = new Intent(getApplicationContext(),
                                        MainActivity.class);
                                intent.addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }

                        });
                    }else{
                        // As in the dialogs, the StartApp fallback resets the rotation flag to 1
                        // before the ad is requested.
                        session.setClickUnity(1);
                        startAppAd.showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(Ad ad) {
                                finish();
                                Intent intent = new Intent(getApplicationContext(),
                                        MainActivity.class);
                                intent.addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }

                            @Override
                            public void adDisplayed(Ad ad) {

                            }

                            @Override
                            public void adClicked(Ad ad) {

                            }

                            @Override
                            public void adNotDisplayed(Ad ad) {
                                finish();
                                Intent intent = new Intent(getApplicationContext(),
                                        MainActivity.class);
                                intent.addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    }


                }
            }, SPLASH_DISPLAY_LENGTH);
        }else{
            // On an odd count the activity finishes and MainActivity is started with CLEAR_TOP
            // straight away, with no ad and no delay.
            finish();
            Intent intent = new Intent(getApplicationContext(),
                    MainActivity.class);
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }


    public void onclick(){
    }
}
