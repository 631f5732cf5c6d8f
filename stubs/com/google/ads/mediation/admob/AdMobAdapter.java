// Stand-in for the ads library, which is not served: only the members that this app calls.
package com.google.ads.mediation.admob;

/** Names the ad network that an AdRequest's extras are for. */
public class AdMobAdapter {
}
