package com.market.fruitcrush.utilities;

import android.app.Activity;
import android.app.Application;

import com.market.fruitcrush.R;
import com.market.fruitcrush.listeners.AdLoadListener;
import com.market.fruitcrush.model.AccountResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API clients on start. The base URLs are the settings api_url and captcha_url; the
 * system properties api.url and captcha.url override them.
 */
public class AppController extends Application {

    public static ApiService apiService;
    public static CaptchaService captchaService;
    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        apiService = create(System.getProperty("api.url", getString(R.string.api_url)), ApiService.class);
        captchaService = create(System.getProperty("captcha.url", getString(R.string.captcha_url)), CaptchaService.class);
    }

    public static AppController getInstance() {
        return instance;
    }

    private static <T> T create(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Fetches the ad settings for this secret and stores the banner unit id. The listener hears
     * true once it is stored, false on an error reply or a failed call.
     */
    public static void loadAds(Activity activity, String secret, final AdLoadListener listener) {
        apiService.getAdSettings(secret).enqueue(new Callback<AccountResponse>() {
            @Override
            public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                AccountResponse ads = response.body();
                if (ads != null && !ads.isError()) {
                    PreferenceStore.getInstance().setBannerId(ads.getData().getCode());
                    listener.onAdsLoaded(true);
                } else {
                    listener.onAdsLoaded(false);
                }
            }

            @Override
            public void onFailure(Call<AccountResponse> call, Throwable t) {
                listener.onAdsLoaded(false);
            }
        });
    }
}
