/*
 * Hosts the HTML page under the 2048 asset folder in a WebView and adds a coin reward and an ad
 * schedule driven by the user's touches. onCreate checks the login, sets the window mode and
 * orientation, shows a lock dialog once the stored play count reaches Constant.NUMBERGAME, and
 * then loads or restores the page. One touch listener counts raw touch events: every 144th raises
 * a session-wide click count whose even values trigger a Unity or StartApp ad, every 240th opens a
 * scratch card worth 15 to 30 coins, and a long press toggles full screen. The dialog buttons and
 * the back press use the same click count, so their ad turns interleave with the game's.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.cooltechworks.views.ScratchTextView;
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

import rubikstudio.library.model.LuckyItem;

/**
 * Keeps most of its lasting state in SessManager rather than in fields, so counts survive
 * relaunches; each reward dialog ends by starting a fresh instance of this same activity.
 */
public class NumberHdvGameActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before each posted ad runnable runs; every Handler.postDelayed call in
     * this class uses it.
     */
    private  final int SPLASH_DISPLAY_LENGTH = 100;

    private SessManager session;

    /**
     * A press counts as long when ACTION_UP comes more than this many milliseconds after the last
     * ACTION_DOWN; only a long press toggles full screen.
     */
    private static final long mTouchThreshold = 2000;
    private static final long mBackPressThreshold = 3500;
    /**
     * Key in the default SharedPreferences that holds the full-screen choice, so it persists
     * across launches and across instances of this activity.
     */
    private static final String IS_FULLSCREEN_PREF = "is_fullscreen_pref";

    /**
     * Fallback used when the key has never been written, so a first launch starts in full screen.
     */
    private static boolean DEF_FULLSCREEN = true;
    /**
     * Time of the latest ACTION_DOWN on the WebView, compared against the time of the following
     * ACTION_UP.
     */
    private long mLastTouch;
    private Toast pressBackToast;
    private WebView mWebView;
    private long mLastBackPress;

    private MyApplication admobcatApp;

    private AdView mAdView;

    /**
     * Built during field initialization with this activity as its context; every StartApp display
     * in this class goes through this one instance.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    private AppLovinAd loadedAd;

    /**
     * Holds the interstitial handed to adReceived by the load below.
     */
    private AppLovinAd currentAd;

    private AppLovinInterstitialAdDialog interstitialAd;

    List<LuckyItem> data = new ArrayList<>();
    int numplay = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Session Manager
        session = new SessManager(getApplicationContext());

        // Initialize app lovin ads
        AppLovinSdk.initializeSdk(getApplicationContext());
        // Creates the AppLovin interstitial dialog against the SDK instance; the load request
        // below fills currentAd separately.
        interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);

        // Starts an asynchronous interstitial load; a success stores the ad in currentAd, and a
        // failure is only logged with its error code.
        AppLovinSdk.getInstance(this.getApplicationContext()).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(final AppLovinAd appLovinAd) {
                Log.d("pradadlovin", "Interstitial Loaded");
                currentAd = appLovinAd;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                Log.d("pradadlovin", "Interstitial failed to load with error code " + errorCode);
            }
        });

        // get user data from session
        HashMap<String, String> user = session.getUserDetails();

        String user_id = user.get("user_id");

        // When the session says the user is not logged in, logoutUser opens the login screen and
        // calls finish, yet onCreate still runs to its end, which is why LockDialog2 checks
        // isFinishing before it shows.
        if (!session.isLoggedIn()){
            logoutUser();

        }

        // Must come before setContentView below, because Android rejects window features that are
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The hardware acceleration flag exists only from API 11 on, hence the version gate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // Applies the stored full-screen choice before the layout is set; with nothing stored it
        // applies full screen.
        applyFullScreen(isFullScreen());

        // Starts false, so a missing system setting leaves the requested orientation untouched.
        boolean isAutoRotateOn = false;
        try {
            isAutoRotateOn = Settings.System.getInt(getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Settings.SettingNotFoundException e) {
            // setting missing: treat auto-rotate as off
        }
        // Keeps only the size bits of screenLayout, such as SCREENLAYOUT_SIZE_LARGE, and drops the
        // other bits packed into the same field.
        final int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        // Only large and extra-large screens with auto-rotate on are set to follow the sensor;
        // every other device keeps the orientation declared for the activity.
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE ||
                screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            if (isAutoRotateOn) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
        setContentView(R.layout.activity_numbergamehdv);

        // The shared application object prepares the wall ad and an interstitial; SuccessDialog2
        // asks it for another interstitial each time coins are shown.
        admobcatApp = (MyApplication) getApplication();
        admobcatApp.createWallAd();

        admobcatApp.requestNewInterstitial();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = dateFormat.format(new Date());

        // The scratch reveal raises this count by one each time. From 10 on it blocks play, and
        // SuccessDialog sets it back to 0.
        if (session.getNumberGame() >= Constant.NUMBERGAME) {
            // The lock dialog is shown on top of the game, which still loads beneath it; its only
            // button leaves for MainActivity.
            LockDialog2();
        }

        currentDate = currentDate + "ok";


        // Shows the Up arrow; onOptionsItemSelected routes it to onBackPressed, so it follows the
        // same ad rule as the back key.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mWebView = findViewById(R.id.mainWebView);

        // Turns on JavaScript, DOM storage and the WebView database for the asset page; the
        // database path set below is where the WebView keeps that data.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Places database storage in the directory named databases under the app's data directory,
        // which is the parent of getFilesDir.
        webSettings.setDatabasePath(getFilesDir().getParentFile().getPath() + "/databases");

        // After a recreation the WebView is restored from the bundle instead of reloading the
        // page; on a fresh start the device language goes into the lang query parameter, for
        // example lang=fr.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        } else {
            mWebView.loadUrl("file:///android_asset/2048/index.html?lang=" + Locale.getDefault().getLanguage());
        }

        // One-element arrays let the anonymous listener change these counters, since captured
        // locals must be effectively final; num belongs to this instance only, so it starts again
        // at 0 each time the activity is created.
        final int[] num = {0};
        // Holder for the play count that is read back from the session on each reveal.
        final int[] numplay = {0};

        // Receives every MotionEvent, not just taps: one drag yields a down, many moves and an up,
        // so the counters below advance quickly while the game is played.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressWarnings("unused")
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                long now = System.currentTimeMillis();

                // Both thresholds below test this one counter, so at 720, a multiple of both 144
                // and 240, an ad check and a scratch card fire on the same event.
                num[0]++;

                // Every 144th event raises the session click count, and an ad runs only when the
                // new count is even: a change from 3 to 4 shows one, a change from 4 to 5 does
                // not.
                if (num[0] % 144 == 0) {

                    session.setClickCount(session.getClickCount() + 1);

                    if (session.getClickCount() % 2 == 0) {

                        // The ad choice runs 100 ms later through a Handler on the main thread,
                        // after this touch event has already returned.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // When the Unity turn flag is 1 and Unity ads are enabled, Unity
                                // is initialized first, with a listener whose callbacks do nothing
                                // here.
                                if (session.getClickUnity() == 1 && Constant.Is_UNITYAD) {
                                    UnityAds.initialize(NumberHdvGameActivity.this, getString(R.string.uniy_id), new IUnityAdsListener() {
                                        @Override
                                        public void onUnityAdsReady(String s) {
                                        }

                                        @Override
                                        public void onUnityAdsStart(String s) {
                                        }

                                        @Override
                                        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                        }

                                        @Override
                                        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                        }
                                    }, Constant.Is_UNITY_TESTMODE);

                                }

                                // Showing a Unity ad sets the flag to 0 and the StartApp branch
                                // sets it to 1, so a Unity ad is always followed by a StartApp ad;
                                // if Unity is not ready, StartApp is shown and the flag stays 1.
                                if (session.getClickUnity() == 1 && Constant.Is_UNITYAD && UnityAds.isReady("rewardedVideo")) {
                                    session.setClickUnity(0);
                                    UnityAds.show(NumberHdvGameActivity.this, "rewardedVideo");

                                } else {
                                    session.setClickUnity(1);
                                    // In the game the StartApp callbacks are empty, so play simply
                                    // resumes in this instance once the ad is gone.
                                    startAppAd.showAd(new AdDisplayListener() {
                                        @Override
                                        public void adHidden(Ad ad) {

                                        }

                                        @Override
                                        public void adDisplayed(Ad ad) {

                                        }

                                        @Override
                                        public void adClicked(Ad ad) {

                                        }

                                        @Override
                                        public void adNotDisplayed(Ad ad) {
                                        }
                                    });


                                }

                            }

                        }, SPLASH_DISPLAY_LENGTH);
                    }
                }


                        // Every 240th event opens a scratch card; getTxt is made invisible, so the
                        // scratch surface is the only visible control until the reveal.
                        if (num[0] % 240 == 0) {
                            final Dialog dialog = new Dialog(NumberHdvGameActivity.this);
                            dialog.setContentView(R.layout.custom_dialog_scratch);
                            TextView getTxt = dialog.findViewById(R.id.getTxt);
                            getTxt.setVisibility(View.INVISIBLE);
                            ScratchTextView scratchTextView = dialog.findViewById(R.id.scratch_view);


                            // nextInt(16) yields 0 to 15, so k ranges from 15 to 30 coins; a draw
                            // of 7, for example, gives 22.
                            int k = new Random().nextInt(16) + 15;
                            HashMap<String, String> user = session.getUserDetails();

                            String user_id = user.get("user_id");

                            scratchTextView.setText(getString(R.string.earn_1) + k + " Coins");
                            scratchTextView.setBackgroundResource(R.drawable.round_green_background);
                            // On reveal the card closes, the stored play count rises by one,
                            // today's marker is saved under NumberGame, the success dialog opens
                            // and k is added to the stored rewards; the rewards write happens
                            // after SuccessDialog2 returns but inside this same callback, before
                            // its button can be pressed.
                            scratchTextView.setRevealListener(new ScratchTextView.IRevealListener() {
                                @Override
                                public void onRevealed(ScratchTextView tv) {
                                    dialog.dismiss();

                                    // Reads the stored count rather than a local one, so plays
                                    // from earlier instances add up toward the lock threshold that
                                    // onCreate checks.
                                    numplay[0] = session.getNumberGame();
                                    numplay[0]++;
                                    session.setNumberGame(numplay[0]);

                                    // Uses yyyy-MM-dd in the device's default locale, so the saved
                                    // marker is the local calendar day followed by ok.
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                    String currentDate = dateFormat.format(new Date());
                                    session.setTodayDateOk(currentDate + "ok", "NumberGame");

                                    SuccessDialog2(Integer.toString(k));

                                    session.setRewards(session.getRewards() + k);
                                }

                                @Override
                                public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {

                                }
                            });

                            dialog.show();

                        }

                // A press longer than 2000 ms flips full screen and saves the new value: a down at
                // 1000 and an up at 3500 differ by 2500, so it flips, while an up at 2500 does
                // not.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (Math.abs(now - mLastTouch) > mTouchThreshold) {
                            final boolean isFullScreen = !isFullScreen();
                            saveFullScreen(isFullScreen);
                            applyFullScreen(isFullScreen);
                        }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mLastTouch = now;
                }
                // Returning false leaves the event for the WebView, so the game still receives
                // every touch that this listener counted.
                return false;
            }
        });

    }

    /**
     * Built lazily by showProgressDialog and reused on every later call.
     */
    AlertDialog progressDialog;
    AlertDialog.Builder dialogBuilder;


    /**
     * Inflates custom_progress into a non-cancelable dialog the first time only, so back presses
     * and outside taps cannot close it and dismissProgressDialog is the way to hide it.
     */
    private void showProgressDialog() {

        if (progressDialog == null) {

            dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.custom_progress, null);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);

            progressDialog = dialogBuilder.create();
        }

        progressDialog.show();
    }

    private void dismissProgressDialog() {
        // The null and isShowing checks make this a no-op when the dialog was never built or is
        // already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows the coins just credited. Its button follows the same even-count ad rule. Every path
     * ends by finishing this screen, dismissing the dialog and starting a new
     * NumberHdvGameActivity, the Unity path through its callbacks.
     */
    private void SuccessDialog2(String coins) {

        // Asks the application for a fresh interstitial each time this dialog appears.
        admobcatApp.requestNewInterstitial();

        final Dialog dialog = new Dialog(NumberHdvGameActivity.this);
        dialog.setContentView(R.layout.custom_dialog2);
        TextView getTxt = dialog.findViewById(R.id.getTxt);
        TextView msgTxt = dialog.findViewById(R.id.msgTxt);
        // coins is the decimal text of the scratch reward, for example 22.
        msgTxt.setText("You Earn " + coins + " Coins in your wallet. ");


        getTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each press of the button counts as one click in the shared session counter; an
                // odd count skips the ad and relaunches at once.
                session.setClickCount(session.getClickCount() + 1);

                if (session.getClickCount() % 2 == 0) {

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (session.getClickUnity() == 1 && Constant.Is_UNITYAD) {
                                UnityAds.initialize(NumberHdvGameActivity.this, getString(R.string.uniy_id), new IUnityAdsListener() {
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
                                        Intent intent1 = new Intent(getApplicationContext(), NumberHdvGameActivity.class);
                                        startActivity(intent1);

                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                        finish();
                                        dialog.dismiss();
                                        Intent intent1 = new Intent(getApplicationContext(), NumberHdvGameActivity.class);
                                        startActivity(intent1);

                                    }
                                }, Constant.Is_UNITY_TESTMODE);

                            }

                            // Same alternation as in the game; on the StartApp side only adHidden
                            // and adNotDisplayed lead to the relaunch, while adDisplayed and
                            // adClicked do nothing.
                            if (session.getClickUnity() == 1 && Constant.Is_UNITYAD && UnityAds.isReady("rewardedVideo")) {
                                session.setClickUnity(0);
                                UnityAds.show(NumberHdvGameActivity.this, "rewardedVideo");

                            } else {
                                session.setClickUnity(1);
                                startAppAd.showAd(new AdDisplayListener() {
                                    @Override
                                    public void adHidden(Ad ad) {
                                        finish();
                                        dialog.dismiss();
                                        Intent intent1 = new Intent(getApplicationContext(), NumberHdvGameActivity.class);
                                        startActivity(intent1);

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
                                        Intent intent1 = new Intent(getApplicationContext(), NumberHdvGameActivity.class);
                                        startActivity(intent1);
                                    }
                                });
                            }
                        }

                    }, SPLASH_DISPLAY_LENGTH);
                } else {
                    // Odd count: no ad, and the screen is replaced at once by a new instance whose
                    // touch counter starts again at 0.
                    finish();
                    dialog.dismiss();
                    Intent intent1 = new Intent(getApplicationContext(), NumberHdvGameActivity.class);
                    startActivity(intent1);
                }
            }
        });

        dialog.show();
    }

    /**
     * Confirms that the number game is active again. On the StartApp paths and on the no-ad path
     * it first writes 0 to the stored play count, which clears the lock checked in onCreate; its
     * Unity callbacks dismiss the dialog and relaunch without writing the count or calling finish,
     * so this instance stays on the back stack.
     */
    private void SuccessDialog() {

        final Dialog dialog = new Dialog(NumberHdvGameActivity.this);
        dialog.setContentView(R.layout.custom_dialog2);
        TextView getTxt = dialog.findViewById(R.id.getTxt);
        TextView nameTxt = dialog.findViewById(R.id.nameTxtt);
        TextView msgTxt = dialog.findViewById(R.id.msgTxt);

        nameTxt.setText("Congratulations..!!!");
        msgTxt.setText("Now, Your Number Game is Active.\n\n Now Play again & Earn.");

        getTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                session.setClickCount(session.getClickCount() + 1);

                if (session.getClickCount() % 2 == 0) {

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (session.getClickUnity() == 1 && Constant.Is_UNITYAD) {
                                UnityAds.initialize(NumberHdvGameActivity.this, getString(R.string.uniy_id), new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String s) {
                                    }

                                    @Override
                                    public void onUnityAdsStart(String s) {
                                    }

                                    @Override
                                    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                        dialog.dismiss();
                                        Intent intent1 = new Intent(getApplicationContext(), NumberHdvGameActivity.class);
                                        startActivity(intent1);

                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                        dialog.dismiss();
                                        Intent intent1 = new Intent(getApplicationContext(), NumberHdvGameActivity.class);
                                        startActivity(intent1);

                                    }
                                }, Constant.Is_UNITY_TESTMODE);

                            }


                            if (session.getClickUnity() == 1 && Constant.Is_UNITYAD && UnityAds.isReady("rewardedVideo")) {
                                session.setClickUnity(0);
                                UnityAds.show(NumberHdvGameActivity.this, "rewardedVideo");

                            } else {
                                session.setClickUnity(1);
                                startAppAd.showAd(new AdDisplayListener() {
                                    @Override
                                    public void adHidden(Ad ad) {
                                        // Resetting before the relaunch means the new instance's
                                        // onCreate reads 0 and skips LockDialog2.
                                        session.setNumberGame(0);
                                        dialog.dismiss();
                                        Intent intent1 = new Intent(getApplicationContext(), NumberHdvGameActivity.class);
                                        startActivity(intent1);

                                    }

                                    @Override
                                    public void adDisplayed(Ad ad) {

                                    }

                                    @Override
                                    public void adClicked(Ad ad) {

                                    }

                                    @Override
                                    public void adNotDisplayed(Ad ad) {
                                        session.setNumberGame(0);
                                        dialog.dismiss();
                                        Intent intent1 = new Intent(getApplicationContext(), NumberHdvGameActivity.class);
                                        startActivity(intent1);

                                    }
                                });


                            }
                        }

                    }, SPLASH_DISPLAY_LENGTH);
                } else {
                    session.setNumberGame(0);
                    dialog.dismiss();
                    Intent intent1 = new Intent(getApplicationContext(), NumberHdvGameActivity.class);
                    startActivity(intent1);

                }
            }
        });

        dialog.show();
    }

    /**
     * Shown when the play count has reached the limit; it cannot be cancelled by the back key or
     * an outside touch, so Got It is the exit, and it replaces this screen with MainActivity.
     * getTxt2 is only recoloured and gets no listener here.
     */
    private void LockDialog2() {

        final Dialog dialog = new Dialog(NumberHdvGameActivity.this);
        dialog.setContentView(R.layout.custom_dialog2);
        TextView getTxt = dialog.findViewById(R.id.getTxt);
        TextView getTxt2 = dialog.findViewById(R.id.getTxt2);
        ImageView imageView = dialog.findViewById(R.id.imageView);
        TextView nameTxt = dialog.findViewById(R.id.nameTxtt);
        TextView msgTxt = dialog.findViewById(R.id.msgTxt);

        imageView.setImageResource(R.drawable.lock);
        nameTxt.setText("Your today Earning Lifeline is Finished !!!");
        nameTxt.setTextColor(ContextCompat.getColor(NumberHdvGameActivity.this, R.color.red));
        msgTxt.setText(getString(R.string.c_str2));
        msgTxt.setTextColor(ContextCompat.getColor(NumberHdvGameActivity.this, R.color.green));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        getTxt.setText("Got It");
        getTxt2.setTextColor(ContextCompat.getColor(NumberHdvGameActivity.this, R.color.green));

        getTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
                Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent1);
            }
        });

        // Skips showing when the activity is already closing, as after logoutUser in onCreate;
        // adding a dialog window for a finishing activity can fail with a bad window token.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * commit writes synchronously, so the new value is stored before applyFullScreen runs in the
     * touch handler.
     */
    private void saveFullScreen(boolean isFullScreen) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean(IS_FULLSCREEN_PREF, isFullScreen);
        editor.commit();
    }

    /**
     * Reads the saved choice and returns DEF_FULLSCREEN, which is true, when nothing has been
     * saved.
     */
    private boolean isFullScreen() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(IS_FULLSCREEN_PREF, DEF_FULLSCREEN);
    }

    /**
     * Sets or clears FLAG_FULLSCREEN alone; other window flags, such as hardware acceleration, are
     * left as they are.
     */
    private void applyFullScreen(final boolean isFullScreen) {
        if (!isFullScreen)
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Marks the session as logged out before launching login; CLEAR_TOP removes any activities
     * above an existing LoginActivity in the task, and finish closes this one.
     */
    private void logoutUser() {
        session.setLogin(false);

        // Launching the login activity
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        switch (item.getItemId()) {
            // The Up arrow goes through onBackPressed, so it counts as a click and may show an ad.
            case android.R.id.home:
                onBackPressed();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves for MainActivity and counts the press in the shared click counter. Unlike the dialogs
     * it shows only StartApp ads, never Unity, and it does not call super, so leaving happens only
     * through these finish and startActivity calls.
     */
    @Override
    public void onBackPressed() {

        session.setClickCount(session.getClickCount() + 1);

        if (session.getClickCount() % 2 == 0) {

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Sets the count back to 1 before the ad, so the next counted action anywhere
                    // raises it to 2, which is even, and shows an ad again.
                    session.setClickCount(1);

                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {

                            finish();
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            // CLEAR_TOP brings an existing MainActivity forward and drops every
                            // activity above it in the task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });


                }

            }, SPLASH_DISPLAY_LENGTH);
        } else {

            // Odd count: no ad, so the screen is left at once.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
