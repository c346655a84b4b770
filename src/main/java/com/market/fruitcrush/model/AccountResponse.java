/*
 * Wraps an API reply that carries a single object: an error flag, a message, a login-status string
 * and one AccountData, which is what the balance screen consumes.
 */
package com.market.fruitcrush.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class AccountResponse
{

    /**
     * A primitive boolean, so a reply without an "error" key reads as false and is treated as
     * success.
     */
    @Expose
    @SerializedName("error")
    private boolean error;
    public String getIsLogin()
    {
        return isLogin;
    }

    /**
     * Read from the JSON key "msg".
     */
    @Expose
    @SerializedName("msg")
    private String message;

    @Expose
    @SerializedName("is_login")
    private String isLogin;

    @Expose
    @SerializedName("data")
    private AccountData data;

    public AccountData getData() {
        return data;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
