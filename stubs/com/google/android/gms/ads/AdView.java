// Stand-in for the Google Mobile Ads banner view (ads are not rebuilt): loadAd shows a plain
// placeholder that names the ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight(120);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Never checks that the size and unit are set, unlike Mobile Ads, which throws.
     */
    public void loadAd(AdRequest request) {
        setText("Ad: " + adUnitId);
    }
}
