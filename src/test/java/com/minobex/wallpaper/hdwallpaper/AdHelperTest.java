/*
 * Exercises AdHelper against a tactical screen opened with "purple" false, so each test does its
 * own loading through the Google, Facebook or Unity classes, whose loads succeed at once when
 * given an id. Counters and settings are read back from the "wondering" preferences through Host.
 */
package com.minobex.wallpaper.hdwallpaper;

import static com.minobex.wallpaper.hdwallpaper.Host.dayKey;
import static com.minobex.wallpaper.hdwallpaper.Host.open;
import static com.minobex.wallpaper.hdwallpaper.Host.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    @Test
    public void dailyCountsAreKeptPerDayAndPlacement() {
        tactical host = open(false);
        // Yesterday's count of 7 for "p" must not carry over, so today's count goes from 0 to 1.
        prefs().edit().putLong(dayKey("precursor", 1, "p"), 7).commit();
        AdHelper.setNetwork("admob");
        AdHelper.preload("unit", host, "p");
        AdHelper.showAd(host, 0, "p");
        // The click, which the listener receives as leaving the app, is what this test relies on
        // for the nadir count.
        InterstitialAd.clickShownAd();
        assertEquals(1, AdHelper.getPrecursorCount(host, "p"));
        assertEquals(1, AdHelper.getNadirCount(host, "p"));
        assertEquals(0, AdHelper.getPrecursorCount(host, "q"));
    }

    @Test
    public void preloadedAdIsShownOnceAfterTheCountdown() {
        tactical host = open(false);
        prefs().edit().putString("gandira", "ad shown").commit();
        AdHelper.setNetwork("admob");
        AdHelper.preload("unit", host, "p");
        assertTrue(AdHelper.isAdReady(host));

        // A delay of 2 starts the countdown for a result with "prudential" set to 2 instead of
        // showing the ad, and "bookmark" stays empty until the reply arrives.
        AdHelper.showAd(host, 2, "p");
        IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(2, started.intent.getLongExtra("prudential", 0));
        assertEquals("", prefs().getString("bookmark", null));
        // The RESULT_OK reply shows the ad and "bookmark" takes the "gandira" text; show consumes
        // the load, so nothing is ready afterwards.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("ad shown", prefs().getString("bookmark", null));
        assertFalse(AdHelper.isAdReady(host));
    }

    @Test
    public void anotherActivityGetsNoAd() {
        tactical host = open(false);
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        AdHelper.setNetwork("admob");
        AdHelper.preload("unit", host, "p");
        // An ad preloaded for host is not ready for another activity, and showing there starts
        // nothing, counts nothing and leaves host's ad ready.
        assertFalse(AdHelper.isAdReady(other));

        AdHelper.showAd(other, 2, "p");
        assertNull(shadowOf(other).getNextStartedActivityForResult());
        assertEquals(0, AdHelper.getPrecursorCount(host, "p"));
        assertTrue(AdHelper.isAdReady(host));
    }

    @Test
    public void destroyAdsReleasesThePreloadedAd() {
        tactical host = open(false);
        AdHelper.setNetwork("facebook");
        AdHelper.preload("placement", host, "p");
        assertTrue(AdHelper.isAdReady(host));
        AdHelper.destroyAds(host);
        assertFalse(AdHelper.isAdReady(host));
    }

    @Test
    public void primaryAdIsShownOnFacebookAndUnityEvenWhenReadyOrWhileTheSecondaryIsChecked() {
        tactical host = open(false);
        AdHelper.setNetwork("Facebook");
        AdHelper.loadAndShow("placement", host, 0L, "fb");
        com.facebook.ads.InterstitialAd.clickShownAd();
        assertEquals(1, AdHelper.getNadirCount(host, "fb"));

        AdHelper.setNetwork("unity");
        AdHelper.loadAndShow("game#video", host, 0L, "un");
        // A readiness check made while the Unity placement is not yet ready must not drop the
        // pending show; idling delivers the ready event, and then the ad shows and is counted.
        AdHelper.isAdReady(host);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AdHelper.getNadirCount(host, "un"));
        AdHelper.loadAndShow("game#video", host, 0L, "un");
        assertEquals(2, AdHelper.getNadirCount(host, "un"));
    }

    @Test
    public void shouldShowStepsPastTheThresholdByTheIntervalUntilTheHiddenLimit() {
        tactical host = open(false);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            shown.append(AdHelper.shouldShow(host, "s", 1L, 3L, 1L) ? 'Y' : 'n');
        }
        // Calls 2 and 5 show: the first call past a threshold of 1, then every third call after
        // it.
        assertEquals("nYnnYnn", shown.toString());

        // With "hiddens" at 1, call 8 does not show, although the interval would allow it.
        prefs().edit().putLong("hiddens", 1).commit();
        assertFalse(AdHelper.shouldShow(host, "s", 1L, 3L, 1L));
    }

    @Test
    public void loadErrorsAndAnUnknownNetworkAreToastedOnlyInDebug() {
        tactical host = open(false);
        // The toast text is taken from "ipods"; while "jennings" is not set true, the unknown
        // network toasts nothing.
        prefs().edit().putString("ipods", "unknown network").commit();
        AdHelper.setNetwork("nowhere");
        AdHelper.loadAndShow("unit", host, 0L, "p");
        assertEquals(0, ShadowToast.shownToastCount());

        prefs().edit().putBoolean("jennings", true).commit();
        AdHelper.loadAndShow("unit", host, 0L, "p");
        assertEquals("unknown network", ShadowToast.getTextOfLatestToast());
        AdHelper.setNetwork("admob");
        // An empty ad unit id makes the Google load fail with code 1, and the toast shows that
        // code.
        AdHelper.loadAndShow("", host, 0L, "p");
        assertEquals("1", ShadowToast.getTextOfLatestToast());
    }
}
