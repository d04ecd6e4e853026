/*
 * Runs the logged-in home screen of a coin-reward app. It checks the session, fills six horizontal
 * lists (game tiles plus five catalogs of redeemable items priced in coins), and grants daily
 * check-in and rewarded-video coins. Taps open game screens, and on every second counted tap an
 * interstitial ad is shown first. All handlers share state kept in SessManager: the coin balance,
 * a click counter, an ad-network alternation flag and the daily flags. In onCreate, setDaily must
 * run before the check-in block so a new day clears the flags before they are read.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.adapterhdv.AdapterHDVHomegifts;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.adapterhdv.AdapterHdvHomeoffers;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv.ApiAppResponse;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv.ApiResponse;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv.DataHomeModel;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.ApiClient;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.ApiInterface;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.Constant;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.DataBaseHandler;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.NotificationScheduler;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, AdapterHdvHomeoffers.ItemListener, AdapterHDVHomegifts.ItemListener {
    private static String TAG = "com.cyvaren.scratchandwinmoney.earnonlinemoney.MainActivity";
    private static final String SERVER_URL = "SERVER_URL";
    private static final String APP_URL = "APP_URL";
    private static final String KEY = "KEY";
    /**
     * Set to "1" before the remote version check and to "0" once the update dialog has been shown.
     */
    String isupdateneed;
    MyAppPrefsManager myAppPrefsManager;
    Context context;
    private Menu menu;
    private Button button;
    public String total_coin = "0";
    private SessManager session;

    private AlertDialog dialog;
    private ProgressDialog pdLoading;
    private LoginManager manager;
    AlertDialog.Builder dialogBuilder;

    private  String mobile;
    private TextView updateProf;
    private MyApplication admobcatApp;
    private CountDownTimer countDownTimer;
    private AppLovinAd loadedAd;
    private AdView mAdView;
    private RewardedVideoAd mwitRewardedVideoAd;
    TextView textCartItemCount;
    /**
     * Delay in milliseconds, used by every ad-gated path through Handler.postDelayed, before the
     * interstitial is asked to show.
     */
    private final int SPLASH_DISPLAY_LENGTH = 100;
    int mCartItemCount = 10;



    /**
     * Number of chars read per pass in readSavedDate. A "yyyy-MM-dd" date with an "ok" suffix fits
     * in one pass; longer content just takes more passes.
     */
    static final int READ_BLOCK_SIZE = 100;

    /**
     * Runs on every start or return to this screen, not only after creation, so the login check
     * repeats here. A logged-out session is sent to LoginActivity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        session = new SessManager(getApplicationContext());
        if (!session.isLoggedIn()) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            finish();
        }


        // if YES, start alarm
        myAppPrefsManager = new MyAppPrefsManager(this);
        // The reminder alarm is armed only when the prefs flag was set true elsewhere.
        if (myAppPrefsManager.isSetNotiAlarm()) {
            NotificationScheduler.setReminder(this, AlarmReceiver.class);
        }
        // Clearing the flag right after the check means setReminder runs at most once each time
        // the flag is raised, not on every start.
        myAppPrefsManager.setNotiAlarm(false);
    }

    /**
     * The single interstitial ad object shared by SuccessDialog2, the game tiles and the gift
     * items. It is created in the constructor, with this activity as its context.
     */
    private StartAppAd startAppAd;

    public MainActivity() {
        startAppAd = new StartAppAd(this);
    }

    /**
     * Progress  dialog on object of apiResponce
     */

    AlertDialog loadingAlert;
    DataBaseHandler db;
    private TextView txtemail, txtmobile, txtuser;
    private Button logoutbtn;
    AlertDialog.Builder exit_dialog;

    /**
     * Builds the whole home screen in a fixed order: ad SDKs, layout, database, connectivity, a
     * login gate that returns early, a one-time user report and the version check. After that it
     * fills the lists, sets up the banner and rewarded video, runs the daily reset, wires the
     * buttons, drawer and header, and finally handles the daily check-in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialises the StartApp SDK before the banner and the StartAppAd objects below are
        // used.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        callbackManager = CallbackManager.Factory.create();

        // The AppLovin SDK is initialised first. The interstitial dialog is then bound to this
        // activity and later renders whatever ad is passed to showAndRender.
        AppLovinSdk.initializeSdk(getApplicationContext());
        interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);



        // Preloads one interstitial. adReceived stores it in currentAd, and the handlers check
        // currentAd for null before taking the AppLovin path. No other code in this class assigns
        // currentAd.
        AppLovinSdk.getInstance(MainActivity.this.getApplicationContext()).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(final AppLovinAd ad)
            {
                Log.d("pradadlovin", "Interstitial Loaded");

                currentAd = ad;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void failedToReceiveAd(int errorCode)
            {
                Log.d("pradadlovin", "Interstitial failed to load with error code " + errorCode);
            }

        });


        // The layout must be set before any findViewById below, or the lookups return null.
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        /*
        Initialize ButterKnife*/
        ButterKnife.bind(this);


        // Opens the local database helper once for the activity.
        db = new DataBaseHandler(this);
        db.openDataBase();


        // With no network, shows a dialog whose only button finishes the activity, and the rest of
        // onCreate still runs. The dialog is kept in loadingAlert so that onDestroy can dismiss
        // it.
        if (!isConnected(MainActivity.this))
            loadingAlert = buildDialog(MainActivity.this).show();


        // Session manager
        session = new SessManager(getApplicationContext());

        // The early return skips all view setup for a logged-out user. logoutUser has already
        // finished the activity and started the login screen.
        if (!session.isLoggedIn()) {
            logoutUser();
            return;
        }

        // get user data from session
        HashMap<String, String> user = session.getUserDetails();

        // name
        String name = user.get("name");

        // email
        String email = user.get("email");

        // Kept in a field as well as shown in the drawer header further down.
        mobile = user.get("mobile");
        String user_id = user.get("user_id");


        //Send User Entry

       if(!session.isuserentry()) {
           StringBuilder  apimsg = new StringBuilder(10000);
           // Today's date in "yyyy-MM-dd" form for the report line; the same pattern is used by
           // setDaily and onGiftItemClick.
           String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
           apimsg.append("=============\n");
           apimsg.append("App:" + "HDV_Scratch And Spin" + ",");
           apimsg.append(" Date:" + date + ",");
           apimsg.append(" Mobile Number:" + user.get("mobile") + ",");
           apimsg.append(" User Name:" + user.get("name") + ",");
           session.setUserEntry(true);

           ApiResponse.sendUserSaveApiData(getApplicationContext(), apimsg.toString());
       }





        // Reads the installed versionName. If the package lookup throws, versionName stays null,
        // so equalsIgnoreCase in the callback returns false and the update dialog is shown.
        String versionName = null;
        try {
            PackageInfo packageInfo  = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        isupdateneed="1";

        ApiInterface apiInterface= ApiClient.getClient(context).create(ApiInterface.class);
        // Copied into a final local so the anonymous Callback below can read it.
        final String finalVersionName = versionName;

        // Asynchronous request keyed by the package name. The update dialog appears only when
        // success is 1, isUpdate is "yes" in any case, and the server version differs from the
        // installed one. For example, server "1.2" against installed "1.1" shows the dialog with
        // the server's is_opt and link.
        apiInterface.getAppData(getPackageName()).enqueue(new Callback<ApiAppResponse>() {
            @Override
            public void onResponse(Call<ApiAppResponse> call, Response<ApiAppResponse> response) {
                if (response.body() != null && response.body().getSuccess() == 1) {
                    if (response.body().getIsUpdate().equalsIgnoreCase("yes")) {
                        if (!response.body().getVersionname().equalsIgnoreCase(finalVersionName)) {
                            showDialogs(response.body().getIs_opt(),response.body().getLink());
                            isupdateneed="0";
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiAppResponse> call, Throwable t) {
                // A network failure only shows a toast; the home screen stays usable with no
                // update prompt.
                Toast.makeText(getApplicationContext(),"Server Not Connected", Toast.LENGTH_LONG).show();


            }
        });
        // One RecyclerView for the game tiles and one for each of the five item catalogs.
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView_amazon = findViewById(R.id.recyclerView_amazon);
        recyclerView_itune = findViewById(R.id.recyclerView_itune);
        recyclerView_paypal = findViewById(R.id.recyclerView_papal);
        recyclerView_playstore = findViewById(R.id.recyclerView_playstore);
        recyclerView_paytm = findViewById(R.id.recyclerView_paytm);




        arrayList=new ArrayList<>();
        arrayList_amazon=new ArrayList<>();
        arrayList_itune=new ArrayList<>();
        arrayList_paypal=new ArrayList<>();
        arrayList_play=new ArrayList<>();
        arrayList_paytm=new ArrayList<>();





        // The numeric ids 1 to 7 are what onItemClick switches on. The list order only sets
        // display order, but changing an id changes which screen the tile opens.
        arrayList.add(new DataHomeModel(1, "Spin Wheel","Spin Wheel and Earn Credits", R.drawable.luckyspin, R.drawable.box_task1));
        arrayList.add(new DataHomeModel(2, "Swipe Cards", "Read Cards and Earn Credits", R.drawable.swipecard, R.drawable.box_task3));
        arrayList.add(new DataHomeModel(3, "Lucky Spin", "Spin your Lucky Number and Earn 50 Coin", R.drawable.spinnwin, R.drawable.box_task1));
        arrayList.add(new DataHomeModel(4, "Quiz","Play Quiz and Earn", R.drawable.quiz, R.drawable.box_task));
        arrayList.add(new DataHomeModel(5, "Scratch Cards", "Daily 10 Scratch Cards &amp; Earn", R.drawable.scratchcard, R.drawable.box_task2));
        arrayList.add(new DataHomeModel(6, "Number Game","Arrange Number &amp; Earn Credit", R.drawable.number, R.drawable.box_task));
        arrayList.add(new DataHomeModel(7, "Gift Cards","Redeem Your Gift Cards", R.drawable.coin, R.drawable.box_task3));

        // For gift entries, text2 is the coin price, later parsed with Integer.parseInt, and the
        // last argument is the provider code 1 to 5 that onGiftItemClick reads as drawable2. Here
        // "Gift Card $10" costs 250000 coins.
        arrayList_amazon.add(new DataHomeModel(1, "Gift Card $10", "250000", R.drawable.giftlist_amazon, 1));
        arrayList_amazon.add(new DataHomeModel(2, "Gift Card $20", "300000", R.drawable.giftlist_amazon, 1));
        arrayList_amazon.add(new DataHomeModel(3, "Gift Card $30", "450000", R.drawable.giftlist_amazon, 1));
        arrayList_amazon.add(new DataHomeModel(4, "Gift Card $40", "600000", R.drawable.giftlist_amazon, 1));
        arrayList_amazon.add(new DataHomeModel(5, "Gift Card $50", "750000", R.drawable.giftlist_amazon, 1));
        arrayList_amazon.add(new DataHomeModel(6, "Gift Card $70", "1000000", R.drawable.giftlist_amazon, 1));
        arrayList_amazon.add(new DataHomeModel(7, "Gift Card $100", "1500000", R.drawable.giftlist_amazon, 1));

        // Provider code 2. The same price ladder applies, from 250000 up to 1500000 coins.
        arrayList_paypal.add(new DataHomeModel(1, "Cash $10", "250000", R.drawable.giftlist_paypal, 2));
        arrayList_paypal.add(new DataHomeModel(2, "Cash $20", "300000", R.drawable.giftlist_paypal, 2));
        arrayList_paypal.add(new DataHomeModel(3, "Cash $30", "450000", R.drawable.giftlist_paypal, 2));
        arrayList_paypal.add(new DataHomeModel(4, "Cash $40", "600000", R.drawable.giftlist_paypal, 2));
        arrayList_paypal.add(new DataHomeModel(5, "Cash $50", "750000", R.drawable.giftlist_paypal, 2));
        arrayList_paypal.add(new DataHomeModel(6, "Cash $70", "1000000", R.drawable.giftlist_paypal, 2));
        arrayList_paypal.add(new DataHomeModel(7, "Cash $100", "1500000", R.drawable.giftlist_paypal, 2));

        // Provider code 3, with the same seven prices.
        arrayList_play.add(new DataHomeModel(1, "Gift Card $10", "250000", R.drawable.giftlist_google, 3));
        arrayList_play.add(new DataHomeModel(2, "Gift Card $20", "300000", R.drawable.giftlist_google, 3));
        arrayList_play.add(new DataHomeModel(3, "Gift Card $30", "450000", R.drawable.giftlist_google, 3));
        arrayList_play.add(new DataHomeModel(4, "Gift Card $40", "600000", R.drawable.giftlist_google, 3));
        arrayList_play.add(new DataHomeModel(5, "Gift Card $50", "750000", R.drawable.giftlist_google, 3));
        arrayList_play.add(new DataHomeModel(6, "Gift Card $70", "1000000", R.drawable.giftlist_google, 3));
        arrayList_play.add(new DataHomeModel(7, "Gift Card $100", "1500000", R.drawable.giftlist_google, 3));

        // Provider code 4, with the same seven prices.
        arrayList_itune.add(new DataHomeModel(1, "Gift Card $10", "250000", R.drawable.giftlist_itunes, 4));
        arrayList_itune.add(new DataHomeModel(2, "Gift Card $20", "300000", R.drawable.giftlist_itunes, 4));
        arrayList_itune.add(new DataHomeModel(3, "Gift Card $30", "450000", R.drawable.giftlist_itunes, 4));
        arrayList_itune.add(new DataHomeModel(4, "Gift Card $40", "600000", R.drawable.giftlist_itunes, 4));
        arrayList_itune.add(new DataHomeModel(5, "Gift Card $50", "750000", R.drawable.giftlist_itunes, 4));
        arrayList_itune.add(new DataHomeModel(6, "Gift Card $70", "1000000", R.drawable.giftlist_itunes, 4));
        arrayList_itune.add(new DataHomeModel(7, "Gift Card $100", "1500000", R.drawable.giftlist_itunes, 4));

        // Provider code 5. The labels use rupee amounts, but the coin prices match the other
        // catalogs.
        arrayList_paytm.add(new DataHomeModel(1, "CASH CODE ₹500", "250000", R.drawable.giftlist_paytm, 5));
        arrayList_paytm.add(new DataHomeModel(2, "CASH CODE ₹1000", "300000", R.drawable.giftlist_paytm, 5));
        arrayList_paytm.add(new DataHomeModel(3, "CASH CODE ₹2000", "450000", R.drawable.giftlist_paytm, 5));
        arrayList_paytm.add(new DataHomeModel(4, "CASH CODE ₹4000", "600000", R.drawable.giftlist_paytm, 5));
        arrayList_paytm.add(new DataHomeModel(5, "CASH CODE ₹5000", "750000", R.drawable.giftlist_paytm, 5));
        arrayList_paytm.add(new DataHomeModel(6, "CASH CODE ₹7000", "1000000", R.drawable.giftlist_paytm, 5));
        arrayList_paytm.add(new DataHomeModel(7, "CASH CODE ₹10000", "1500000", R.drawable.giftlist_paytm, 5));


        // The activity is passed as the item listener, so taps come back into onItemClick for
        // tiles and onGiftItemClick for catalog items.
        AdapterHdvHomeoffers homeoffersadapter = new AdapterHdvHomeoffers(this, arrayList, this);
        // Each list scrolls horizontally and is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(homeoffersadapter);

        AdapterHDVHomegifts homeamazon = new AdapterHDVHomegifts(this, arrayList_amazon, this);
        recyclerView_amazon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_amazon.setAdapter(homeamazon);

        AdapterHDVHomegifts homepaypal = new AdapterHDVHomegifts(this, arrayList_paypal, this);
        recyclerView_paypal.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_paypal.setAdapter(homepaypal);

        AdapterHDVHomegifts homeitune = new AdapterHDVHomegifts(this, arrayList_itune, this);
        recyclerView_itune.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_itune.setAdapter(homeitune);

        AdapterHDVHomegifts homeplaystore = new AdapterHDVHomegifts(this, arrayList_play, this);
        recyclerView_playstore.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_playstore.setAdapter(homeplaystore);

        AdapterHDVHomegifts homepaytm = new AdapterHDVHomegifts(this, arrayList_paytm, this);
        recyclerView_paytm.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_paytm.setAdapter(homepaytm);




        // The banner shows as soon as the view is found, with no load callback.
        Banner startAppBanner = findViewById(R.id.startAppBanner1);
        startAppBanner.showBanner();

        final CardView cardvideo1 = findViewById(R.id.cardvideo1);
        cardvideo1.setVisibility(View.GONE);
        // A separate StartAppAd instance, used only for rewarded video so it does not share state
        // with the interstitial in startAppAd.
        final StartAppAd rewardedVideo = new StartAppAd(this);

        // A completed StartApp video grants 50 coins, adds one to the daily video count and shows
        // the success dialog. This is the same reward as the Unity path, and both count toward the
        // limit of five.
        rewardedVideo.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
               Toast.makeText(MainActivity.this,"Rewarded video has completed - grant the user his reward",Toast.LENGTH_LONG).show();
                session.setRewards(session.getRewards() + 50);
                session.setVideoCount(session.getVideoCount() + 1);
                SuccessDialog2("50");

            }
        });



        // Initialises Unity Ads with a listener. Only onUnityAdsFinish acts, and only a COMPLETED
        // finish grants the reward; a skipped or errored video gives nothing. For example, a
        // balance of 120 becomes 170 and a video count of 2 becomes 3.
        UnityAds.initialize(MainActivity.this, getString(R.string.uniy_id), new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {

            }

            @Override
            public void onUnityAdsStart(String placementId) {

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                if (result == UnityAds.FinishState.COMPLETED) {
                    Toast.makeText(MainActivity.this,"Rewarded video has completed - grant the user his reward",Toast.LENGTH_LONG).show();
                    session.setRewards(session.getRewards() + 50);
                    session.setVideoCount(session.getVideoCount() + 1);
                    SuccessDialog2("50");
                }

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

            }

        }, Constant.Is_UNITY_TESTMODE);




        // Marks the daily video limit as reached when five or more videos were already watched.
        // The click handler also tests count < 5, so the limit holds even before this flag is set.
        if (session.getVideoCount()>=5){

            session.setDailyVideoin(true);

        }




        cardvideo1.setVisibility(View.VISIBLE);
        video1 = findViewById(R.id.video1);
        // Each tap first checks the daily limit. It plays the Unity "rewardedVideo" placement if
        // ready; otherwise it starts loading a StartApp rewarded video.
        video1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (!session.isDailyVideoin() && session.getVideoCount()<5){

                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(MainActivity.this, "rewardedVideo");
                    }else {

                        // When that load succeeds, the button's listener is replaced with one that
                        // only shows the cached StartApp ad. The tap that started the load does
                        // not show it; a later tap does.
                        rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                            @Override
                            public void onReceiveAd(Ad arg0) {
                                // Rewarded video ad is cached, ready to be shown at any point


                                cardvideo1.setVisibility(View.VISIBLE);
                                video1 = findViewById(R.id.video1);
                                video1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // The limit is checked again on each tap because the count
                                        // can change between the load and the tap.
                                        if (!session.isDailyVideoin() && session.getVideoCount()<5) {
                                            rewardedVideo.showAd();
                                        } else {
                                            Toast.makeText(MainActivity.this,"You have Finish your today Limit. try tomorrow again",Toast.LENGTH_LONG).show();
                                        }

                                    }
                                });

                            }

                            @Override
                            public void onFailedToReceiveAd(Ad arg0) {
                                // Failed to load rewarded video ad, check ad object for error message
                               Toast.makeText(MainActivity.this, "Failed to load rewarded video with reason:" + arg0.getErrorMessage(), Toast.LENGTH_LONG).show();
                            }
                        });

                    }


                }else {
                    Toast.makeText(MainActivity.this,"You have Finish your today Limit. try tomorrow again",Toast.LENGTH_LONG).show();
                }


            }
        });
        // Stores today's date in the session on each creation.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        session.setTodayDate(date);

        PackageInfo packageInfo = null;
        try {
            packageInfo  = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionNameold = packageInfo.versionName;
        // Runs the day-change reset. On a new day it also clears the video flag that may have been
        // set above from yesterday's count, and resets that count to zero.
        setDaily();

        // Buttons 2, 4 and 8 only show a snackbar. Button 6 opens this app's store page.
        button2 = findViewById(R.id.button2);
        button4 = findViewById(R.id.button4);
        button6 = findViewById(R.id.button6);
        button8 = findViewById(R.id.button8);

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar.make(findViewById(android.R.id.content), "Available In Comming Soon..", Snackbar.LENGTH_LONG).show();
            }
        });

        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar.make(findViewById(android.R.id.content), "Available In Comming Soon..", Snackbar.LENGTH_LONG).show();
            }
        });

        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar.make(findViewById(android.R.id.content), "Recharge Available In Comming Soon..", Snackbar.LENGTH_LONG).show();
            }
        });
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the store URL from the running package name, so it follows whatever
                // package the app is installed under.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName()));
                startActivity(intent);
            }
        });

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer. syncState makes the icon match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // Header view 0 holds the user's email, mobile, name and the logout button.
        View headerView = navigationView.getHeaderView(0);
        txtemail = headerView.findViewById(R.id.txtemail);
        txtmobile = headerView.findViewById(R.id.txtmobile);
        txtuser = headerView.findViewById(R.id.txtuser);
        logoutbtn = headerView.findViewById(R.id.logoutbtn);
        logoutbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutUser();
            }
        });


        // Displaying the user details on the screen
        txtemail.setText(email);
        txtmobile.setText(mobile);
        txtuser.setText(name);




        // Once per day, grants 30 coins and shows the dialog. On the first launch of a day,
        // setDaily has just cleared the flag, so the balance rises by 30 and the flag is set;
        // later launches that day skip this.
        if (!session.isDailyCheckin()) {
            SuccessDialog2("30");
            session.setRewards(session.getRewards() + 30);
            session.setDailyCheckin(true);
        }


    }

    /**
     * The interstitial dialog, bound in onCreate, is reused for every AppLovin display. currentAd
     * holds the one preloaded ad.
     */
    private AppLovinInterstitialAdDialog interstitialAd;
    private AppLovinAd currentAd;

    /**
     * Shows a non-cancelable update prompt with a looping animation. isopt "1" shows "Not Now",
     * which only hides the dialog. isopt "2" removes that button, so the user can only follow the
     * link. Any other value leaves the button as the layout defines it, with no listener.
     */
    private void showDialogs(String isopt, String appurl) {

        final Dialog d_openad = new Dialog(this);
        d_openad.setContentView(R.layout.layout_update_dialog);
        d_openad.setCancelable(false);

        Button bt_no = d_openad.findViewById(R.id.btnNo);
        Button bt_yes = d_openad.findViewById(R.id.btnYes);
        LottieAnimationView animationView = d_openad.findViewById(R.id.animation_view);
        // Plays the "update.json" animation asset in a loop while the dialog is open.
        animationView.setAnimation("update.json");
        animationView.loop(true);
        animationView.playAnimation();
        bt_no.setText("Not Now");
        bt_yes.setText("Update Now");

        if (isopt.equalsIgnoreCase("1")){
            bt_no.setVisibility(View.VISIBLE);
            bt_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hide() keeps the dialog object alive rather than dismissing it.
                    d_openad.hide();
                }
            });

        }

        if (isopt.equalsIgnoreCase("2")){
            bt_no.setVisibility(View.GONE);
        }

        // Opens appurl with ACTION_VIEW and leaves the dialog up, so a prompt without "Not Now"
        // stays until the app is left.
        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(appurl));
                startActivity(intent);

            }
        });


        // The full-width attributes are applied after show(), once the dialog window exists, so
        // the width takes effect.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(d_openad.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        d_openad.show();
        d_openad.getWindow().setAttributes(layoutParams);
    }

    ShareDialog shareDialog;

    /**
     * Shows how many coins were earned; callers add the coins themselves. Tapping the button adds
     * one to the shared click counter. On an even count, an interstitial is shown after 100 ms and
     * the dialog closes when the ad ends or fails to display. On an odd count, the dialog closes
     * at once. For example, a counter at 3 becomes 4 and triggers an ad.
     */
    private void SuccessDialog2(String coin) {
        final Dialog d_openad = new Dialog(this);
        d_openad.setContentView(R.layout.custom_dialog2);

        TextView get = d_openad.findViewById(R.id.getTxt);
        TextView msg = d_openad.findViewById(R.id.msgTxt);

        msg.setText("You Earn " + coin + " Coins in your wallet. ");

        get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.setClickCount(session.getClickCount() + 1);

                if (session.getClickCount() % 2 == 0) {
                    // The Handler is created on the UI thread in a click callback, so the delayed
                    // runnable runs on the UI thread too.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            // AppLovin is used only when an ad is preloaded, the alternation flag
                            // is 1 and the constant allows it; the flag is then set to 0. Any
                            // other case sets the flag to 1 and uses StartApp. With AppLovin
                            // available, ad-gated taps therefore alternate: StartApp, AppLovin,
                            // StartApp, and so on.
                            if (currentAd != null && session.getClickUnity()==1 && Constant.Is_APPLOVINAD) {

                                session.setClickUnity(0);
                                interstitialAd.showAndRender(currentAd);

                                interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                                    @Override
                                    public void adDisplayed(AppLovinAd ad) {

                                    }

                                    @Override
                                    public void adHidden(AppLovinAd ad) {
                                        d_openad.dismiss();
                                    }
                                });


                            }else {

                                session.setClickUnity(1);

                                startAppAd.showAd(new AdDisplayListener() {
                                    @Override
                                    public void adHidden(Ad arg0) {
                                        d_openad.dismiss();

                                    }

                                    @Override
                                    public void adDisplayed(Ad arg0) {
                                    }

                                    // Dismissing on adNotDisplayed as well keeps the dialog from
                                    // staying open when no ad could be shown.
                                    @Override
                                    public void adNotDisplayed(Ad arg0) {
                                        d_openad.dismiss();

                                    }
                                    @Override
                                    public void adClicked(Ad arg0) {
                                    }

                                });

                            }



                        }
                    }, SPLASH_DISPLAY_LENGTH);


                    } else {
                  // Odd counts skip the ad and close the dialog immediately.
                  d_openad.dismiss();
            }
        }
    });




        d_openad.show();
    }

    CallbackManager callbackManager;
    RecyclerView recyclerView;
    /**
     * Returns true only when there is an active network that is connected or connecting and the
     * wifi or mobile network is also connected or connecting. An active network of any other type
     * gives false.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if(networkInfo!=null && networkInfo.isConnectedOrConnecting())
        {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            return (mobile!=null && mobile.isConnectedOrConnecting() || (wifi!= null && wifi.isConnectedOrConnecting()));
        }
        else
            return false;
    }

    /**
     * Returns the builder rather than a dialog, so the caller decides when to show it. The "Ok"
     * button finishes this activity.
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
     * Lists and views backing the six adapters, filled once in onCreate.
     */
    RecyclerView recyclerView_amazon,recyclerView_itune,recyclerView_playstore,recyclerView_paypal,recyclerView_paytm;
    ArrayList<DataHomeModel> arrayList;
    ArrayList<DataHomeModel> arrayList_amazon;
    ArrayList<DataHomeModel> arrayList_itune;
    ArrayList<DataHomeModel> arrayList_paypal;
    ArrayList<DataHomeModel> arrayList_play;
    ArrayList<DataHomeModel> arrayList_paytm;
    /**
     * Dispatches a tile tap by item.id. Ids 1 to 6 each add one to the shared click counter; an
     * even count shows an interstitial after 100 ms and then opens the game, and an odd count
     * opens it directly. Ids 1 and 5 alternate AppLovin and StartApp as SuccessDialog2 does, while
     * ids 2, 3, 4 and 6 use only StartApp. The counter is shared with the dialog and gift taps, so
     * the even/odd choice depends on every earlier counted tap.
     */
    @Override
    public void onItemClick(DataHomeModel item) {

        // Id 1 opens SpeenWheelActivity.
        if (item.id == 1) {

            session.setClickCount(session.getClickCount() + 1);

            if (session.getClickCount() % 2 == 0) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        // Uses the same alternation rule as SuccessDialog2: AppLovin only when an
                        // ad is loaded, the flag is 1 and the constant allows it.
                        if (currentAd != null && session.getClickUnity()==1 && Constant.Is_APPLOVINAD) {

                            session.setClickUnity(0);

                            interstitialAd.showAndRender(currentAd);

                            interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                                @Override
                                public void adDisplayed(AppLovinAd ad) {

                                }

                                @Override
                                public void adHidden(AppLovinAd ad) {
                                    Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                    startActivity(i);
                                }
                            });


                        }else {

                            session.setClickUnity(1);
                            // adHidden and adNotDisplayed both start the game, so the user reaches
                            // it whether or not the ad appeared.
                            startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(Ad arg0) {
                                    Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                    startActivity(i);

                                }

                                @Override
                                public void adDisplayed(Ad arg0) {
                                }

                                @Override
                                public void adNotDisplayed(Ad arg0) {
                                    Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                                    startActivity(i);
                                }
                                @Override
                                public void adClicked(Ad arg0) {
                                }

                            });

                        }



                    }
                }, SPLASH_DISPLAY_LENGTH);


            } else {
                Intent i = new Intent(getApplicationContext(), SpeenWheelActivity.class);
                startActivity(i);
            }

        }
        // Id 2 opens SwipeCardActivity, using only the StartApp interstitial on even counts.
        if (item.id == 2) {

            session.setClickCount(session.getClickCount() + 1);

            if (session.getClickCount() % 2 == 0) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        startAppAd.showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(Ad arg0) {
                                Intent i = new Intent(getApplicationContext(), SwipeCardActivity.class);
                                startActivity(i);

                            }

                            @Override
                            public void adDisplayed(Ad arg0) {
                            }

                            @Override
                            public void adNotDisplayed(Ad arg0) {
                                Intent i = new Intent(getApplicationContext(), SwipeCardActivity.class);
                                startActivity(i);
                            }

                            @Override
                            public void adClicked(Ad arg0) {
                            }

                        });
                    }
                }, SPLASH_DISPLAY_LENGTH);


            } else {
                Intent i = new Intent(getApplicationContext(), SwipeCardActivity.class);
                startActivity(i);
            }

        }
        // Id 3 opens LuckySpeenHdvWheelActivity, using only StartApp on even counts.
        if (item.id == 3) {
            session.setClickCount(session.getClickCount() + 1);

            if (session.getClickCount() % 2 == 0) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        startAppAd.showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(Ad arg0) {
                                Intent i = new Intent(getApplicationContext(), LuckySpeenHdvWheelActivity.class);
                                startActivity(i);

                            }

                            @Override
                            public void adDisplayed(Ad arg0) {
                            }

                            @Override
                            public void adNotDisplayed(Ad arg0) {
                                Intent i = new Intent(getApplicationContext(), LuckySpeenHdvWheelActivity.class);
                                startActivity(i);
                            }

                            @Override
                            public void adClicked(Ad arg0) {
                            }

                        });
                    }
                }, SPLASH_DISPLAY_LENGTH);


            } else {
                Intent i = new Intent(getApplicationContext(), LuckySpeenHdvWheelActivity.class);
                startActivity(i);
            }



        }
        // Id 4 opens QuizHdvActivity, using only StartApp on even counts.
        if (item.id == 4) {

            session.setClickCount(session.getClickCount() + 1);

            if (session.getClickCount() % 2 == 0) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        startAppAd.showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(Ad arg0) {
                                Intent i = new Intent(getApplicationContext(), QuizHdvActivity.class);
                                startActivity(i);

                            }

                            @Override
                            public void adDisplayed(Ad arg0) {
                            }

                            @Override
                            public void adNotDisplayed(Ad arg0) {
                                Intent i = new Intent(getApplicationContext(), QuizHdvActivity.class);
                                startActivity(i);
                            }

                            @Override
                            public void adClicked(Ad arg0) {
                            }

                        });
                    }
                }, SPLASH_DISPLAY_LENGTH);


            } else {
                Intent i = new Intent(getApplicationContext(), QuizHdvActivity.class);
                startActivity(i);
            }

        }
        // Id 5 opens ScratchcardsActivity and alternates AppLovin and StartApp like id 1.
        if (item.id == 5) {

            session.setClickCount(session.getClickCount() + 1);

            if (session.getClickCount() % 2 == 0) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        if (currentAd != null && session.getClickUnity()==1 && Constant.Is_APPLOVINAD) {

                            session.setClickUnity(0);

                            interstitialAd.showAndRender(currentAd);

                            interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                                @Override
                                public void adDisplayed(AppLovinAd ad) {

                                }

                                @Override
                                public void adHidden(AppLovinAd ad) {
                                    Intent i = new Intent(getApplicationContext(), ScratchcardsActivity.class);
                                    startActivity(i);
                                }
                            });


                        }else {

                            session.setClickUnity(1);
                            startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(Ad arg0) {
                                    Intent i = new Intent(getApplicationContext(), ScratchcardsActivity.class);
                                    startActivity(i);

                                }

                                @Override
                                public void adDisplayed(Ad arg0) {
                                }

                                @Override
                                public void adNotDisplayed(Ad arg0) {
                                    Intent i = new Intent(getApplicationContext(), ScratchcardsActivity.class);
                                    startActivity(i);
                                }

                                @Override
                                public void adClicked(Ad arg0) {
                                }

                            });

                        }



                    }
                }, SPLASH_DISPLAY_LENGTH);


            } else {
                Intent i = new Intent(getApplicationContext(), ScratchcardsActivity.class);
                startActivity(i);
            }

        }
        // Id 6 opens NumberHdvGameActivity, using only StartApp on even counts.
        if (item.id == 6) {

            session.setClickCount(session.getClickCount() + 1);

            if (session.getClickCount() % 2 == 0) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        startAppAd.showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(Ad arg0) {
                                Intent i = new Intent(getApplicationContext(), NumberHdvGameActivity.class);
                                startActivity(i);

                            }

                            @Override
                            public void adDisplayed(Ad arg0) {
                            }

                            @Override
                            public void adNotDisplayed(Ad arg0) {
                                Intent i = new Intent(getApplicationContext(), NumberHdvGameActivity.class);
                                startActivity(i);
                            }

                            @Override
                            public void adClicked(Ad arg0) {
                            }

                        });
                    }
                }, SPLASH_DISPLAY_LENGTH);


            } else {
                Intent i = new Intent(getApplicationContext(), NumberHdvGameActivity.class);
                startActivity(i);
            }


        }

        // Id 7 only shows a toast, and unlike the other tiles it does not touch the click counter.
        if (item.id == 7) {

          Toast.makeText(getApplicationContext(),"Gift Card Available in Comming Soon....",Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Handles a catalog tap by building a redemption report, checking the balance and, if enough
     * coins are held, sending the report and deducting the price. On an even click count, the
     * check runs only after the interstitial closes or fails to display. For example, a balance of
     * 260000 on a 250000 item sends the report and leaves 10000, while a balance of 200000 shows
     * "You Need More 50000 Coins".
     */
    @Override
    public void onGiftItemClick(DataHomeModel item) {
        // text2 holds the coins needed for this gift
        final int finalGcoin = Integer.parseInt(item.text2);
        // The builder is final so the ad listener can append to it. A new builder is made for each
        // tap, so the " Coin Redeem:" suffix only affects this tap's report.
        final StringBuilder apimsg = new StringBuilder(10000);
        HashMap<String, String> user = session.getUserDetails();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // The counter is increased before the even test, so this tap itself decides whether an ad
        // comes first.
        session.setClickCount(session.getClickCount() + 1);

        // Fields are joined with spaces only, unlike the comma-separated user-entry report in
        // onCreate.
        apimsg.append("=============\n");
        apimsg.append("App:" + "HDV_Scratch And Spin");
        apimsg.append(" Date:" + date);
        apimsg.append(" Mobile Number:" + user.get("mobile"));
        apimsg.append(" User Name:" + user.get("name"));

        // drawable2 holds the gift provider
        if (item.drawable2 == 1) {
            // Each provider code from 1 to 5 appends its own label with the item's text; any other
            // code appends no provider field.
            apimsg.append(" Amazon:" + item.text);
        }
        if (item.drawable2 == 2) {
            apimsg.append(" Paypal:" + item.text);
        }
        if (item.drawable2 == 3) {
            apimsg.append(" GooglePlay:" + item.text);
        }
        if (item.drawable2 == 4) {
            apimsg.append(" iTune:" + item.text);
        }
        if (item.drawable2 == 5) {
            apimsg.append(" Paytm:" + item.text);
        }

        if (session.getClickCount() % 2 == 0) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {


                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad arg0) {
                            // The balance is read when the ad closes rather than at tap time, so
                            // coins earned in between count.
                            if (session.getRewards() < finalGcoin) {
                                Toast.makeText(getApplicationContext(), "You Need More " + (finalGcoin - session.getRewards()) + " Coins for Redeem", Toast.LENGTH_LONG).show();
                            } else {
                                apimsg.append(" Coin Redeem:" + String.valueOf(finalGcoin));
                                ApiResponse.sendSaveApiData(getApplicationContext(), apimsg.toString());
                                Toast.makeText(getApplicationContext(), "Your Request Submitted.We will Contact You.", Toast.LENGTH_LONG).show();
                                // The deduction happens after the report is handed to
                                // sendSaveApiData, in the same branch that showed the success
                                // toast.
                                session.setRewards(session.getRewards() - finalGcoin);
                            }

                        }

                        @Override
                        public void adDisplayed(Ad arg0) {
                        }

                        @Override
                        public void adNotDisplayed(Ad arg0) {
                            if (session.getRewards() < finalGcoin) {
                                Toast.makeText(getApplicationContext(), "You Need More " + (finalGcoin - session.getRewards()) + " Coins for Redeem", Toast.LENGTH_LONG).show();
                            } else {
                                apimsg.append(" Coin Redeem:" + String.valueOf(finalGcoin));
                                ApiResponse.sendSaveApiData(getApplicationContext(), apimsg.toString());
                                Toast.makeText(getApplicationContext(), "Your Request Submitted.We will Contact You.", Toast.LENGTH_LONG).show();
                                session.setRewards(session.getRewards() - finalGcoin);
                            }
                        }

                        @Override
                        public void adClicked(Ad arg0) {
                        }

                    });
                }
            }, SPLASH_DISPLAY_LENGTH);


        } else if (session.getRewards() < finalGcoin) {
            Toast.makeText(getApplicationContext(), "You Need More " + (finalGcoin - session.getRewards()) + " Coins for Redeem", Toast.LENGTH_LONG).show();
        } else {
            apimsg.append(" Coin Redeem:" + String.valueOf(finalGcoin));
            ApiResponse.sendSaveApiData(getApplicationContext(), apimsg.toString());
            Toast.makeText(getApplicationContext(), "Your Request Submitted.We will Contact You.", Toast.LENGTH_LONG).show();
            session.setRewards(session.getRewards() - finalGcoin);
        }

    }

    /**
     * Clears the login flag, opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes this
     * screen. The isLoggedIn checks in onStart and onCreate then redirect on any later return.
     */
    private void logoutUser() {
        session.setLogin(false);
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Compares today's date with the date saved in save.txt. An empty read, from a first run or a
     * failed read, writes today and clears only the check-in flag. A saved value equal to neither
     * today nor today plus "ok" counts as a new day, which writes today and clears the check-in
     * flag, the video flag and the video count.
     */
    private void setDaily() {
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        String fulldate = readSavedDate();

        if (fulldate.equals("")) {
            writeSavedDate(date);
            session.setDailyCheckin(false);
        }

        else if (!fulldate.equals(date + "ok")&&!fulldate.equals(date)) {
            writeSavedDate(date);
            session.setDailyCheckin(false);
            session.setDailyVideoin(false);
            session.setVideoCount(0);
        }



        // Each game keeps its own saved date in the session under these six keys.
        String[] gametypes = {"Quiz",  "SpinWin", "LuckySpinWin", "ScratchCard", "NumberGame", "SwipeCards"};

        for (int i = 0; i < gametypes.length; i++) {

            String savedate = session.getTodayDateOk(gametypes[i]);
            String gamedate3 = date + "ok";


            // The getter is compared with the text "null" in any case. On that first-run value,
            // this key gets today's date and all game counters are reset, with SwipeCards set to 1
            // and the others to 0.
            if ("null".equalsIgnoreCase(savedate)){
                session.setTodayDateOk(date, gametypes[i]);

                session.setQuiz(0);
                session.setSpin(0);
                session.setSaddialog(0);
                session.setSaddialog2(0);
                session.setLuckySpin(0);
                session.setSpinLimit(0);
                session.setNumberGame(0);
                session.setScratchCard(0);
                session.setSwipeCards(1);



            } else if (!gamedate3.equalsIgnoreCase(savedate) && !date.equalsIgnoreCase(savedate)) {

                session.setTodayDateOk(date, gametypes[i]);

                session.setQuiz(0);
                session.setSpin(0);
                session.setLuckySpin(0);
                session.setSaddialog(0);
                session.setSaddialog2(0);
                session.setNumberGame(0);
                session.setSpinLimit(0);
                session.setSwipeCards(1);
                session.setScratchCard(0);

            }
        }
    }

    private Button video1, button4, button2, button5, button6, button7, button8;


    /**
     * MODE_PRIVATE replaces the file's content rather than appending. An exception is printed and
     * swallowed, so a failed write leaves the old date and the next launch repeats the new-day
     * reset.
     */
    public void writeSavedDate(String date)
    {
        try
        {
            FileOutputStream fout = openFileOutput("save.txt", MODE_PRIVATE);
            // Closing the writer also closes the underlying stream.
            OutputStreamWriter osw = new OutputStreamWriter(fout); osw.write(date); osw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Concatenates the file in 100-char chunks until read returns -1. A missing file throws, is
     * caught and gives "", which setDaily treats as a first run. A 10-char "yyyy-MM-dd" value is
     * read in one pass.
     */
    public String readSavedDate()
    {
        String s = "";
        try {
            FileInputStream fin = openFileInput("save.txt");
            InputStreamReader isr = new InputStreamReader(fin);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            int charRead;

            while ((charRead = isr.read(inputBuffer)) > 0) { //char to string conversion
                // Only the charRead chars of this pass are copied, so leftover chars in the buffer
                // are never appended.
                String readString = String.copyValueOf(inputBuffer, 0,
                        charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Dismiss progress dialog
     */
    private void dismissProgressDialog() {
        if (loadingAlert != null && loadingAlert.isShowing()) {

            loadingAlert.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the dialog is dismissed while the window still exists.
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Inflates the menu and replaces the coin item's view with a custom layout showing the
     * balance. The balance is read only when the menu is created, so it changes only when the menu
     * is rebuilt.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);

        MenuItem item = menu.findItem(R.id.coin_count);
        MenuItemCompat.setActionView(item, R.layout.menu_layout);
        LinearLayout notifyCount = (LinearLayout) MenuItemCompat.getActionView(item);
        TextView textCartItemCount = notifyCount.findViewById(R.id.totalreward);
        textCartItemCount.setText(String.valueOf(session.getRewards()));
        // A custom action view takes the tap itself, so this listener forwards it to
        // onOptionsItemSelected to keep the menu's behaviour.
        notifyCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionsItemSelected(item);
            }
        });


        HashMap<String, String> user = session.getUserDetails();

        // user id
        String user_id = user.get("user_id");



        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The coin item opens RewardHdvActivity; anything else goes to the default handling.
        if (menuItem.getItemId() == R.id.coin_count) {
            startActivity(new Intent(getApplicationContext(), RewardHdvActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    /**
     * Maps each drawer item to an intent: home, wallet, this app's store page, the more-apps link
     * from resources, or a share chooser. The drawer closes after any item, and returning true
     * marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();
        if (id == R.id.nav_home) {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
        } else if (id == R.id.nav_mywallet) {
            Intent i = new Intent(getApplicationContext(), RewardHdvActivity.class);
            startActivity(i);
        } else if (id == R.id.nav_rate) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName()));
            startActivity(intent);
        }  else if (id == R.id.nav_more) {
            Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_more_apps)));
            startActivity(appStoreIntent);

        } else if (id == R.id.nav_share) {
            // The share text is built from the running package name, so it matches whatever
            // package the app is installed under.
            String link = "Download free Earning app From :  http://play.google.com/store/apps/details?id="+getApplication().getPackageName();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, link);
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            startActivity(Intent.createChooser(share, getResources().getString(R.string.app_name)));
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Replaces the default back behaviour: super is not called, so back always shows this dialog
     * and only its buttons leave the screen. The builder is rebuilt on each press.
     */
    @Override
    public void onBackPressed() {

        exit_dialog = new AlertDialog.Builder(MainActivity.this);
        exit_dialog.setTitle("Thank You");
        exit_dialog.setMessage("Thank You For Using Our Application Please Give Us Your Suggestion and Feedback");
        exit_dialog.setNegativeButton("Rate Us", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // "Rate Us" finishes this screen and then opens the store page for this package.
                MainActivity.this.finish();
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())));

            }
        });
        exit_dialog.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // "Exit" brings the home screen to the front and finishes this activity.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                MainActivity.this.finish();
            }
        });
        exit_dialog.show();
    }

}
