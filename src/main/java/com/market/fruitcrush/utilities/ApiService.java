package com.market.fruitcrush.utilities;

import com.market.fruitcrush.model.AccountResponse;
import com.market.fruitcrush.model.ItemListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's API server. Every call is a form-encoded POST relative to the api_url setting.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("login")
    Call<AccountResponse> login(@Field("number") String number, @Field("password") String password,
                                @Field("android_id") String androidId, @Field("device_type") String deviceType,
                                @Field("device_id") String deviceId);

    @FormUrlEncoded
    @POST("register")
    Call<AccountResponse> register(@Field("name") String name, @Field("number") String number,
                                   @Field("email") String email, @Field("password") String password,
                                   @Field("referral") String referral, @Field("android_id") String androidId,
                                   @Field("device_type") String deviceType, @Field("device_id") String deviceId);

    @FormUrlEncoded
    @POST("resend_otp")
    Call<ItemListResponse> resendOtp(@Field("number") String number);

    @FormUrlEncoded
    @POST("ads")
    Call<AccountResponse> getAdSettings(@Field("secret") String secret);

    @FormUrlEncoded
    @POST("news")
    Call<ItemListResponse> getNews(@Field("secret") String secret);

    @FormUrlEncoded
    @POST("account_status")
    Call<AccountResponse> getAccountStatus(@Field("secret") String secret);

    @FormUrlEncoded
    @POST("balance")
    Call<AccountResponse> getBalance(@Field("secret") String secret, @Field("id") String id);

    @FormUrlEncoded
    @POST("contact_messages")
    Call<ItemListResponse> getContactMessages(@Field("secret") String secret, @Field("id") String id);

    @FormUrlEncoded
    @POST("send_contact")
    Call<ItemListResponse> sendContactMessage(@Field("secret") String secret, @Field("id") String id,
                                              @Field("message") String message);

    @FormUrlEncoded
    @POST("how_to_use")
    Call<ItemListResponse> getHowToUse(@Field("secret") String secret);

    @FormUrlEncoded
    @POST("history")
    Call<ItemListResponse> getHistory(@Field("secret") String secret, @Field("id") String id);

    @FormUrlEncoded
    @POST("team")
    Call<ItemListResponse> getTeam(@Field("secret") String secret, @Field("id") String id);

    @FormUrlEncoded
    @POST("tasks")
    Call<ItemListResponse> getTasks(@Field("secret") String secret, @Field("id") String id);

    @FormUrlEncoded
    @POST("complete_task")
    Call<ItemListResponse> completeTask(@Field("secret") String secret, @Field("id") String id,
                                        @Field("task_id") String taskId);

    @FormUrlEncoded
    @POST("payment_methods")
    Call<ItemListResponse> getPaymentMethods(@Field("secret") String secret);

    @FormUrlEncoded
    @POST("request_payment")
    Call<ItemListResponse> requestPayment(@Field("secret") String secret, @Field("id") String id,
                                          @Field("method_id") String methodId, @Field("number") String number,
                                          @Field("amount") String amount);

    @FormUrlEncoded
    @POST("payment_history")
    Call<ItemListResponse> getPaymentHistory(@Field("secret") String secret);
}
