// Stand-in for Facebook Audience Network, which no reachable registry serves in this version: not the real SDK.
package com.facebook.ads;

/** Receives an interstitial's events. */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
