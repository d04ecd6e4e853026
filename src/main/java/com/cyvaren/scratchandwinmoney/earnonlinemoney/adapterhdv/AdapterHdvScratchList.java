/*
 * Shows a list of scratch cards. Scratching a card credits a random coin reward to the session,
 * marks the card as scratched and opens a reward dialog. The constructor prepares ads from the
 * application and from the StartApp and AppLovin SDKs, and keeps a preloaded AppLovin interstitial
 * in currentAd. On every second press of the dialog's button, an ad is shown after a short delay.
 * Unity Ads or AppLovin are used when the session's click flag is 1, and StartApp otherwise, with
 * the flag flipped each time. The dialog closes when that ad ends or fails, or at once on odd
 * presses.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney.adapterhdv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.cooltechworks.views.ScratchTextView;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.MyApplication;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.R;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.SessManager;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv.DataModel;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.Constant;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AdapterHdvScratchList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so getItemCount works before the constructor replaces it with the caller's
     * list.
     */
    List<DataModel> data = Collections.emptyList();
    int currentPos = 0;
    private Context context;
    private LayoutInflater inflater;
    Activity activity;
    private StartAppAd startAppAd;
    private AppLovinInterstitialAdDialog interstitialAd;

    private AppLovinAd currentAd;
    private AppLovinAd loadedAd;
    /**
     * Delay in milliseconds between the dialog button press and the ad being shown.
     */
    private final int SPLASH_DISPLAY_LENGTH = 100;
    private MyApplication admobcatApp;
    private SessManager session;
    AlertDialog.Builder dialogBuilder;
    /**
     * Built lazily by showProgressDialog and then reused.
     */
    AlertDialog progressDialog;


    // create constructor
    public AdapterHdvScratchList(Context context, List<DataModel> data, Activity activity) {

        // take inflater object from context
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;

        this.data = data;
        // The activity's Application must be MyApplication, or this cast throws
        // ClassCastException.
        admobcatApp = (MyApplication) activity.getApplication();
        admobcatApp.createWallAd();
        admobcatApp.requestNewInterstitial();

        // StartApp ads
        startAppAd = new StartAppAd(this.activity);

        // AppLovin ads
        AppLovinSdk.initializeSdk(context);
        // Created before any ad has been loaded; it is only shown later, with currentAd.
        interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), context);

        // Preload an interstitial ad.
        AppLovinSdk.getInstance(activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                // On failure currentAd stays null, and SuccessDialog2 then skips the AppLovin
                // branch.
                currentAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View itemView = inflater.inflate(R.layout.activity_scratchcardslisthdv, parent, false);

        // Return a new holder instance
        MyHolder viewHolder = new MyHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;
        DataModel current = data.get(position);
        // Radius is set on every bind because holders are reused across positions.
        myHolder.cardView.setRadius(15);

        // nextInt(16) gives 0 to 15, so each bind picks 10 to 25 coins, e.g. 7 + 10 = 17. The
        // value is chosen again every time the row is rebound.
        final int coinValue = new Random().nextInt(16) + 10;
        myHolder.scratchTextView.setText(context.getString(R.string.earn_1)+coinValue + " Coins");
        myHolder.scratchTextView.setBackgroundResource(R.drawable.round_green_background);


        // Positions cycle through three images: 0,3,6,9 use image1, 1,4,7,10 use image2, and the
        // rest use image3. Position 12, for instance, falls to image3 rather than image1.
        if (position == 1 || position == 4 || position == 7 || position == 10) {
            myHolder.scratchTextView.setImage2();
        } else if (position == 0 || position == 3 || position == 6 || position == 9) {
            myHolder.scratchTextView.setImage1();
        } else {

            myHolder.scratchTextView.setImage3();

        }


        // The string "1" marks a card already scratched; it then shows its saved coin amount
        // instead of the scratch surface.
        if (current.active.equals("1")) {
            myHolder.scratchTextView.setVisibility(View.INVISIBLE);
            myHolder.relativeLayout.setVisibility(View.VISIBLE);
            myHolder.textView2.setText(current.coin);

        } else {
            // A recycled holder may still show the card it was bound to before.
            myHolder.scratchTextView.setVisibility(View.VISIBLE);
            myHolder.relativeLayout.setVisibility(View.GONE);

            // A new session replaces the field on each bind; the dialog code later reads whichever
            // instance was set last.
            session = new SessManager(activity.getApplicationContext());
            String User_id_pojo = session.getUserDetails().get("user_id");
            myHolder.scratchTextView.setRevealListener(new ScratchTextView.IRevealListener() {

                @Override
                public void onRevealed(ScratchTextView stv) {
                    String coins = Integer.toString(coinValue);


                    // Counts scratched cards in the session. Once the count reaches
                    // Constant.SCRATCHCARDLIFE, today's date with "ok" appended is stored under
                    // "ScratchCard".
                    session.setScratchCard(session.getScratchCard() + 1);
                    if (session.getScratchCard() >= Constant.SCRATCHCARDLIFE) {
                        // The date uses a year-month-day pattern in the device locale.
                        String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                        session.setTodayDateOk(todayDate + "ok", "ScratchCard");

                    }
                    // The scratch surface is swapped for the result layout straight away, so the
                    // card looks the same as it will when rebound as active.
                    myHolder.scratchTextView.setVisibility(View.INVISIBLE);
                    myHolder.relativeLayout.setVisibility(View.VISIBLE);
                    myHolder.textView2.setText(coins);
                    // The card stays scratched, with its coins, when it is bound again.
                    current.active = "1";
                    current.coin = coins;
                    // The reward is added to the total stored in the session.
                    session.setRewards(session.getRewards() + coinValue);

                    // The message shows the card's numeric id, not its list position.
                    SuccessDialog2(coins, Integer.toString(current.id));

                }

                @Override
                public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {

                }
            });
        }
    }


    private void showProgressDialog() {
        // The dialog is built only on the first call; later calls show the same instance. It
        // cannot be cancelled by the back key or an outside tap.
        if (progressDialog == null) {
            dialogBuilder = new AlertDialog.Builder(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.custom_progress, null);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);
            progressDialog = dialogBuilder.create();
        }
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        // Does nothing if the dialog was never built or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Opens a dialog naming the card and the coins earned. Its button either closes the dialog or
     * starts an ad that closes it.
     */
    private void SuccessDialog2(final String getcoin, String current) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_dialog2);
        TextView getTxt = dialog.findViewById(R.id.getTxt);
        TextView msgTxt = dialog.findViewById(R.id.msgTxt);
        msgTxt.setText("ScratchCard " + current + " \n\nYou have Earn " + getcoin + " Coins in your wallet. \n\n"+context.getString(R.string.c_str2));
        getTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click count lives in the session, so it carries across dialogs and cards.
                // Counts 1, 3, 5 close the dialog at once, and counts 2, 4, 6 go to an ad.
                session.setClickCount(session.getClickCount() + 1);
                // Show an ad on every second click
                if (session.getClickCount() % 2 == 0) {
                    Handler handlerTimer1 = new Handler();
                    handlerTimer1.postDelayed(new Runnable() {
                        public void run() {

                            // Unity Ads is initialized on every ad press that takes the Unity
                            // path, just before the readiness check below.
                            if (session.getClickUnity() == 1 && Constant.Is_UNITYAD) {
                                // initialize Unity Ads
                                UnityAds.initialize(activity, activity.getResources().getString(R.string.uniy_id), new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String zoneId) {
                                    }

                                    @Override
                                    public void onUnityAdsStart(String zoneId) {

                                    }

                                    @Override
                                    public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {

                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                        dialog.dismiss();

                                    }
                                }, Constant.Is_UNITY_TESTMODE);


                            }


                            // Unity is used only if the "rewardedVideo" placement is already
                            // ready. Otherwise the AppLovin or StartApp branch is taken.
                            if (session.getClickUnity() == 1 && Constant.Is_UNITYAD && UnityAds.isReady("rewardedVideo")) {

                                // Unity Ads
                                session.setClickUnity(0);
                                UnityAds.show(activity, "rewardedVideo");
                            } else {

                                // With the flag at 1 and no preloaded AppLovin ad, control falls
                                // through to StartApp, which leaves the flag at 1.
                                if (currentAd != null && session.getClickUnity() == 1 && Constant.Is_APPLOVINAD) {

                                    // AppLovin ads
                                    session.setClickUnity(0);
                                    // Showing the flag-1 ad sets the flag to 0, so the next ad
                                    // press goes to StartApp.
                                    interstitialAd.showAndRender(currentAd);
                                    interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                                        @Override
                                        public void adDisplayed(AppLovinAd appLovinAd) {
                                        }

                                        @Override
                                        public void adHidden(AppLovinAd appLovinAd) {

                                            dialog.dismiss();
                                        }
                                    });

                                } else {
                                    // Setting the flag back to 1 makes the next ad press try Unity
                                    // or AppLovin again.
                                    session.setClickUnity(1);
                                    startAppAd.showAd(new AdDisplayListener() {
                                        @Override
                                        public void adHidden(Ad ad) {

                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void adDisplayed(Ad ad) {

                                        }

                                        @Override
                                        public void adClicked(Ad ad) {
                                        }

                                        @Override
                                        public void adNotDisplayed(Ad ad) {
                                            // The dialog is closed even when StartApp cannot show
                                            // an ad, so the user is not left with it open.
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }
                        }
                    }, SPLASH_DISPLAY_LENGTH);
                } else {
                    // Odd click counts close the dialog without an ad.
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Holds the card, the scratch surface and the result layout with its coin text, looked up once
     * per inflated row.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        ScratchTextView scratchTextView;
        TextView textView2;
        RelativeLayout relativeLayout;

        public MyHolder(View itemView) {
            super(itemView);
            scratchTextView = itemView.findViewById(R.id.scratch_view);
            cardView = itemView.findViewById(R.id.cardView);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            textView2 = itemView.findViewById(R.id.textView2);
        }
    }
}
