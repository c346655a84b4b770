package com.market.fruitcrush.utilities;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The signed-in session, kept in the app's default shared preferences (logout clears exactly
 * those). A missing secret reads as "Invalid", which means nobody is signed in.
 */
public class PreferenceStore {
    private static final PreferenceStore instance = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(AppController.getInstance());
    }

    private String get(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    private void set(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public String getSecret() { return get("secret", "Invalid"); }
    public void setSecret(String secret) { set("secret", secret); }
    public String getId() { return get("id", null); }
    public void setId(String id) { set("id", id); }
    public String getUserName() { return get("userName", null); }
    public void setUserName(String userName) { set("userName", userName); }
    public String getMobile() { return get("mobile", null); }
    public void setMobile(String mobile) { set("mobile", mobile); }
    public String getReferralCode() { return get("referralCode", null); }
    public void setReferralCode(String referralCode) { set("referralCode", referralCode); }
    public void setVideoId(String videoId) { set("videoId", videoId); }
    public String getBannerId() { return get("bannerId", null); }
    public void setBannerId(String bannerId) { set("bannerId", bannerId); }
    public int getTaskFlag() { return preferences().getInt("taskFlag", 0); }
    public void setTaskFlag(int taskFlag) { preferences().edit().putInt("taskFlag", taskFlag).apply(); }
}
