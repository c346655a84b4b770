/*
 * Reply holder with one readable value: a boxed success flag, which is null when the "success" key
 * is absent.
 */
package com.market.fruitcrush.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("ALL")
public class SimpleResponse
{
    @Expose
    @SerializedName("success")
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    @Expose
    @SerializedName("error-codes")
    private List<String> errorCodes = null;
}
