// Stand-in for the ads library, which is not served: only the members that this app calls.
package com.google.android.gms.ads;

/** Why an ad did not load. */
public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
