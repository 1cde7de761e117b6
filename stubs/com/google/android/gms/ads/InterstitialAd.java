// Stand-in for Google Mobile Ads, which no reachable registry serves in this version: not the real SDK.
// It serves no ads: a load with an ad unit id succeeds at once, and a shown ad is only marked shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** The error code a load without an ad unit id fails with. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;
    private static InterstitialAd onScreen;

    private String adUnitId = "";
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            return;
        }
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows a loaded ad, once. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        onScreen = this;
        listener.onAdOpened();
    }

    /** For tests only: acts as the user who clicks the ad on screen, which leaves the app. */
    public static void clickShownAd() {
        InterstitialAd ad = onScreen;
        onScreen = null;
        if (ad != null) {
            ad.listener.onAdLeftApplication();
        }
    }
}
