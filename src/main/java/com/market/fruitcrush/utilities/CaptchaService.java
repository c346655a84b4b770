package com.market.fruitcrush.utilities;

import com.market.fruitcrush.model.SimpleResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * reCAPTCHA site-verify, relative to the captcha_url setting.
 */
public interface CaptchaService {

    @FormUrlEncoded
    @POST("siteverify")
    Call<SimpleResponse> verify(@Field("secret") String secret, @Field("response") String response);
}
