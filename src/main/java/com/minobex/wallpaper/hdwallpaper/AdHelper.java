/*
 * Loads, shows and counts interstitial ads from AdMob, Facebook or Unity Ads, choosing the SDK by
 * comparing the network set by setNetwork with names that init reads from SharedPreferences.
 * loadAndShow fills a primary slot and shows it when it loads; preload fills a secondary slot that
 * isAdReady checks and showAd later displays. Both show paths go through showLoadedAd, either
 * directly or, for a nonzero count target, after a countdown activity returns to onActivityResult.
 * All state is static and shared across calls, including the prefs handle that each entry point
 * reopens from its activity. Daily counters are kept under "precursor" and "nadir" keys built from
 * the current date.
 */
package com.minobex.wallpaper.hdwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class AdHelper {

    private static InterstitialAd facebookInterstitial;
    private static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    private static AdRequest adRequest;
    private static String network;
    public static String unityGameId = "";
    public static String unityPlacementId = "";
    public static String placement;
    /**
     * Selects the slot that showLoadedAd uses: showDeferred sets it true for the primary slot, and
     * showAd sets it false for the secondary slot.
     */
    private static boolean deferredShow;
    private static InterstitialAd facebookInterstitialAlt;
    public static com.google.android.gms.ads.InterstitialAd admobInterstitialAlt;
    public static String unityGameIdAlt = "";
    public static String unityPlacementIdAlt = "";
    /**
     * Raised by each loadAndShow and preload call; isAdReady returns false while it is still 0.
     */
    private static int loadCount;
    private static String errorSuffix;
    private static String emptyString;
    /**
     * The activity of the latest load call, used by listeners for toasts and for Unity shows. A
     * later load replaces it, even while an earlier ad is still loading.
     */
    private static Context uiContext;
    private static Activity currentActivity;
    private static int requestCode;
    /**
     * Set only by showAd. Toasts in isAdReady and showLoadedAd use it, so it is null until showAd
     * has run.
     */
    private static Context appContext;
    private static Activity lastActivity;
    /**
     * Placement suffixes read by the primary and secondary listeners when a callback fires, not
     * when the listener was made. A later load therefore redirects the counts of a pending ad.
     */
    public static String adKey;
    public static String adKeyAlt;
    public static String lastAdKey;
    private static String pendingTag;
    private static String dateSeparator;
    private static SharedPreferences prefs;
    private static String defaultRequestCode;
    private static String facebookNetworkName;
    private static String unityNetwork;
    private static String admobNetwork;
    /**
     * Lowercases the name; the stored names it is compared with are used as they are read.
     */
    public static void setNetwork(String currentNetwork){
        network = currentNetwork.toLowerCase();
    }
    public static void init(Activity activity)
    {
        // facebookNetworkName doubles as the "already initialized" flag, so later calls keep the
        // values read the first time. If the parseInt below throws, the flag is already set, and
        // later calls skip the block.
        if (facebookNetworkName == null) {
            prefs = activity.getSharedPreferences("wondering", Context.MODE_PRIVATE);
            loadCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("enterprise", emptyString);
            defaultRequestCode = prefs.getString("gibraltar", emptyString);
            facebookNetworkName = prefs.getString("icon", emptyString);
            admobNetwork = prefs.getString("dist", emptyString);
            unityNetwork = prefs.getString("retail", emptyString);
            // The request code comes from "equity", falling back to the text of "gibraltar". A
            // value that is not an int throws NumberFormatException to the caller.
            requestCode = Integer.parseInt(prefs.getString("equity",defaultRequestCode ));
            dateSeparator = "-";
        }
    }



    public static long getPrecursorCount(Activity a,String placement)
    {
        // java.sql.Date prints yyyy-mm-dd in the local time zone, so with "-" removed the key is
        // "precursor" + yyyymmdd + placement. Counts therefore restart each local day.
        // dateSeparator is set only by init, so calling this earlier makes replace throw
        // NullPointerException.
        String key="precursor" + (new Date(System.currentTimeMillis())).toString().replace(dateSeparator,emptyString)+placement;
        prefs = a.getSharedPreferences("wondering", Context.MODE_PRIVATE);
        return prefs.getLong(key,0);
    }
    /**
     * Reads the daily count that the click, left-application and Unity finish listeners increase
     * for this placement.
     */
    public static long getNadirCount(Activity a,String placement)
    {

        String key="nadir" + (new Date(System.currentTimeMillis())).toString().replace(dateSeparator,emptyString)+placement;
        prefs = a.getSharedPreferences("wondering", Context.MODE_PRIVATE);
        return prefs.getLong(key,0);
    }

    public static Boolean shouldShow(Activity a,String placement,Long showThreshold,Long showInterval,Long maximumEarlyDismiss)
    {
        prefs = a.getSharedPreferences("wondering", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // This count is not keyed by date, so it keeps growing across days.
        String key="jashan"+placement;
        long currentValue = prefs.getLong(key,0);
        currentValue++;
        editor.putLong(key,currentValue);
        editor.apply();

        prefs = a.getSharedPreferences("wondering", Context.MODE_PRIVATE);
        String hiddenKey="hidden"+placement;
        // A show needs this value to be below maximumEarlyDismiss; with a limit of 0 no show is
        // ever allowed.
        long hidden = prefs.getLong(hiddenKey,0);

        long stepsPastThreshold = currentValue-showThreshold-1;


        // The count is saved before this test, so every call uses up one step, whether or not it
        // shows. Example with showThreshold 2 and showInterval 3: counts 3, 6, 9 … show, because
        // stepsPastThreshold is then 0, 3, 6. Counts 1 and 2 never reach the modulo, since && short-circuits.
        // Past the threshold, a showInterval of 0 throws ArithmeticException. A null argument
        // throws NullPointerException on unboxing.
        if ( currentValue>showThreshold && stepsPastThreshold%showInterval==0 && hidden<maximumEarlyDismiss
        )
        {
            return true;
        }
        else
        {
            return false;
        }

    }

    // Loads the primary interstitial and shows it as soon as it is loaded.
    public static void loadAndShow(String tag, Activity a, Long cap, String placementName
    )
    {
        // The listeners below use the static prefs later, so it is refreshed from this activity
        // first.
        prefs = a.getSharedPreferences("wondering", Context.MODE_PRIVATE);

        try {
            currentActivity = a;
            uiContext = a;
            adKey=placementName;
            lastAdKey=placementName;
            // isAdReady treats any load as enough to pass its loadCount check, including this
            // primary load.
            loadCount++;


            // A null network (setNetwork never called) throws NullPointerException here, which the
            // outer catch logs and may toast.
            if (network.equals(admobNetwork)) {
                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(a);
                admobInterstitial.setAdUnitId(tag);
                adRequest = new AdRequest.Builder().build();
                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        System.out.println(String.valueOf(errorCode) + errorSuffix);
                        // Every toast in this class is gated on the "jennings" flag; with it
                        // false, errors are only printed or logged.
                        if (prefs.getBoolean("jennings", false)) {
                            Toast.makeText(uiContext, String.valueOf(errorCode) + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Both counters go into one editor and are applied together. The first is
                        // keyed by adKey, and the second by whatever string is stored under
                        // "encrypted", so every placement also adds to one shared daily total.
                        SharedPreferences.Editor editor = prefs.edit();
                        String dateSt=(new Date(System.currentTimeMillis())).toString();
                        String dayKey="nadir" + dateSt.replace(dateSeparator,emptyString)+ adKey;
                        long dayStats=prefs.getLong(dayKey, 0);
                        dayStats++;
                        editor.putLong(dayKey, dayStats);

                        String encKey=prefs.getString( "encrypted", emptyString);
                        String key= "nadir" + dateSt.replace(dateSeparator,emptyString)+encKey;
                        long statsData=prefs.getLong(key,0);
                        statsData++;
                        editor.putLong(key, statsData);
                        editor.apply();
                        // Reopens prefs from currentActivity, which may by now be a different
                        // activity from the one that started this load.
                        prefs = currentActivity.getSharedPreferences("wondering", Context.MODE_PRIVATE);


                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLoaded() {
                        if (admobInterstitial != null) {

                            // cap becomes showDeferred's countTarget: 0 shows at once, and any
                            // other value starts the countdown screen first. Unboxing a null cap
                            // throws here, inside the SDK callback rather than this method's try.
                            AdHelper.showDeferred(currentActivity,cap,placementName);
                        }
                    }
                });
                admobInterstitial.loadAd(adRequest);
            } else if (network.equals(facebookNetworkName)) {
                facebookInterstitial = new InterstitialAd(a, tag );

                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("jennings", false)) {
                            Toast.makeText(uiContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookInterstitial != null) {
                            // Unlike the AdMob path, the Facebook ad is shown directly. No
                            // precursor count is kept, no countdown runs, and cap is not used.
                            facebookInterstitial.show();
                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String dateSt=(new Date(System.currentTimeMillis())).toString();
                        String dayKey="nadir" + dateSt.replace(dateSeparator,emptyString)+ adKey;
                        long dayStats=prefs.getLong(dayKey, 0);
                        dayStats++;
                        editor.putLong
                                (dayKey, dayStats);

                        String encKey=prefs.getString( "encrypted", emptyString);
                        String key= "nadir" + dateSt.replace(dateSeparator,emptyString)+encKey;
                        long statsData=prefs.getLong(key,0);
                        statsData++;
                        editor.putLong(key, statsData);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("wondering", Context.MODE_PRIVATE);


                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                facebookInterstitial.loadAd();

            } else if (network.equals(unityNetwork)) {
                // Unity tag format: "<gameId>#<placementId>"
                String[] ids = tag.split("#");
                unityGameId = "";
                unityPlacementId = "";
                // Exactly one "#" is required, so "g#p" yields two ids; "g" or "g#p#x" falls
                // through to the toast branch.
                if (ids.length == 2) {
                    unityGameId = ids[0];
                    unityPlacementId = ids[1];
                    // An already ready placement is shown at once without initializing. Otherwise
                    // the listener shows it when Unity reports that same placement ready.
                    if (!UnityAds.isReady(unityPlacementId)) {

                        UnityAds.initialize(a,unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                if (placementId.equals(unityPlacementId)) {
                                    UnityAds.show(currentActivity, unityPlacementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // Completed and errored plays both add to the nadir counters;
                                // skipped plays add nothing.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateSt=(new Date(System.currentTimeMillis())).toString();
                                    String dayKey="nadir" + dateSt.replace(dateSeparator,emptyString)+ adKey;
                                    long dayStats=prefs.getLong(dayKey, 0);
                                    dayStats++;
                                    editor.putLong
                                            (dayKey, dayStats);

                                    String encKey=prefs.getString( "encrypted", emptyString);
                                    String key= "nadir" + dateSt.replace(dateSeparator,emptyString)+encKey;
                                    long statsData=prefs.getLong(key,0);
                                    statsData++;
                                    editor.putLong(key, statsData);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("wondering", Context.MODE_PRIVATE);


                                } else if (result == UnityAds.FinishState.SKIPPED) {

                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateSt=(new Date(System.currentTimeMillis())).toString();
                                    String dayKey="nadir" + dateSt.replace(dateSeparator,emptyString)+ adKey;
                                    long dayStats=prefs.getLong(dayKey, 0);
                                    dayStats++;
                                    editor.putLong
                                            (dayKey, dayStats);

                                    String encKey=prefs.getString( "encrypted", emptyString);
                                    String key= "nadir" + dateSt.replace(dateSeparator,emptyString)+encKey;
                                    long statsData=prefs.getLong(key,0);
                                    statsData++;
                                    editor.putLong(key, statsData);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("wondering", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("jennings", false)) {
                                    Toast.makeText(uiContext, message, Toast.LENGTH_LONG).show();
                                }
                            }


                        },prefs.getBoolean("jennings",false));
                    } else {
                        UnityAds.show(currentActivity, unityPlacementId);
                    }

                } else {
                    // A Unity tag that does not split into exactly two parts, or (below) an unknown
                    // network: the "ipods" string is toasted, and only when "jennings" is true.
                    if (prefs.getBoolean("jennings", false)) {
                        String networkErrorText = prefs.getString("ipods", emptyString);
                        Toast.makeText(uiContext, networkErrorText, Toast.LENGTH_LONG).show();
                    }
                }

            } else if (prefs.getBoolean("jennings", false)) {
                Toast.makeText(uiContext, prefs.getString("ipods", emptyString), Toast.LENGTH_LONG).show();
            }
        }
    catch (Exception ex) {
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("jennings", false)) {
                Toast.makeText(uiContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    // Loads the secondary interstitial without showing it.
    public static void preload(String tag, Activity a, String placement)
    {
        // Mirrors loadAndShow but fills the secondary slots. Their onAdLoaded and onUnityAdsReady
        // handlers are empty, so nothing is shown until showAd is called.
        prefs = a.getSharedPreferences("wondering", Context.MODE_PRIVATE);
        try {


            currentActivity = a;
            uiContext = a;
            // lastAdKey is overwritten by both load methods, so it holds the placement of
            // whichever ran last.
            adKeyAlt = placement;
            lastAdKey = placement;
            loadCount++;



                if (network.equals(admobNetwork)) {
                    admobInterstitialAlt = new com.google.android.gms.ads.InterstitialAd(a);
                    admobInterstitialAlt.setAdUnitId(tag);
                    adRequest = new AdRequest.Builder().build();
                    admobInterstitialAlt.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {

                            // Failures on this path are logged under the "collisions" tag with
                            // errorSuffix appended.
                            Log.e("collisions", String.valueOf(errorCode) + errorSuffix);
                            if (prefs.getBoolean("jennings", false)) {
                                Toast.makeText(uiContext, String.valueOf(errorCode) + errorSuffix, Toast.LENGTH_LONG).show();
                            }

                        }

                        @Override
                        public void onAdLeftApplication() {
                            SharedPreferences.Editor editor = prefs.edit();
                            String dateSt=(new Date(System.currentTimeMillis())).toString();
                            String dayKey="nadir" + dateSt.replace(dateSeparator,emptyString)+ adKeyAlt;
                            long dayStats=prefs.getLong(dayKey, 0);
                            dayStats++;
                            editor.putLong(dayKey, dayStats);

                            String encKey=prefs.getString( "encrypted", emptyString);
                            String key= "nadir" + dateSt.replace(dateSeparator,emptyString)+encKey;
                            long statsData=prefs.getLong(key,0);
                            statsData++;
                            editor.putLong(key, statsData);
                            editor.apply();
                            prefs = currentActivity.getSharedPreferences("wondering", Context.MODE_PRIVATE);


                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdLoaded() {

                        }
                    });
                    admobInterstitialAlt.loadAd(adRequest);
                } else if (network.equals(facebookNetworkName)) {
                    facebookInterstitialAlt = new InterstitialAd(a, tag);

                    facebookInterstitialAlt.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.e("collisions", adError.getErrorMessage() + errorSuffix);
                            if (prefs.getBoolean("jennings", false)) {
                                Toast.makeText(uiContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            SharedPreferences.Editor editor = prefs.edit();
                            String dateSt=(new Date(System.currentTimeMillis())).toString();
                            // Clicks on the secondary ad count under adKeyAlt, so the two slots
                            // keep separate daily totals per placement.
                            String dayKey="nadir" + dateSt.replace(dateSeparator,emptyString)+ adKeyAlt;
                            long dayStats=prefs.getLong(dayKey, 0);
                            dayStats++;
                            editor.putLong(dayKey, dayStats);

                            String encKey=prefs.getString( "encrypted", emptyString);
                            String key= "nadir" + dateSt.replace(dateSeparator,emptyString)+encKey;
                            long statsData=prefs.getLong(key,0);
                            statsData++;
                            editor.putLong(key, statsData);
                            editor.apply();
                            prefs = currentActivity.getSharedPreferences("wondering", Context.MODE_PRIVATE);

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });

                    facebookInterstitialAlt.loadAd();

                } else if (network.equals(unityNetwork)) {
                    // Unity tag format: "<gameId>#<placementId>"
                    String[] ids = tag.split("#");
                    unityGameIdAlt = "";
                    unityPlacementIdAlt = "";
                    // A tag without exactly two parts leaves both ids blank and, unlike
                    // loadAndShow, shows no toast. isAdReady then asks Unity about a blank
                    // placement.
                    if (ids.length == 2) {
                        unityGameIdAlt = ids[0];
                        unityPlacementIdAlt = ids[1];
                        // If the placement is already ready, this branch does nothing more;
                        // readiness is checked later by isAdReady.
                        if (!UnityAds.isReady(unityPlacementIdAlt)) {
                            UnityAds.initialize(a,unityGameIdAlt, new IUnityAdsListener() {
                                @Override
                                public void onUnityAdsReady(String placementId) {

                                }

                                @Override
                                public void onUnityAdsStart(String placementId) {

                                }

                                @Override
                                public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                    if (result == UnityAds.FinishState.COMPLETED) {
                                        SharedPreferences.Editor editor = prefs.edit();
                                        String dateSt=(new Date(System.currentTimeMillis())).toString();
                                        String dayKey="nadir" + dateSt.replace(dateSeparator,emptyString)+ adKeyAlt;
                                        long dayStats=prefs.getLong(dayKey, 0);
                                        dayStats++;
                                        editor.putLong
                                                (dayKey, dayStats);

                                        String encKey=prefs.getString( "encrypted", emptyString);
                                        String key= "nadir" + dateSt.replace(dateSeparator,emptyString)+encKey;
                                        long statsData=prefs.getLong(key,0);
                                        statsData++;
                                        editor.putLong(key, statsData);
                                        editor.apply();
                                        prefs = currentActivity.getSharedPreferences("wondering", Context.MODE_PRIVATE);


                                    } else if (result == UnityAds.FinishState.SKIPPED) {

                                    } else if (result == UnityAds.FinishState.ERROR) {
                                        SharedPreferences.Editor editor = prefs.edit();
                                        String dateSt=(new Date(System.currentTimeMillis())).toString();
                                        String dayKey="nadir" + dateSt.replace(dateSeparator,emptyString)+ adKeyAlt;
                                        long dayStats=prefs.getLong(dayKey, 0);
                                        dayStats++;
                                        editor.putLong
                                                (dayKey, dayStats);

                                        String encKey=prefs.getString( "encrypted", emptyString);
                                        String key= "nadir" + dateSt.replace(dateSeparator,emptyString)+encKey;
                                        long statsData=prefs.getLong(key,0);
                                        statsData++;
                                        editor.putLong(key, statsData);
                                        editor.apply();
                                        prefs = currentActivity.getSharedPreferences("wondering", Context.MODE_PRIVATE);

                                    }
                                }

                                @Override
                                public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                    System.out.println(message);
                                    if (prefs.getBoolean("jennings", false)) {
                                        Toast.makeText(uiContext, message, Toast.LENGTH_LONG).show();
                                    }
                                }


                            }, prefs.getBoolean("jennings", false));
                        }

                    }


                } else {
                    if (prefs.getBoolean("jennings", false)) {
                        // Reads the same "wondering" file through uiContext instead of the static
                        // prefs.
                        SharedPreferences preferences = uiContext.getSharedPreferences("wondering", Context.MODE_PRIVATE);

                        String networkErrorText = preferences.getString("ipods", emptyString);
                        Toast.makeText(uiContext, networkErrorText, Toast.LENGTH_LONG).show();
                    }
                }
            }
            catch (Exception ex) {
                System.out.println(ex.getMessage());
                Log.e("collisions", ex.getMessage() + errorSuffix);
                if (prefs.getBoolean("jennings", false)) {
                    Toast.makeText(uiContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

        }

    // True when the secondary interstitial is loaded for the activity that requested it.
    public static boolean isAdReady(Activity a){
        // A null currentActivity (no load yet) or a null activity skips every check and reaches
        // the final return false.
        if (currentActivity==null) {

        }else
        if (a==null) {

        }else {
            prefs = a.getSharedPreferences("wondering", Context.MODE_PRIVATE);
            // Readiness is tied to the activity class that made the latest load or preload. Asking
            // from a different class, or after a load from another class, returns false.
            if (!currentActivity.getLocalClassName().equals(a.getLocalClassName())) {
                return false;
            }
            try {
                if (loadCount==0){
                    return false;
                }
                if (network.equals(admobNetwork)) {
                     if (admobInterstitialAlt==null) {
                         return false;
                     }
                     else {
                         // Only the secondary slot is checked; a loaded primary ad does not count.
                         return admobInterstitialAlt.isLoaded();
                     }


                } else if (network.equals(facebookNetworkName)) {
                    if (facebookInterstitialAlt==null) {
                        return false;
                    }
                    else {
                        return facebookInterstitialAlt.isAdLoaded();
                    }

                }
                else if (network.equals(unityNetwork)) {
                    // Asks Unity about the placement id saved by the last preload.
                    return UnityAds.isReady(unityPlacementIdAlt);
                }
                else
                {
                    if (prefs.getBoolean("jennings", false)) {
                        String networkErrorText = prefs.getString("ipods", emptyString);
                        // appContext is set only by showAd, so before then this toast is given a
                        // null context.
                        Toast.makeText(appContext, networkErrorText, Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception ex) {
                Log.e("collisions", ex.getMessage() + errorSuffix);
                if (prefs.getBoolean("jennings", false)) {
                    Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
        // Reached for null arguments, an unknown network and any caught exception.
        return false;
    }







    // Shows the secondary interstitial, after the countdown screen when countTarget is not 0.
    public static void showAd(Activity activity, long countTarget, String placement)
    {
        prefs = activity.getSharedPreferences("wondering", Context.MODE_PRIVATE);
        // false makes the later showLoadedAd use the secondary slot.
        deferredShow =false;
        try {

            lastActivity=activity;
            appContext=lastActivity.getApplicationContext();
            // A null currentActivity throws NullPointerException here, which the catch below logs.
            // A show from a different activity class than the last load is refused and may toast
            // the "deadly" string.
            if (!currentActivity.getLocalClassName().equals(lastActivity.getLocalClassName())){
                if (prefs.getBoolean("jennings",false)) {
                    Toast.makeText(appContext, prefs.getString("deadly",emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }
            AdHelper.placement=placement;

            SharedPreferences.Editor editor = prefs.edit();
            String dateSt=(new Date(System.currentTimeMillis())).toString();
            // The precursor counts are raised before the show, whether or not an ad is actually
            // loaded.
            String dayKey="precursor" + dateSt.replace(dateSeparator,emptyString)+ placement;
            long dayStats=prefs.getLong(dayKey, 0);
            dayStats++;
            editor.putLong
                    (dayKey, dayStats);

            String encKey=prefs.getString( "encrypted", emptyString);
            String key= "precursor" + dateSt.replace(dateSeparator,emptyString)+encKey;
            long statsData=prefs.getLong(key,0);
            statsData++;
            editor.putLong(key, statsData);
            editor.apply();
            prefs = activity.getSharedPreferences("wondering", Context.MODE_PRIVATE);

            // A nonzero countTarget starts the countdown activity with it in "prudential".
            // showLoadedAd then runs only when onActivityResult receives requestCode with
            // RESULT_OK. 0 shows the ad immediately.
            if (countTarget!=0) {

                Intent currentIntent = new Intent(appContext, francais.class);

                currentIntent.putExtra("prudential", countTarget);
                currentIntent.putExtra("gafur", prefs.getString("gafur", emptyString));
                lastActivity.startActivityForResult(currentIntent, requestCode);
            }
            else {
                showLoadedAd();

            }

        }
        catch (Exception ex)
        {

            Log.e("collisions", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("jennings", false))
            {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    // Shows the primary interstitial once it has loaded.
    public static void showDeferred(Activity activity, long countTarget, String placement)
    {
        // Called from the AdMob primary onAdLoaded, and also public.
        prefs = activity.getSharedPreferences("wondering", Context.MODE_PRIVATE);

        // true makes the later showLoadedAd use the primary slot.
        deferredShow=true;
        try {

            AdHelper.placement=placement;

            SharedPreferences.Editor editor = prefs.edit();
            String dateSt=(new Date(System.currentTimeMillis())).toString();
            String dayKey="precursor" + dateSt.replace(dateSeparator,emptyString)+ placement;
            long dayStats=prefs.getLong(dayKey, 0);
            dayStats++;
            editor.putLong
                    (dayKey, dayStats);

            String encKey=prefs.getString( "encrypted", emptyString);
            String key= "precursor" + dateSt.replace(dateSeparator,emptyString)+encKey;
            long statsData=prefs.getLong(key,0);
            statsData++;
            editor.putLong(key, statsData);
            editor.apply();
            prefs = activity.getSharedPreferences("wondering", Context.MODE_PRIVATE);

            if (countTarget!=0) {
                // Before the countdown, the "abhiraj" string is copied into "bookmark";
                // showLoadedAd later overwrites it with "gandira".
                prefs.edit().putString("bookmark", prefs.getString("abhiraj",emptyString)).apply();

                // Uses the context and activity of the last load, not the activity passed in. The
                // countdown therefore opens over the activity that requested the ad.
                Intent currentIntent = new Intent(uiContext,francais.class  );

                currentIntent.putExtra("prudential", countTarget);
                currentIntent.putExtra("gafur", prefs.getString("gafur", emptyString));
                currentActivity.startActivityForResult(currentIntent, requestCode);
            }
            else {
                showLoadedAd();

            }

        }
        catch (Exception ex)
        {



            // Unlike showAd, failures here are not logged; at most they are toasted.
            if (prefs.getBoolean("jennings", false))
            {
                Toast.makeText(uiContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }




        }

    }



    /**
     * Null network means nothing was ever set, so nothing is torn down.
     */
    public static void destroyAds(Activity a){
        try {
            if (network != null) {

                if (network.equals(admobNetwork)) {
                    if (admobInterstitialAlt != null) {
                        // AdMob slots are only released by nulling them, so later isAdReady calls
                        // return false for AdMob.
                        admobInterstitialAlt = null;
                    }

                    if (admobInterstitial != null)
                    {
                        admobInterstitial=null;
                    }

                } else if (network.equals(facebookNetworkName)) {

                    if (facebookInterstitialAlt != null) {
                        // Facebook ads are destroyed but the references stay set, and Unity slots
                        // are left untouched.
                        facebookInterstitialAlt.destroy();
                    }
                    if (facebookInterstitial != null)
                    {
                        facebookInterstitial.destroy();
                    }
                } else if (network.equals(unityNetwork)) {

                } else
                {
                    if (prefs.getBoolean("jennings", false)) {
                        String networkErrorText = prefs.getString("ipods", emptyString);
                        Toast.makeText(a, networkErrorText, Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {

            Log.e("collisions", ex.getMessage());
            if (prefs.getBoolean("jennings", false)) {
                Toast.makeText(a, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    // Shows the pending ad when the countdown screen returns successfully.
    static void onActivityResult(int request, int  result, Intent data) {

        // Any other request code or result is ignored, so a cancelled countdown shows no ad.
        if (request == requestCode && result== Activity.RESULT_OK) {
            showLoadedAd();

        }

    }
    static void showLoadedAd()
    {
        try {
            // "bookmark" is set to the "gandira" string just before each show call below, but only
            // when a show is attempted.
            String bm=prefs.getString("gandira",emptyString);

            if (network.equals(admobNetwork)) {
                if (deferredShow) {
                    if (admobInterstitial != null) {
                        prefs.edit().putString("bookmark",bm).apply();

                        admobInterstitial.show();
                    }
                } else {
                    if (admobInterstitialAlt != null) {
                        prefs.edit().putString("bookmark",bm).apply();

                        admobInterstitialAlt.show();
                    }
                }

            } else if (network.equals(facebookNetworkName)) {
                if (deferredShow) {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("bookmark",bm).apply();

                        facebookInterstitial.show();
                    }
                } else {
                    if (facebookInterstitialAlt != null) {
                        prefs.edit().putString("bookmark",bm).apply();

                        facebookInterstitialAlt.show();
                    }
                }
            } else if (network.equals(unityNetwork)) {
                if (deferredShow) {
                    prefs.edit().putString("bookmark",bm).apply();
                    // Unity shows are requested without a readiness check, using the ids saved by
                    // the last loadAndShow or preload.
                    UnityAds.show(currentActivity, unityPlacementId);
                } else {
                    prefs.edit().putString("bookmark",bm).apply();
                    UnityAds.show(currentActivity, unityPlacementIdAlt);
                }

            } else
            {
                // Unknown network: the "ipods" text is toasted through appContext.
                if (prefs.getBoolean("jennings", false)) {
                    String networkErrorText = prefs.getString("ipods", emptyString);
                    Toast.makeText(appContext, networkErrorText, Toast.LENGTH_LONG).show();
                }
            }

        }
        catch (Exception ex)
        {

            // Exceptions, such as a null network before setNetwork, end here and are not rethrown.
            Log.e("collisions", ex.getMessage());
            if (prefs.getBoolean("jennings", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }




}
