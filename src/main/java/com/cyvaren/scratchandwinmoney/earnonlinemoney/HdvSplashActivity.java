package com.cyvaren.scratchandwinmoney.earnonlinemoney;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Launch screen: shows a status line, then after one second opens LoginActivity or MainActivity
 * depending on the saved session.
 */
public class HdvSplashActivity extends Activity {

    private LottieAnimationView animation_view;

    public String appVersion;
    private TextView wittxtSplashProgress;
    private SessManager session;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_hdvsplash);

        PackageInfo mPackageInfo;
        try {
            mPackageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            mPackageInfo = null;
        }
        appVersion = mPackageInfo.versionName;
        // Full Screen Code
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Navigation bar hidden on KitKat and later. Any touch makes the system clear this
            // flag, so the listener below sets it again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // Re-hide only when the bars have become visible, which is when the fullscreen
                    // bit is cleared.
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    }
                }
            });
        }


        animation_view = findViewById(R.id.animation_view);
        wittxtSplashProgress = findViewById(R.id.wittxt_splash_progress);

        // Must stay after the findViewById calls, because setMessageToTextview writes to
        // wittxtSplashProgress.
        navigateToMain();
    }

    //Navigate to the Main Activity Screen
    private void navigateToMain() {
        setMessageToTextview("Starting application..");
        // Handler is created on the main thread, so run() executes on the UI thread after 1000 ms.
        // The splash finishes in both branches, so back from the next screen does not return here.
        // If the splash is closed before then, onDestroy cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The session is read when the delay ends, not when the splash was created.
                session = new SessManager(getApplicationContext());
                if (!session.isLoggedIn()) {

                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                else {

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 1000);
    }

    //Display text on the textview
    private void setMessageToTextview(String message) {
        wittxtSplashProgress.setText(message);
    }

    //Called when activity starts coming into view
    @Override
    protected void onStart() {
        super.onStart();
    }

    //Called when activity is no longer visible
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
