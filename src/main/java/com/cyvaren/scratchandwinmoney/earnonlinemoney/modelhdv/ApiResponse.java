/*
 * Holds the success, status and msg keys of a server reply, and offers two static helpers that
 * post a message string to the server. Each helper builds a Retrofit client through ApiClient with
 * the given context, creates the ApiInterface proxy and enqueues the call. The request therefore
 * runs off the calling thread and the method returns at once. Neither callback reads the reply or
 * the error.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.ApiClient;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiResponse {
    @SerializedName("success")
    private int success;
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;

    public int getSuccess() {
        return success;
    }

    /**
     * The getMessage and setMessage pair maps to the msg key, not to a field named message.
     */
    public String getMessage() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String msg) {
        this.msg = msg;
    }

    public static void sendSaveApiData(Context mContext, String message) {

        // Posts the text as the message form field to api.php, using the same context for the
        // client on every call.
        Call<ApiResponse> call = ApiClient.getClient(mContext).create(ApiInterface.class).sendApiData(message);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }

    public static void sendUserSaveApiData(Context mContext, String message) {

        // Follows the same flow as sendSaveApiData, but the request goes to userapi.php.
        Call<ApiResponse> call = ApiClient.getClient(mContext).create(ApiInterface.class).sendUserApiData(message);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }
}
