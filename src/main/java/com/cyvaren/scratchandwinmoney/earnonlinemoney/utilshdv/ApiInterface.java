/*
 * Declares the Retrofit endpoints, each a form-encoded POST relative to the client's base URL.
 * Three of them go to api.php and differ only in the field sent, while sendUserApiData goes to
 * userapi.php. Only getAppData decodes its reply into ApiAppResponse.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney.utilshdv;

import com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv.ApiAppResponse;
import com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("api.php")
    Call<ApiAppResponse> getAppData(@Field("app") String app);
    @FormUrlEncoded
    @POST("api.php")
    Call<ApiResponse> sendApiData(@Field("message") String message);

    @FormUrlEncoded
    @POST("userapi.php")
    Call<ApiResponse> sendUserApiData(@Field("message") String message);

    @FormUrlEncoded
    @POST("api.php")
    Call<ApiResponse> getMobileApiData(@Field("mobile") String mobile);
}
