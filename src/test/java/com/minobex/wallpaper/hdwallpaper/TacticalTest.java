/*
 * Drives the tactical screen through Robolectric: its shipped titles, captions and background,
 * closing, store links, sharing, and the ad gate that may start the francais countdown for a
 * result when the screen opens. Expected text is read back from the "wondering" preferences rather
 * than written out. The ad tests follow one path: open, countdown, reply, the Google ad shown,
 * then the click counted.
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
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TacticalTest {

    /**
     * Title views and their preference keys are paired by index; luther pairs with "advancing",
     * which must therefore hold "More apps".
     */
    private static final int[] TITLES = {R.id.luther, R.id.respondent, R.id.mouth, R.id.clarion,
            R.id.ambarish, R.id.paragon, R.id.declined, R.id.sophie, R.id.inakanta};
    private static final String[] TITLE_KEYS = {"advancing", "outer", "submits", "shantanu", "abhidi",
            "vaginas", "tapped", "baths", "alex"};
    /**
     * Card views, their caption views and the preference keys of their store ids are all paired by
     * index; each card's web link is "seiko" followed by its id.
     */
    private static final int[] CARDS = {R.id.travis, R.id.aloke, R.id.embraced, R.id.mclean, R.id.atoms,
            R.id.favorites, R.id.myth, R.id.spike};
    private static final int[] CAPTIONS = {R.id.says, R.id.portugal, R.id.descriptor, R.id.sion,
            R.id.handful, R.id.visionary, R.id.downhill, R.id.sridatta};
    private static final String[] CARD_KEYS = {"agendra", "montserrat", "straight", "hearts",
            "presenting", "dawn", "lira", "arjun"};

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithShippedTitlesCaptionsBlackBackgroundAndBookmark() {
        // "saroj" is set before opening to check that the screen copies it into "bookmark".
        prefs().edit().putString("saroj", "home").commit();
        tactical a = open(false);
        assertEquals("More apps", text(a, R.id.luther));
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(prefs().getString(TITLE_KEYS[i], null), text(a, TITLES[i]));
        }
        for (int caption : CAPTIONS) {
            assertEquals("Open in store", text(a, caption));
        }
        assertEquals(Color.BLACK, ((ColorDrawable) a.findViewById(R.id.mainLL).getBackground()).getColor());
        assertEquals("home", prefs().getString("bookmark", null));
    }

    @Test
    public void closesFromTheButtonAndFromTheLayoutsOnClick() {
        tactical a = open(false);
        a.findViewById(R.id.locking).performClick();
        assertTrue(a.isFinishing());

        tactical b = open(false);
        // A separately inflated drawing layout, never attached to b, still finishes b when its
        // button is clicked.
        b.getLayoutInflater().inflate(R.layout.drawing, null).findViewById(R.id.locking).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void cardOpensItsAppInTheInstalledStoreApp() {
        tactical a = open(false);
        // This is the market link a card opens in the store app; registering a resolver for it
        // makes the store app look installed, so the intent is aimed at that package.
        Uri link = Uri.parse("market://details?id=" + prefs().getString("agendra", null));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.android.vending.Details";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link), store);

        a.findViewById(R.id.travis).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(link, started.getData());
        assertEquals("com.android.vending", started.getComponent().getPackageName());
    }

    @Test
    public void eachCardOpensItsOwnStorePageWithoutTheStoreApp() {
        tactical a = open(false);
        for (int i = 0; i < CARDS.length; i++) {
            a.findViewById(CARDS[i]).performClick();
            Intent started = shadowOf(a).getNextStartedActivity();
            // With no resolver, each card's intent opens the web link, "seiko" plus its own store
            // id, and names no component.
            assertEquals(Uri.parse(prefs().getString("seiko", null) + prefs().getString(CARD_KEYS[i], null)),
                    started.getData());
            assertNull(started.getComponent());
        }
    }

    @Test
    public void shareSendsTheStoreLinkOfThisApp() {
        tactical a = open(false);
        shadowOf(a).clickMenuItem(R.id.action_share);
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(prefs().getString("seiko", null) + "com.minobex.wallpaper.hdwallpaper",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void openingLoadsTheAdmobAdAndCountsItsShow() {
        // Opening with ads on starts the francais countdown for a result and raises today's
        // precursor count for "moreapps" to 1 at once.
        tactical a = open(true);
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(francais.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, AdHelper.getPrecursorCount(a, "moreapps"));
    }

    @Test
    public void gateStopsAtTheDailyLimitsWithSaturationWithoutPurpleAndWithoutAConfig() {
        // Each blocker is set alone, tried and then removed: 5 precursor or 5 nadir for "moreapps"
        // today, or "saturation" at 1. After these come "purple" off and an empty "samarth".
        String[] blocking = {dayKey("precursor", 0, "moreapps"), dayKey("nadir", 0, "moreapps"), "saturation"};
        long[] values = {5, 5, 1};
        for (int i = 0; i < blocking.length; i++) {
            prefs().edit().putLong(blocking[i], values[i]).commit();
            assertNull(blocking[i], shadowOf(open(true)).getNextStartedActivityForResult());
            prefs().edit().remove(blocking[i]).commit();
        }
        assertNull(shadowOf(open(false)).getNextStartedActivityForResult());
        // An empty "samarth" gives no config to read, so no countdown starts even with ads on.
        prefs().edit().putString("samarth", "").commit();
        assertNull(shadowOf(open(true)).getNextStartedActivityForResult());
    }

    @Test
    public void countdownReturnsOkAndTheAdmobAdIsShownThenClicked() {
        prefs().edit().putString("gandira", "ad shown").commit();
        tactical a = open(true);
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // The countdown is built from the very intent the screen sent, so its "gafur" label and
        // its "prudential" count of 3 come from the screen.
        francais countdown = Robolectric.buildActivity(francais.class, started.intent).setup().get();
        assertEquals("Ad starts in", text(countdown, R.id.label));
        assertEquals("3", text(countdown, R.id.count));

        // Each tick posts the next one a second later. After 2 s the count is 3 - 2 = 1 and the
        // activity is still open; the third second brings it to 0, which finishes with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1", text(countdown, R.id.count));
        assertFalse(countdown.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(countdown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countdown).getResultCode());

        // Passing RESULT_OK back to the screen shows the preloaded Google ad and copies "gandira"
        // into "bookmark"; the click then sets the nadir count to 1.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("ad shown", prefs().getString("bookmark", null));
        InterstitialAd.clickShownAd();
        assertEquals(1, AdHelper.getNadirCount(a, "moreapps"));
    }

    @Test
    public void backDuringTheCountdownShowsNoAd() {
        prefs().edit().putString("gandira", "ad shown").commit();
        tactical a = open(true);
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        francais countdown = Robolectric.buildActivity(francais.class, started.intent).setup().get();
        // Back before any tick finishes the countdown without setting a result, so the result
        // stays RESULT_CANCELED.
        countdown.onBackPressed();
        assertTrue(countdown.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(countdown).getResultCode());

        // On RESULT_CANCELED no ad is shown, and "bookmark" keeps the empty value it got when the
        // countdown started.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("", prefs().getString("bookmark", null));
    }
}
