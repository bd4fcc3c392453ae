// Stand-in for the ad service's AdRequest: carries nothing; the stand-in ads call no network.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
