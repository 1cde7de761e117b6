// Stand-in for Unity Ads, which no reachable registry serves in this version: not the real SDK.
package com.unity3d.ads;

/** Receives Unity Ads' events. */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
