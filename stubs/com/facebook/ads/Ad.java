// Stand-in for the Audience Network SDK, which is not served here: only what the app calls, no network.
package com.facebook.ads;

/**
 * Empty here; the SDK's Ad declares methods such as destroy.
 */
public interface Ad {
}
