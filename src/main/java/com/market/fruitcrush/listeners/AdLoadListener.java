package com.market.fruitcrush.listeners;

/**
 * Told whether the ad settings were fetched and stored.
 */
public interface AdLoadListener {
    void onAdsLoaded(boolean isAdsLoaded);
}
