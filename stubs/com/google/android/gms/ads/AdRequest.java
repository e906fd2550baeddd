package com.google.android.gms.ads;

/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest: a request with no targeting.
 */
public final class AdRequest {
    /** The error code an ad load reports when no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
