/*
 * Checks the first state: nothing is ready before any load, and a preloaded Unity ad counts for
 * its own placement once shown.
 */
package com.minobex.wallpaper.hdwallpaper;

import static com.minobex.wallpaper.hdwallpaper.Host.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs alone in its own JVM: AdHelper has loaded nothing and Unity is not initialized yet. */
@RunWith(RobolectricTestRunner.class)
public class AdHelperFreshTest {

    @Test
    public void nothingIsReadyBeforeALoadAndAPreloadedUnityAdCountsForItsPlacement() {
        tactical host = open(false);
        assertFalse(AdHelper.isAdReady(host));

        AdHelper.setNetwork("unity");
        AdHelper.preload("game#rewardedVideo", host, "pre");
        // UnityAds marks placements ready in a task posted to the main looper, so idling runs that
        // task before the readiness check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdHelper.isAdReady(host));
        AdHelper.showAd(host, 0, "pre");
        // With a delay of 0 the ad shows at once and counts for "pre" in both counters with no
        // click, since UnityAds finishes a shown ad immediately.
        assertEquals(1, AdHelper.getPrecursorCount(host, "pre"));
        assertEquals(1, AdHelper.getNadirCount(host, "pre"));
    }
}
