// Stand-in for Facebook Audience Network, which no reachable registry serves in this version: not the real SDK.
package com.facebook.ads;

/** An ad that a listener's events are about. */
public interface Ad {
}
