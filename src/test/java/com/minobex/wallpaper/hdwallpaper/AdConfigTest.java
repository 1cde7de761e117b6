/*
 * Checks that AdConfig reads eight comma-separated fields, and that any text it rejects leaves
 * every field zero or empty.
 */
package com.minobex.wallpaper.hdwallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdConfigTest {

    private static String fields(AdConfig c) {
        return c.seed + "," + c.threshold + "," + c.modulus + "," + c.cap + "," + c.frequency + ","
                + c.limit + "," + c.network + "," + c.placement;
    }

    @Test
    public void validTextIsReadInOrderWithFrequencyClampedAndNetworkLowercased() {
        // Values are trimmed, a frequency of 0 becomes 1, the network is lowercased and a ninth
        // value is ignored.
        AdConfig c = new AdConfig("3, 2,5,10,0,4, AdMob,home ,extra");
        assertEquals("3,2,5,10,1,4,admob,home", fields(c));
    }

    @Test
    public void rejectedTextGivesZerosAndEmptyStrings() {
        // Each text breaks one rule: only seven values, a non-number as seed, threshold or
        // modulus, a blank cap, or an empty frequency.
        String[] rejected = {
                "3,2,5,10,1,4,admob",
                "x,2,5,10,1,4,admob,home",
                "3,x,5,10,1,4,admob,home",
                "3,2,x,10,1,4,admob,home",
                "3,2,5, ,1,4,admob,home",
                "3,2,5,10,,4,admob,home",
        };
        for (String text : rejected) {
            assertEquals(text, "0,0,0,0,0,0,,", fields(new AdConfig(text)));
        }
    }
}
