// Stand-in for Facebook Audience Network, which no reachable registry serves in this version: not the real SDK.
// It serves no ads: a load with a placement id succeeds at once, and a shown ad is only marked shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private static InterstitialAd onScreen;

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            listener.onError(this, new AdError("No placement id"));
            return;
        }
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows a loaded ad, once. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        onScreen = this;
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
    }

    /** Drops the ad: it is no longer loaded or on screen. */
    public void destroy() {
        loaded = false;
        if (onScreen == this) {
            onScreen = null;
        }
    }

    /** For tests only: acts as the user who clicks the ad on screen. */
    public static void clickShownAd() {
        InterstitialAd ad = onScreen;
        onScreen = null;
        if (ad != null) {
            ad.listener.onAdClicked(ad);
        }
    }
}
