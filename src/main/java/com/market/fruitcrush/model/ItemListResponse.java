/*
 * Wraps an API reply that carries a list: an error flag, a message, an error code, a base URL and
 * a list of AccountData entries. The contact, help and history screens all read their content from
 * it.
 */
package com.market.fruitcrush.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("ALL")
public class ItemListResponse
{
    public String getBaseUrl() {
        return baseUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Expose
    @SerializedName("base_url")
    private String baseUrl;

    /**
     * Boxed, so it returns null when the "error" key is absent. The fragments negate or test it
     * directly, which unboxes it, so they depend on the key being present.
     */
    public Boolean getError() {
        return error;
    }

    @Expose
    @SerializedName("error_code")
    private String errorCode;

    public List<AccountData> getData()
    {
        return data;
    }

    @Expose
    @SerializedName("error")
    private Boolean error;

    @Expose
    @SerializedName("msg")
    private String message;

    /**
     * Stays null when the reply has no "data" array.
     */
    @Expose
    @SerializedName("data")
    private List<AccountData> data = null;
}
