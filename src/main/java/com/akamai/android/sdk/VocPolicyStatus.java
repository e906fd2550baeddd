package com.akamai.android.sdk;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;

/**
 * VocPolicyStatus - cache configuration policy status
 */
@Deprecated
@Keep
@PublicApi
public final class VocPolicyStatus {

    /**
     * Policy status is good to go.
     */
    @Keep
    @PublicApi
    public static final int POLICY_OK = 0;

    /**
     * Policy status for low battery power.
     */
    @Keep
    @PublicApi
    public static final int POLICY_LOW_BATTERY = 1;

    /**
     * Policy status for Invalid network.
     */
    @Keep
    @PublicApi
    public static final int POLICY_NO_WIFI = 2;

    /**
     * Policy status since charging is not performed.
     */
    @Keep
    @PublicApi
    public static final int POLICY_NOT_CHARGING = 3;

    /**
     * Policy status for cache full.
     */
    @Keep
    @PublicApi
    public static final int POLICY_CACHE_FULL = 4;

    /**
     * Policy status for No network available
     */
    @Keep
    @PublicApi
    public static final int POLICY_NO_NETWORK = 5;

    /**
     * Policy status for time of day not allowed for downloads.
     */
    @Keep
    @PublicApi
    public static final int POLICY_TOD_NOT_ALLOWED = 6;

    /**
     * Policy status for downloads not permitted.
     */
    @Keep
    @PublicApi
    public static final int POLICY_DOWNLOAD_NOT_PERMITTED = 7;

    /**
     * Policy status if the daydownload limit is reached.
     */
    @Keep
    @PublicApi
    public static final int POLICY_DAY_LIMIT_REACHED = 8;

    /**
     * Policy status if the minimum priority set for downloads is not valid for cell network.
     */
    @Keep
    @PublicApi
    public static final int POLICY_INVALID_PRIORITY_FOR_CELL = 9;
}
