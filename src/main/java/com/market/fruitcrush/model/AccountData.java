/*
 * Flat data holder that Gson fills from the JSON objects of several API replies. The balance
 * screen reads its five balance fields, the help screen reads description, and the contact and
 * history screens receive lists of these objects. Any key missing from a given reply leaves its
 * field null, including the boxed Integer and Double fields, so a getter may return null for
 * fields this particular reply does not carry. It implements Serializable, so instances can be
 * written with Java serialization.
 */
package com.market.fruitcrush.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Getters come first and fields after. Each getter returns its field exactly as Gson set it, with
 * no conversion and no default.
 */
@SuppressWarnings("ALL")
public class AccountData implements Serializable {
    public String getSecret() {

        return secret;
    }

    /**
     * This is a boxed Integer that stays null when the key is absent; assigning it to an int would
     * then throw NullPointerException.
     */
    public Integer getTotalReferral() {
        return totalReferral;
    }

    public String getVersionId() {
        return versionId;
    }

    public String getCode() {
        return code;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public String getSender() {
        return sender;
    }

    public String getMessage() {
        return message;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getRequestAt() {
        return requestAt;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Unlike the other balances, which are kept as strings, this one is a Double. Its toString
     * therefore prints a decimal part: 1500 shows as "1500.0".
     */
    public Double getCurrentWallet() {
        return currentWallet;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public String getReferralBalance() {
        return referralBalance;
    }

    public String getWithdrawalBalance() {
        return withdrawalBalance;
    }

    public String getRequestBalance() {
        return requestBalance;
    }

    public Integer getIndex() {
        return index;
    }

    public String getTimeout() {
        return timeout;
    }

    /**
     * A boxed Integer, null when the reply has no "flag" key.
     */
    public Integer getFlag() {
        return flag;
    }

    public String getLevel() {
        return level;
    }

    public String getType() {
        return type;
    }

    public String getTask() {
        return task;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getIsActive() {
        return isActive;
    }

    @Expose
    @SerializedName("secret")
    private String secret;
    @Expose
    @SerializedName("total_referral")
    private Integer totalReferral;
    @Expose
    @SerializedName("version_id")
    private String versionId;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("video_url")
    private String videoUrl;
    @Expose
    @SerializedName("sender")
    private String sender;
    @Expose
    @SerializedName("count")
    private String count;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("request_at")
    private String requestAt;
    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;
    @Expose
    @SerializedName("current_wallet")
    private Double currentWallet;
    /**
     * The total, referral, withdrawal and request balances are kept as strings, so they are
     * displayed exactly as the server wrote them, with no number formatting.
     */
    @Expose
    @SerializedName("total_balance")
    private String totalBalance;
    @Expose
    @SerializedName("referral_balance")
    private String referralBalance;
    @Expose
    @SerializedName("withdrawal_balance")
    private String withdrawalBalance;
    @Expose
    @SerializedName("request_balance")
    private String requestBalance;
    @Expose
    @SerializedName("index")
    private Integer index;
    @Expose
    @SerializedName("timeout")
    private String timeout;
    @Expose
    @SerializedName("flag")
    private Integer flag;
    @Expose
    @SerializedName("level")
    private String level;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("task")
    private String task;
    /**
     * On the help screen this holds Base64 text that decodes to HTML.
     */
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("referral_code")
    private String referralCode;
    /**
     * Kept as a string rather than a boolean, so callers compare whatever text the server sends.
     */
    @Expose
    @SerializedName("is_active")
    private String isActive;
}
