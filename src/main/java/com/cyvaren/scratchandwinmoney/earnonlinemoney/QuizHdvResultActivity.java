/*
 * Shows the result of a finished quiz round. It reads the score from the launching intent, credits
 * coins to the session and shows either a success dialog or a sad dialog. On first creation it
 * also raises the stored quiz play count, and once that count reaches 12 it records today's date
 * with an "ok" suffix for the quiz. The play again button, the exit button, the dialog button and
 * back each add one to a click count kept in the session. On every second click they post a short
 * delayed ad before moving on, and otherwise move on at once. The buttons pick the ad network from
 * a session flag: at 1 they try a Unity Ads rewarded video or the AppLovin interstitial preloaded
 * in onCreate and reset the flag to 0; otherwise they show a StartApp ad and set the flag back to
 * 1, so the networks take turns.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class QuizHdvResultActivity extends AppCompatActivity {
	/**
	 * Tag for the log lines written when the AppLovin interstitial loads or fails.
	 */
	private static final String LOG_TAG = "pradadlovin";
	/**
	 * Delay in milliseconds passed to postDelayed before each ad step runs.
	 */
	private final int SPLASH_DISPLAY_LENGTH = 100;
	private SessManager session;
	Button playagain, exit;
	private AdView mAdView1, mAdView2;
	private MyApplication admobcatApp;
	AlertDialog.Builder dialogBuilder;
	AlertDialog progressDialog;
	/**
	 * StartApp ad bound to this activity. The buttons use it when the session flag is not 1 or the
	 * other networks are not usable, and back always uses it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Filled by adLoadListener once AppLovin delivers an interstitial. While it is null, every
	 * AppLovin branch below is skipped.
	 */
	private AppLovinAd currentAd;
	private AppLovinInterstitialAdDialog interstitialAd;
	private AppLovinAd loadedAd;
	/**
	 * Working copy of the stored quiz count. It is assigned only on first creation, so it stays 0
	 * on a recreated screen.
	 */
	int numplay = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quizresulthdv);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		admobcatApp = (MyApplication) getApplication();
		admobcatApp.createWallAd();
		admobcatApp.requestNewInterstitial();


		//applovin call
		AppLovinSdk.initializeSdk(getApplicationContext());
		// One interstitial dialog reused by all three AppLovin show paths. showAndRender needs a
		// loaded ad, which is why those paths test currentAd first.
		interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance( this ), this);

		// Requests the interstitial now so it may be ready by the time the user taps. The result
		// arrives asynchronously through adLoadListener.
		this.loadAppLovinAd();

		session = new SessManager(getApplicationContext());
		HashMap<String, String> user = session.getUserDetails();
		String android_id = user.get("user_id");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// A user who is not logged in is sent to login, and the return stops all counting and
		// crediting for this round.
		if (!session.isLoggedIn()) {
			logoutUser();
			return;
		}

		//play numbers count

		// A recreated screen (it has a saved state) has its round counted and credited already.
		if (savedInstanceState == null) {
			// Example: a stored count of 11 becomes 12 and is written back, so the check below
			// marks the day.
			numplay = session.getQuiz();
			numplay++;
			session.setQuiz(numplay);
		}
		// Reads the stored count rather than numplay, because numplay stays 0 on a recreated
		// screen while the stored value was already raised.
		if(session.getQuiz() >= 12){
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			Date date = new Date();
			String m_date = formatter.format(date);
			session.setTodayDateOk(m_date+"ok","Quiz");
		}

		TextView scoreTxt = findViewById(R.id.score);
		RatingBar ratingBar = findViewById(R.id.ratingBar1);
		ImageView imageView = findViewById(R.id.img1);

		playagain = findViewById(R.id.button1);
		exit = findViewById(R.id.button2);

		// Play again. Example: a stored click count of 3 becomes 4, which is even, so an ad is
		// posted. A count of 4 becomes 5, which is odd, so QuizHdvActivity opens at once.
		playagain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The counter is stored in the session, so it persists beyond this screen and
				// across all the handlers here.
				session.setClickCount(session.getClickCount() + 1);
				if (session.getClickCount() % 2 == 0) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {

							// This method will be executed once the timer is over
							if (session.getClickUnity() == 1 && Constant.Is_UNITYAD) {
								UnityAds.initialize(QuizHdvResultActivity.this, getString(R.string.uniy_id), new IUnityAdsListener() {
									@Override
									public void onUnityAdsReady(String s) {

									}

									@Override
									public void onUnityAdsStart(String s) {

									}

									@Override
									public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

										finish();
										Intent intent = new Intent(QuizHdvResultActivity.this, QuizHdvActivity.class);
										startActivity(intent);
									}

									@Override
									public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

										finish();
										Intent intent = new Intent(QuizHdvResultActivity.this, QuizHdvActivity.class);
										startActivity(intent);

									}
								}, Constant.Is_UNITY_TESTMODE);
							}


							// Example: the flag is 1, the Unity video is not ready, currentAd is
							// loaded and AppLovin is enabled, so the AppLovin ad shows and the
							// flag drops to 0. On the next ad click the flag is 0, so StartApp is
							// shown and the flag returns to 1.
							if (session.getClickUnity() == 1 && Constant.Is_UNITYAD && UnityAds.isReady("rewardedVideo")) {
								session.setClickUnity(0);
								UnityAds.show(QuizHdvResultActivity.this, "rewardedVideo");
							} else if (currentAd != null && session.getClickUnity() == 1 && Constant.Is_APPLOVINAD) {
								session.setClickUnity(0);
								interstitialAd.showAndRender(currentAd);
								// Hiding the AppLovin ad is what closes this screen and opens the
								// quiz.
								interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
									@Override
									public void adDisplayed(AppLovinAd ad) {

									}

									@Override
									public void adHidden(AppLovinAd ad) {

										finish();
										Intent intent = new Intent(QuizHdvResultActivity.this, QuizHdvActivity.class);
										startActivity(intent);

									}
								});

							} else {
								// StartApp fallback. Both adHidden and adNotDisplayed navigate, so
								// the user leaves whether or not the ad appears.
								session.setClickUnity(1);
								startAppAd.showAd(new AdDisplayListener() {
									@Override
									public void adHidden(Ad ad) {

										finish();
										Intent intent = new Intent(QuizHdvResultActivity.this, QuizHdvActivity.class);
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
										Intent intent = new Intent(QuizHdvResultActivity.this, QuizHdvActivity.class);
										startActivity(intent);


									}
								});

							}


						}
					}, SPLASH_DISPLAY_LENGTH);


				} else {

					// An odd click count skips ads entirely.
					finish();
					Intent intent = new Intent(QuizHdvResultActivity.this, QuizHdvActivity.class);
					startActivity(intent);
				}


			}
		});

		// Exit follows the same counter and network rotation as play again, but every outcome
		// opens MainActivity instead of the quiz.
		exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				session.setClickCount(session.getClickCount() + 1);
				if (session.getClickCount() % 2 == 0) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {

							// This method will be executed once the timer is over
							if (session.getClickUnity() == 1 && Constant.Is_UNITYAD) {
								UnityAds.initialize(QuizHdvResultActivity.this, getString(R.string.uniy_id), new IUnityAdsListener() {
									@Override
									public void onUnityAdsReady(String s) {

									}

									@Override
									public void onUnityAdsStart(String s) {

									}

									@Override
									public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

										finish();
										Intent intent = new Intent(QuizHdvResultActivity.this, MainActivity.class);
										startActivity(intent);
									}

									@Override
									public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

										finish();
										Intent intent = new Intent(QuizHdvResultActivity.this, MainActivity.class);
										startActivity(intent);

									}
								}, Constant.Is_UNITY_TESTMODE);
							}


							if (session.getClickUnity() == 1 && Constant.Is_UNITYAD && UnityAds.isReady("rewardedVideo")) {
								session.setClickUnity(0);
								UnityAds.show(QuizHdvResultActivity.this, "rewardedVideo");
							} else if (currentAd != null && session.getClickUnity() == 1 && Constant.Is_APPLOVINAD) {
								session.setClickUnity(0);
								interstitialAd.showAndRender(currentAd);
								interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
									@Override
									public void adDisplayed(AppLovinAd ad) {

									}

									@Override
									public void adHidden(AppLovinAd ad) {

										finish();
										Intent intent = new Intent(QuizHdvResultActivity.this, MainActivity.class);
										startActivity(intent);

									}
								});

							} else {
								session.setClickUnity(1);
								startAppAd.showAd(new AdDisplayListener() {
									@Override
									public void adHidden(Ad ad) {

										finish();
										Intent intent = new Intent(QuizHdvResultActivity.this, MainActivity.class);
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
										Intent intent = new Intent(QuizHdvResultActivity.this, MainActivity.class);
										startActivity(intent);


									}
								});

							}
						}
					}, SPLASH_DISPLAY_LENGTH);


				} else {

					finish();
					Intent intent = new Intent(QuizHdvResultActivity.this, MainActivity.class);
					startActivity(intent);
				}
			}
		});


		// The intent must carry extras with "score", or getExtras() yields null here. The score
		// drives the stars, the text and the reward below.
		int score = getIntent().getExtras().getInt("score");
		ratingBar.setRating(score);
		scoreTxt.setText(String.valueOf(score));
		String tokenCoin = Integer.toString(score);
		// Scores from 1 to 5 earn 5 + 5 × score coins, so 1 earns 10 and 5 earns 30. A score of 0
		// earns nothing and shows the sad dialog. Any other value sets only the stars and the
		// text, with no image, credit or dialog.
		if (score == 0) {
			imageView.setImageResource(R.drawable.score_0);
			SadDialog();

		} else if (score == 1) {
			imageView.setImageResource(R.drawable.score_1);
			// Credit is skipped on a recreated screen, so a rotation cannot pay the same round
			// twice.
			if (savedInstanceState == null) session.setRewards(session.getRewards() + 10);
			// The first argument is the coin amount shown, and the second is the score as text.
			SuccessDialog2("10", tokenCoin);
		} else if (score == 2) {
			imageView.setImageResource(R.drawable.score_2);
			if (savedInstanceState == null) session.setRewards(session.getRewards() + 15);
			SuccessDialog2("15", tokenCoin);
		} else if (score == 3) {
			imageView.setImageResource(R.drawable.score_3);
			if (savedInstanceState == null) session.setRewards(session.getRewards() + 20);
			SuccessDialog2("20", tokenCoin);
		} else if (score == 4) {
			imageView.setImageResource(R.drawable.score_4);
			if (savedInstanceState == null) session.setRewards(session.getRewards() + 25);
			SuccessDialog2("25", tokenCoin);
		} else if (score == 5) {
			imageView.setImageResource(R.drawable.score_5);
			if (savedInstanceState == null) session.setRewards(session.getRewards() + 30);
			SuccessDialog2("30", tokenCoin);
		}
	}

	/**
	 * Builds a non-cancelable dialog from custom_progress on the first call and reuses it on later
	 * calls.
	 */
	private void showProgressDialog() {
		if (progressDialog == null) {
			dialogBuilder = new AlertDialog.Builder(this);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dialogView = inflater.inflate(R.layout.custom_progress, null);
			dialogBuilder.setView(dialogView);

			dialogBuilder.setCancelable(false);
			progressDialog = dialogBuilder.create();
		}
		progressDialog.show();
	}

	/**
	 * Does nothing if the dialog was never built or is not showing.
	 */
	private void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Receives the result of loadAppLovinAd. A failure only logs its code, so currentAd stays null
	 * and the AppLovin branches are passed over.
	 */
	private AppLovinAdLoadListener adLoadListener = new AppLovinAdLoadListener() {
		@Override
		public void adReceived(AppLovinAd ad) {
			Log.d( LOG_TAG, "Interstitial Loaded" );
			currentAd = ad;

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		}

		@Override
		public void failedToReceiveAd(int code) {
			Log.d( LOG_TAG, "Interstitial failed to load with error code " + code );

		}

	};

	/**
	 * Asks the shared SDK instance for the next interstitial-sized ad, reported to adLoadListener.
	 */
	private void loadAppLovinAd(){

		AppLovinSdk.getInstance(getApplicationContext()).getAdService()
				.loadNextAd(AppLovinAdSize.INTERSTITIAL, adLoadListener);
	}



	/**
	 * Success dialog. Its button only closes the dialog, after an optional ad, and leaves the user
	 * on this screen to choose play again or exit.
	 */
	private void SuccessDialog2(String token, String tokenCoin) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.custom_dialog2);
		TextView getTxt = dialog.findViewById(R.id.getTxt);
		TextView tokenTxt = dialog.findViewById(R.id.nameTxtt);
		TextView msgTxt = dialog.findViewById(R.id.msgTxt);

		// A score of "5" shows the win headline, and any other score shows its number.
		if (tokenCoin.equals("5")) {
			tokenTxt.setText("Congratulations..!!! You Won Game");
		} else {
			tokenTxt.setText("WOW,Your Score is:" + tokenCoin);
		}
		msgTxt.setText("You Earn " + token + " Coins in your wallet.\n\n try more to Earn More ");

		// Same counter and ad rotation as the screen buttons, but every outcome only dismisses the
		// dialog.
		getTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				session.setClickCount(session.getClickCount() + 1);
				if (session.getClickCount() % 2 == 0) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {

							// This method will be executed once the timer is over
							if (session.getClickUnity() == 1 && Constant.Is_UNITYAD) {
								UnityAds.initialize(QuizHdvResultActivity.this, getString(R.string.uniy_id), new IUnityAdsListener() {
									@Override
									public void onUnityAdsReady(String s) {

									}

									@Override
									public void onUnityAdsStart(String s) {

									}

									@Override
									public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

										dialog.dismiss();
									}

									@Override
									public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

										dialog.dismiss();
									}
								}, Constant.Is_UNITY_TESTMODE);
							}


							if (session.getClickUnity() == 1 && Constant.Is_UNITYAD && UnityAds.isReady("rewardedVideo")) {
								session.setClickUnity(0);
								UnityAds.show(QuizHdvResultActivity.this, "rewardedVideo");
							} else if (currentAd != null && session.getClickUnity() == 1 && Constant.Is_APPLOVINAD) {
								session.setClickUnity(0);
								interstitialAd.showAndRender(currentAd);
								interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
									@Override
									public void adDisplayed(AppLovinAd ad) {

									}

									@Override
									public void adHidden(AppLovinAd ad) {

										dialog.dismiss();

									}
								});

							} else {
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
										dialog.dismiss();


									}
								});

							}

						}
					}, SPLASH_DISPLAY_LENGTH);


				} else {

					dialog.dismiss();
				}
			}
		});
		dialog.show();
	}

	/**
	 * Sad dialog for a zero score. It reuses the success layout with a sad image and red headline
	 * text.
	 */
	private void SadDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.custom_dialog2);

		TextView getTxt = dialog.findViewById(R.id.getTxt);
		ImageView imageView = dialog.findViewById(R.id.imageView);
		TextView nameTxt = dialog.findViewById(R.id.nameTxtt);
		TextView msgTxt = dialog.findViewById(R.id.msgTxt);

		imageView.setImageResource(R.drawable.sad_face);
		nameTxt.setText("OOPS,Your all Answer's is Wrong");
		nameTxt.setTextColor(ContextCompat.getColor(this, R.color.red));
		msgTxt.setText("Please Play again and Earn.");
		// Unlike the success dialog, each outcome here closes this screen as well as the dialog
		// and opens the quiz again.
		getTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				session.setClickCount(session.getClickCount() + 1);
				if (session.getClickCount() % 2 == 0) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {

							// This method will be executed once the timer is over
							if (session.getClickUnity() == 1 && Constant.Is_UNITYAD) {
								UnityAds.initialize(QuizHdvResultActivity.this, getString(R.string.uniy_id), new IUnityAdsListener() {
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
										Intent intent = new Intent(getApplicationContext(), QuizHdvActivity.class);
										startActivity(intent);
									}

									@Override
									public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
										finish();
										dialog.dismiss();
										Intent intent = new Intent(getApplicationContext(), QuizHdvActivity.class);
										startActivity(intent);
									}
								}, Constant.Is_UNITY_TESTMODE);
							}


							if (session.getClickUnity() == 1 && Constant.Is_UNITYAD && UnityAds.isReady("rewardedVideo")) {
								session.setClickUnity(0);
								UnityAds.show(QuizHdvResultActivity.this, "rewardedVideo");
							} else if (currentAd != null && session.getClickUnity() == 1 && Constant.Is_APPLOVINAD) {
								session.setClickUnity(0);
								interstitialAd.showAndRender(currentAd);
								interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
									@Override
									public void adDisplayed(AppLovinAd ad) {

									}

									@Override
									public void adHidden(AppLovinAd ad) {
										finish();
										dialog.dismiss();
										Intent intent = new Intent(getApplicationContext(), QuizHdvActivity.class);
										startActivity(intent);

									}
								});

							} else {
								session.setClickUnity(1);
								startAppAd.showAd(new AdDisplayListener() {
									@Override
									public void adHidden(Ad ad) {
										finish();
										dialog.dismiss();
										Intent intent = new Intent(getApplicationContext(), QuizHdvActivity.class);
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
										Intent intent = new Intent(getApplicationContext(), QuizHdvActivity.class);
										startActivity(intent);

									}
								});

							}
						}
					}, SPLASH_DISPLAY_LENGTH);


				} else {

					finish();
					dialog.dismiss();
					Intent intent = new Intent(getApplicationContext(), QuizHdvActivity.class);
					startActivity(intent);
				}
			}
		});
		dialog.show();
	}

	/**
	 * Clears the login flag, opens login and finishes so back does not return here.
	 */
	private void logoutUser() {
		session.setLogin(false);
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	/**
	 * Back shares the click counter, but on even counts it shows only a StartApp ad and leaves the
	 * network flag untouched. Both ad outcomes and odd counts go to QuizHdvActivity.
	 */
	@Override
	public void onBackPressed() {
		session.setClickCount(session.getClickCount() + 1);
		if (session.getClickCount() % 2 == 0) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					startAppAd.showAd(new AdDisplayListener() {
						@Override
						public void adHidden(Ad ad) {

							finish();
							Intent intent = new Intent(QuizHdvResultActivity.this, QuizHdvActivity.class);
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
							Intent intent = new Intent(QuizHdvResultActivity.this, QuizHdvActivity.class);
							startActivity(intent);


						}
					});

				}
			}, SPLASH_DISPLAY_LENGTH);


		} else {

			finish();
			startActivity(new Intent(this, QuizHdvActivity.class));
		}
	}

	/**
	 * The action bar up arrow is routed through onBackPressed, so it gets the same counter and ad
	 * behaviour. Other items go to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
