package com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * The system property "apiurl", when set, replaces Constant.APIURL, so a run can point the app
     * at another server. Callbacks come on the main thread, as the screens that get them touch
     * their views.
     */
    public static Retrofit getClient(Context context) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("apiurl", Constant.APIURL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
    }
}
