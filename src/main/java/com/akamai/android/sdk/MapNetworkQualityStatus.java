package com.akamai.android.sdk;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;

/**
 * Provides int constants to represent network quality statuses.
 */
@Keep
@PublicApi
public class MapNetworkQualityStatus {

    /** Indeterminate, not applicable */
    @Keep
    @PublicApi
    public static final int NA = -1;
    /** Excellent network quality */
    @Keep
    @PublicApi
    public static final int EXCELLENT = 0;
    /** Good network quality */
    @Keep
    @PublicApi
    public static final int GOOD = 1;
    /** Poor network quality */
    @Keep
    @PublicApi
    public static final int POOR = 2;

    /**
     * Maps a network quality integer to a readable value
     * @param value the integer value of the network quality
     * @return the readable name of the value
     */
    @Keep
    @PublicApi
    public static String valueOf(int value)
    {
        // EXCELLENT returns "Excellent" while the other names are upper case; any unknown int
        // gives "NA".
        switch (value) {
            case GOOD:
                return "GOOD";
            case EXCELLENT:
                return "Excellent";
            case POOR:
                return "POOR";
            default:
                return "NA";
        }
    }
}
