// Stand-in for the ads library, which is not served: only the members that this app calls. It
// serves no ads, so a request keeps nothing.
package com.google.android.gms.ads;

import android.os.Bundle;

/** What an ad is asked for with. */
public class AdRequest {

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
