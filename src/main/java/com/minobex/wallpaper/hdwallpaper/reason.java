package com.minobex.wallpaper.hdwallpaper;

/**
 * What Gson reads from the "samarth" JSON: jagadish41 holds the AdConfig text.
 */
public class reason {
    String jagadish41;
}
