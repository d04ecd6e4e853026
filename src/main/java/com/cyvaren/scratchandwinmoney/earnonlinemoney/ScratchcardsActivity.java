/*
 * Shows a two-column grid of ten scratch cards, built as DataModel entries numbered 1 to 10 and
 * handed to AdapterHdvScratchList along with this activity. onCreate prepares ads through
 * MyApplication, initialises AppLovin and requests one interstitial into currentAd. It also sends
 * a logged-out user to LoginActivity and opens SadDialog when the session marks today's scratch
 * cards as used up. SadDialog's button and onBackPressed both increment the session click counter
 * and, on even values, show an ad before returning to MainActivity. SadDialog rotates between
 * Unity, AppLovin and StartApp ads using the session clickUnity flag.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.cyvaren.scratchandwinmoney.earnonlinemoney.adapterhdv.AdapterHdvScratchList;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv.DataModel;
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
import java.util.Locale;

public class ScratchcardsActivity extends AppCompatActivity {

    private SessManager session;
    ArrayList<DataModel> arrayList;
    private GridLayoutManager layoutManager;
    private MyApplication admobcatApp;
    /**
     * Delay in milliseconds before an ad is requested from SadDialog's button handler or from
     * onBackPressed.
     */
    private final int SPLASH_DISPLAY_LENGTH = 100;
    RecyclerView recyclerView;
    private AdView mAdView;

    AlertDialog.Builder dialogBuilder;
    AlertDialog progressDialog;

    private AppLovinInterstitialAdDialog interstitialAd;
    private AppLovinAd loadedAd;
    /**
     * Set from the AppLovin load callback. It stays null until an ad arrives, or for good if
     * loading fails, and SadDialog tries the AppLovin branch only when it is non-null.
     */
    private AppLovinAd currentAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratchcardshdv);

        admobcatApp = (MyApplication) getApplication();
        admobcatApp.createWallAd();
        admobcatApp.requestNewInterstitial();

        // Initialize the SDK
        AppLovinSdk.initializeSdk( getApplicationContext() );
        // Created once here and reused by SadDialog to render currentAd.
        interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this),this);

        // Only one load request is made per onCreate; the result arrives asynchronously through
        // the listener below.
        AppLovinSdk.getInstance( getApplicationContext() ).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(final AppLovinAd appLovinAd)
            {
                Log.d("hdvapplovin","Interstitial Loaded");

                // Stored here so that SadDialog's AppLovin branch can render it later.
                currentAd = appLovinAd;

                // This method is invoked on a background thread, so make sure to do your logic on the UI thread here instead
                runOnUiThread( new Runnable() {
                    @Override
                    public void run()
                    {
                    }
                } );
            }

            @Override
            public void failedToReceiveAd(final int errorCode)
            {
                // On failure currentAd keeps its null value, so SadDialog skips AppLovin and uses
                // Unity or StartApp instead.
                Log.d("hdvapplovin","Interstitial failed to load with error code "+errorCode );
            }
        });

        session = new SessManager(getApplicationContext());
        HashMap<String,String> user =session.getUserDetails();
        String userid=user.get("user_id");

        // Show The Action Bar back button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (!session.isLoggedIn()) {
            logoutUser();
        }

        // Today's scratch cards are already used up
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // The session value stored under "ScratchCard" is compared with today's date in yyyy-MM-dd
        // form plus "ok", ignoring case. A match means today's cards are used up, and the
        // non-cancelable SadDialog opens.
        if((date+"ok").equalsIgnoreCase(session.getTodayDateOk("ScratchCard"))) {
            SadDialog();
        }


        recyclerView = findViewById(R.id.recyclerView);
        arrayList = new ArrayList<>();

        // Ten cards with ids 1 to 10 and both string fields set to "0"; the adapter renders each
        // entry as one card.
        DataModel DataModel1=new DataModel(1,"0","0");
        arrayList.add(DataModel1);
        DataModel DataModel2=new DataModel(2,"0","0");
        arrayList.add(DataModel2);
        DataModel DataModel3=new DataModel(3,"0","0");
        arrayList.add(DataModel3);
        DataModel DataModel4=new DataModel(4,"0","0");
        arrayList.add(DataModel4);
        DataModel DataModel5=new DataModel(5,"0","0");
        arrayList.add(DataModel5);
        DataModel DataModel6=new DataModel(6,"0","0");
        arrayList.add(DataModel6);
        DataModel DataModel7=new DataModel(7,"0","0");
        arrayList.add(DataModel7);
        DataModel DataModel8=new DataModel(8,"0","0");
        arrayList.add(DataModel8);
        DataModel DataModel9=new DataModel(9,"0","0");
        arrayList.add(DataModel9);
        DataModel DataModel10=new DataModel(10,"0","0");
        arrayList.add(DataModel10);


        // The adapter receives the activity twice, once as a plain context and once as
        // ScratchcardsActivity.
        AdapterHdvScratchList list = new AdapterHdvScratchList(this, arrayList,ScratchcardsActivity.this);
        recyclerView.setAdapter(list);


        // Two columns, vertical scrolling and no reversed order, so the ten cards fill five rows
        // from the top.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2,GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);


    }

    /**
     * Field initialisers run when the activity is constructed, so this exists before onCreate even
     * though it is declared after it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Builds the "lifeline finished" dialog from custom_dialog2. Its only way out is the getTxt
     * view, whose handler leaves for MainActivity, after an ad when the click counter comes out
     * even.
     */
    private void SadDialog(){
        // custom dialog
        final Dialog dialog = new Dialog(ScratchcardsActivity.this);
        dialog.setContentView(R.layout.custom_dialog2);

        TextView getTxtView=dialog.findViewById(R.id.getTxt);

        ImageView imageView=dialog.findViewById(R.id.imageView);
        TextView nameTxtView=dialog.findViewById(R.id.nameTxtt);
        TextView msgTxtView=dialog.findViewById(R.id.msgTxt);
        imageView.setImageResource(R.drawable.sad_face);
        nameTxtView.setText("OOPS,Your today Lifeline Finished");
        nameTxtView.setTextColor(ContextCompat.getColor(this,R.color.red));
        msgTxtView.setText("Please try tomorrow again");
        // With both flags off, neither back nor an outside tap closes the dialog; the user has to
        // press getTxt.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        //adding button click event
        getTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same shared session counter as onBackPressed: an even new value goes through the
                // ad path, an odd one leaves at once.
                session.setClickCount(session.getClickCount() + 1);
                if(session.getClickCount()%2==0) {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // Unity is initialised only when clickUnity is 1 and Unity ads are
                            // enabled. Its listener dismisses the dialog and returns to
                            // MainActivity when a video finishes or reports an error.
                            if (session.getClickUnity() == 1 && Constant.Is_UNITYAD == true) {
                                UnityAds.initialize(ScratchcardsActivity.this, getString(R.string.uniy_id), new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String placementId) {

                                    }

                                    @Override
                                    public void onUnityAdsStart(String placementId) {

                                    }

                                    @Override
                                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

                                        finish();
                                        dialog.dismiss();
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                        finish();
                                        dialog.dismiss();
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);
                                    }
                                }, Constant.Is_UNITY_TESTMODE);
                            }
                            // With clickUnity at 1, the handler uses Unity if its "rewardedVideo"
                            // placement is ready, otherwise AppLovin if an interstitial is loaded
                            // and enabled; either choice sets the flag to 0. Otherwise StartApp is
                            // shown and the flag is set to 1, so the next even click tries Unity
                            // or AppLovin again.
                            if (session.getClickUnity() == 1 && Constant.Is_UNITYAD == true && UnityAds.isReady("rewardedVideo")) {
                                session.setClickUnity(0);
                                UnityAds.show(ScratchcardsActivity.this, "rewardedVideo");
                            } else if (currentAd != null && session.getClickUnity()==1 && Constant.Is_APPLOVINAD==true) {
                                session.setClickUnity(0);
                                interstitialAd.showAndRender(currentAd);
                                interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                                    @Override
                                    public void adDisplayed(AppLovinAd ad) {

                                    }

                                    @Override
                                    public void adHidden(AppLovinAd ad) {
                                        // Leaving waits for the interstitial to be closed, so the
                                        // screen stays behind the ad until then.
                                        finish();
                                        dialog.dismiss();
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }else {
                                // Reached when the flag is 0 or neither Unity nor AppLovin can
                                // show. Setting the flag to 1 hands the next ad turn back to them.
                                session.setClickUnity(1);
                                startAppAd.showAd(new AdDisplayListener() {
                                    @Override
                                    public void adHidden(Ad ad) {
                                        finish();
                                        dialog.dismiss();
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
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
                                        // A failed StartApp ad still leaves the screen, so the
                                        // user is not stuck behind the non-cancelable dialog.
                                        finish();
                                        dialog.dismiss();
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);
                                    }
                                });

                            }
                        }
                    }, SPLASH_DISPLAY_LENGTH);

                }else{
                    // Odd counter values skip ads entirely and go straight to MainActivity.
                    finish();
                    dialog.dismiss();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                }

            }
        });

        dialog.show();
    }


    /**
     * Builds the dialog from custom_progress on first use and reuses it on later calls.
     * setCancelable(false) stops back from closing it, so it has to be closed through
     * dismissProgressDialog.
     */
    private void showProgressDialog() {

        if (progressDialog == null) {
            dialogBuilder = new AlertDialog.Builder(ScratchcardsActivity.this);

            final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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


    @Override
    public void onBackPressed() {

        // Increments the same session counter as SadDialog; a new value of 4 shows a StartApp ad
        // first, a new value of 5 leaves at once.
        session.setClickCount(session.getClickCount() + 1);

            if(session.getClickCount()%2==0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startAppAd.showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(Ad ad) {
                                // Both the ad closing and the ad failing to display finish this
                                // screen and bring MainActivity forward, with the activities above
                                // it cleared.
                                finish();
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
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


            }else
            {
                finish();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }



    }



    /**
     * Clears the login flag in the session, opens LoginActivity and finishes this screen; onCreate
     * calls it when the session is not logged in.
     */
    private void logoutUser() {
        session.setLogin(false);
        Intent intent = new Intent(ScratchcardsActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar Up button goes through onBackPressed, so it follows the same counter and
        // ad rules as the back key.
        if (id == android.R.id.home) {
            // The Up button behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
