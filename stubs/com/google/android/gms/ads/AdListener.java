// Stand-in for Google Mobile Ads, which no reachable registry serves in this version: not the real SDK.
package com.google.android.gms.ads;

/** Receives an interstitial's events; each does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
