package com.minobex.wallpaper.hdwallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.sql.Date;

/** Opens tactical as Android does, and reads the settings file it uses. */
final class Host {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("wondering", Context.MODE_PRIVATE);
    }

    /** A daily counter's key, as AdHelper writes it, for the day that is daysAgo before today. */
    static String dayKey(String counter, int daysAgo, String placement) {
        long day = System.currentTimeMillis() - daysAgo * 86_400_000L;
        return counter + new Date(day).toString().replace("-", "") + placement;
    }

    /** Opens the screen; with ads false, "purple" is off, so AdHelper is set up but loads nothing. */
    static tactical open(boolean ads) {
        if (!ads) {
            prefs().edit().putBoolean("purple", false).commit();
        }
        return Robolectric.buildActivity(tactical.class).setup().get();
    }
}
