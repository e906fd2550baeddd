/*
 * Decides whether a download may run and tracks daily data quotas, using values stored in the SDK
 * shared preferences. Network checks turn either an item's own network selection or the global
 * network_preference into a result code. Size checks combine free cache storage with the daily
 * quota. Quotas are byte totals stamped with a UTC time. updateDayUsage first calls
 * verifyDayUsageTimestamp so that totals from an earlier UTC day are zeroed, then adds bytes to
 * the legacy single total or to separate wifi and cellular totals, depending on the
 * use_new_quota_values flag.
 */
package com.akamai.android.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.model.AnaFeedItem;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaDiskUtils;
import com.akamai.android.sdk.util.AnaUtils;
import com.akamai.android.sdk.util.VocUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Class to determine if downloads are possible based on various constraints like
 * network type and availability
 */

public class AnaDownloadPolicyManager {
    private static final String LOG_TAG = "AnaDownloadPolicyManager";
    /**
     * Result codes share numbers with the network selection values below (2 is both POLICY_NO_WIFI
     * and WIFI_AND_CELLULAR), so a value's meaning depends on which method produced it.
     */
    public static final int POLICY_OK           = 0;
    public static final int POLICY_NO_WIFI      = 2;
    public static final int POLICY_NO_NETWORK   = 5;
    public static final int POLICY_CACHE_FULL   = 4;
    /**
     * Network selection values as stored per item or in network_preference; GLOBAL_CONFIG 0 is the
     * preference default.
     */
    public static final int GLOBAL_CONFIG       = 0;
    public static final int WIFI_ONLY           = 1;
    public static final int WIFI_AND_CELLULAR   = 2;
    public static final int CELLULAR_ONLY       = 6;
    /**
     * Default prefetch storage limit in megabytes, and also the manifest count above which the
     * daily quota is split by hour.
     */
    public static final int PREFETCH_LIMIT_DEFAULT  = 3;
    private final Context mContext;
    /**
     * Cache usage percentage at or above which isCacheAtThreshold reports true.
     */
    private static final int CACHE_AT_THRESHOLD_PERCENTAGE = 80;

    // Daily quota result codes and quota types

    private static final int POLICY_DAY_LIMIT_REACHED           = 8;
    private static final int POLICY_DOWNLOAD_NOT_PERMITTED      = 7;
    private static final int POLICY_DAY_RESIDUAL_LIMIT_REACHED  = 10;
    /**
     * Legacy quota types: the first counts and limits only cellular traffic made without wifi, the
     * second counts all traffic.
     */
    private static final String DAILY_CELL_QUOTA_TYPE           = "APPLY_TO_CELLULAR_ONLY";
    private static final String DAILY_CELL_WIFI_QUOTA_TYPE      = "APPLY_TO_CELLULAR_AND_WIFI";

    public AnaDownloadPolicyManager(Context context) {
        mContext    = context;
    }

    public boolean isCacheAtThreshold() {
        float currentCacheUsagePercent = getCacheUsagePercentage();

        return (currentCacheUsagePercent >= CACHE_AT_THRESHOLD_PERCENTAGE);
    }

    /**
     * Example: a prefetch_storage_limit of "3" gives 3 * 1048576 = 3145728 bytes, and 2621440
     * bytes in use gives about 83.3 percent, over the threshold. A limit of "0" makes float
     * division yield infinity, or NaN when nothing is used, and NaN compares false against the
     * threshold.
     */
    private float getCacheUsagePercentage() {
        String mediaPath = VocUtils.getMediaPath(mContext);
        SharedPreferences sharedPreferences =
                AnaUtils.getSDKSharedPreferences(mContext);
        String maxAllowedUsage = sharedPreferences.getString(
                "prefetch_storage_limit", Integer.toString(PREFETCH_LIMIT_DEFAULT));
        float maxUsage = Float.parseFloat(maxAllowedUsage) * 1048576.0F;
        float currentUsage = AnaDiskUtils.usedMemory(mediaPath, true);

        return (currentUsage / maxUsage) * 100;
    }

    /**
     * Uses the item's own selection when it is WIFI_ONLY or WIFI_AND_CELLULAR. Any other value,
     * including GLOBAL_CONFIG and CELLULAR_ONLY, defers to the global preference check. The
     * per-item branches skip isNetworkAvailable and use only the wifi and cellular helpers.
     */
    public int isDownloadPermitted(AnaFeedItem item) {
        int resultCode = POLICY_OK;
        int networkChoice = item.getNetworkSelection();

        switch (networkChoice) {
            case WIFI_ONLY:
                if (!AnaUtils.isWifiConnected(mContext)) {
                    resultCode = POLICY_NO_WIFI;
                }
                break;
            case WIFI_AND_CELLULAR:
                if ((!AnaUtils.isCellularConnected(mContext))
                        && (!AnaUtils.isWifiConnected(mContext))) {
                    resultCode = POLICY_NO_NETWORK;
                }
                break;
            default:
                // Consider global configuration only
                resultCode = isDownloadPermitted();
        }

        return resultCode;
    }

    /**
     * Storage is checked first, so a full cache reports POLICY_CACHE_FULL even when the quota is
     * also exhausted; the quota is checked only when storage fits.
     */
    public int isDownloadPermittedForSize(long contentLength, AnaFeedItem item, String location) {
        int resultCode = POLICY_OK;

        if (!AnaDiskUtils.isCacheStorageAvailable(contentLength, location, mContext)) {
            resultCode = POLICY_CACHE_FULL;
        } else {
            resultCode = isDayLimitAvailable(contentLength, item);
        }

        return resultCode;
    }

    /**
     * Counts downloaded bytes against the active quota; zero or negative counts change nothing
     * beyond the day-rollover reset.
     */
    public void updateDayUsage(long bytesConsumed) {
        SharedPreferences sharedPreferences = AnaUtils.getSDKSharedPreferences(mContext);
        SharedPreferences.Editor editPreferences = sharedPreferences.edit();
        // Verify that the day is not yet rolled over
        verifyDayUsageTimestamp();

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("utc"));
        long timestamp = calendar.getTimeInMillis();
        if (bytesConsumed > 0) {
            // Check if new quota feature is enabled
            if (!sharedPreferences.getBoolean("use_new_quota_values", false)) {

                // Legacy quota mode enabled
                String type = sharedPreferences.getString("daily_quota_type", "");

                // An empty legacy type means no quota mode is set, so nothing is counted.
                if (type.length() > 0) {
                    long usage = sharedPreferences.getLong("daily_quota_usage", 0);

                    if (type.equals(DAILY_CELL_QUOTA_TYPE)) {
                        // A cellular-only legacy quota counts bytes only while on cellular without
                        // wifi.
                        if ((!AnaUtils.isWifiConnected(mContext)) && (AnaUtils.isCellularConnected(mContext))) {
                            editPreferences.putLong("daily_quota_usage", (usage + bytesConsumed));
                            editPreferences.putLong("daily_quota_ts", timestamp);
                            editPreferences.apply();
                        }
                    } else if (type.equals(DAILY_CELL_WIFI_QUOTA_TYPE)) {
                        editPreferences.putLong("daily_quota_usage", (usage + bytesConsumed));
                        editPreferences.putLong("daily_quota_ts", timestamp);
                        editPreferences.apply();
                    }
                }
            } else { // New daily quota enabled

                // Update the usage accordingly
                if (AnaUtils.isWifiConnected(mContext)) {
                    // Wifi takes precedence: with both networks connected the bytes go to the wifi
                    // total, and with neither connected only an empty edit is applied.
                    long usage = sharedPreferences.getLong("daily_quota_usage_wifi", 0) + bytesConsumed;
                    editPreferences.putLong("daily_quota_usage_wifi", usage);
                    editPreferences.putLong("daily_quota_ts", timestamp);
                } else if (AnaUtils.isCellularConnected(mContext)) {
                    long usage = sharedPreferences.getLong("daily_quota_usage_cellular", 0) + bytesConsumed;
                    editPreferences.putLong("daily_quota_usage_cellular", usage);
                    editPreferences.putLong("daily_quota_ts", timestamp);
                }

                editPreferences.apply();
            }
        }
    }

    /**
     * Picks the limit and usage for the active mode and network, with -1 meaning no limit, then
     * compares usage plus the new length against the limit; reaching the limit exactly already
     * fails. In new mode with no network, the limit stays -1 and the check passes.
     */
    private int isDayLimitAvailable(long contentLength, AnaFeedItem item) {
        // Not looking after item at present
        long quotaAmt = -1, quotaUsage = 0;
        String quotaType = "";
        SharedPreferences sharedPreferences = AnaUtils.getSDKSharedPreferences(mContext);
        boolean enableNewQuota = sharedPreferences.getBoolean("use_new_quota_values", false);
        int manifestCount = sharedPreferences.getInt("daily_manifest_count", 0);

        // Check if the new set of day parameters are enabled
        if (!enableNewQuota) {
            quotaType = sharedPreferences.getString("daily_quota_type", "");
            quotaAmt = sharedPreferences.getLong("daily_download_quota", -1);
            quotaUsage = sharedPreferences.getLong("daily_quota_usage", 0);
        } else {
            if (AnaUtils.isWifiConnected(mContext)) {
                quotaAmt = sharedPreferences.getLong("daily_wifi_quota", -1);
                quotaUsage= sharedPreferences.getLong("daily_quota_usage_wifi", 0);
                quotaType = "wifi";
            } else if (AnaUtils.isCellularConnected(mContext)) {
                quotaAmt = sharedPreferences.getLong("daily_cellular_quota", -1);
                quotaUsage= sharedPreferences.getLong("daily_quota_usage_cellular", 0);
                quotaType = "cellular";
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        boolean isQuotaAvailable = true;
        int resultCode = POLICY_OK;
        // Code reported when the quota is exhausted
        int limitCode = POLICY_DAY_LIMIT_REACHED;

        // When more than three manifests are counted, the limit grows through the UTC day.
        // Example: quota 900, usage 250, length 60. At hour 5 the limit is 300, and 310 >= 300
        // gives POLICY_DAY_RESIDUAL_LIMIT_REACHED. At hour 12 the limit is 600 and the check
        // passes. From hour 17 the full 900 applies, and a failure gives POLICY_DAY_LIMIT_REACHED.
        if (quotaAmt > -1) {
            if (manifestCount > PREFETCH_LIMIT_DEFAULT) {
                if (hourOfDay <= 8) {
                    quotaAmt = quotaAmt / 3;
                    limitCode = POLICY_DAY_RESIDUAL_LIMIT_REACHED;
                } else if (hourOfDay <= 16) {
                    quotaAmt = (quotaAmt * 2) / 3;
                    limitCode = POLICY_DAY_RESIDUAL_LIMIT_REACHED;
                }
            }

            if (!enableNewQuota) {
                if (quotaType.length() > 0) {
                    if (quotaType.equals(DAILY_CELL_WIFI_QUOTA_TYPE)) {
                        if ((quotaUsage + contentLength) >= quotaAmt) {
                            isQuotaAvailable = false; // No quota available for cellular or wifi
                        }
                    } else if (quotaType.equals(DAILY_CELL_QUOTA_TYPE)) {
                        // The legacy cellular-only quota is enforced only while on cellular
                        // without wifi; on wifi it always passes.
                        if ((!AnaUtils.isWifiConnected(mContext)) && (AnaUtils.isCellularConnected(mContext))) {
                            if ((quotaUsage + contentLength) >= quotaAmt) {
                                isQuotaAvailable = false;
                            }
                        }
                    }
                }
            } else { // New definition of quota parameters
                if ((quotaUsage + contentLength) >= quotaAmt) {
                    isQuotaAvailable = false; // No quota available
                }
            }
        }

        if (!isQuotaAvailable) {
            Logger.d("AkaSdkLogger-map", "AnaDownloadPolicyManager: Daily quota false" +
                    " usage " + quotaUsage + " quota " + quotaAmt + " type " + quotaType + " hr " + hourOfDay);
            resultCode = limitCode;
        }

        return resultCode;
    }

    /**
     * A stored timestamp of 0 means no usage was recorded, so nothing is reset. The UTC year and
     * day of year of now are read before the calendar is moved to the stored time, and a mismatch
     * in either zeroes the active mode's totals. The timestamp itself is left for the next
     * updateDayUsage to refresh.
     */
    public void verifyDayUsageTimestamp() {
        // Check if the usage timestamp is on the different day
        // then reset the usage data
        SharedPreferences sharedPreferences = AnaUtils.getSDKSharedPreferences(mContext);
        long timestamp = sharedPreferences.getLong("daily_quota_ts", 0);

        if (timestamp > 0) {
            // Check if the day has rolled over
            Calendar calendarNow = Calendar.getInstance(TimeZone.getTimeZone("utc"));
            int year = calendarNow.get(Calendar.YEAR);
            int dayOfYear = calendarNow.get(Calendar.DAY_OF_YEAR);
            calendarNow.setTimeInMillis(timestamp);

            if (year != calendarNow.get(Calendar.YEAR) || dayOfYear != calendarNow.get(Calendar.DAY_OF_YEAR)) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Reset usage parameters
                if (!sharedPreferences.getBoolean("use_new_quota_values", false)) {
                    editor.putLong("daily_quota_usage", 0);
                } else {
                    editor.putLong("daily_quota_usage_wifi", 0);
                    editor.putLong("daily_quota_usage_cellular", 0);
                }

                editor.apply();
            }
        }
    }

    /**
     * Logs the totals of whichever quota mode is active, together with the last update time and
     * the manifest count.
     */
    public void dailyUsagePrefs() {
        // Logs the current day usage parameters
        SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(mContext);

        // For a new quota it adds different values to report partial
        // quota usage
        if (!prefs.getBoolean("use_new_quota_values", false)) {
            Logger.dd("AkaSdkLogger-map", LOG_TAG + ": Sync parms " +
                    prefs.getString("daily_quota_type", "") +
                    " " + prefs.getLong("daily_quota_usage", 0) +
                    " lastup " + prefs.getLong("daily_quota_ts", 0) +
                    " count " + prefs.getInt("daily_manifest_count", 0));
        } else {
            Logger.dd("AkaSdkLogger-map", LOG_TAG + ": Sync parms " +
                    "daily quota usage: wifi " + prefs.getLong("daily_quota_usage_wifi", 0) +
                    ", cellular " + prefs.getLong("daily_quota_usage_cellular",0) +
                    " lastup " + prefs.getLong("daily_quota_ts", 0) +
                    " count " + prefs.getInt("daily_manifest_count", 0));
        }
    }

    /**
     * Returns false when the connectivity manager or the active network is missing, or when the
     * network is not connected.
     */
    public boolean isNetworkAvailable() {
        boolean networkAvailable = false;
        ConnectivityManager connectivityManager = VocAccelerator.getInstance().getConnectivityManager();
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            networkAvailable = (networkInfo != null && networkInfo.isConnected());
        }

        return networkAvailable;
    }

    /**
     * Parses network_preference, default "0", with Integer.parseInt, so a non-numeric value throws
     * NumberFormatException. Without a connected network the result is always POLICY_NO_NETWORK;
     * with one, GLOBAL_CONFIG and any unlisted value pass.
     */
    public int isDownloadPermitted() {
        int resultCode = POLICY_OK;
        int policy;
        String value = AnaUtils.getSDKSharedPreferences(mContext)
                .getString("network_preference", "0");
        policy = Integer.parseInt(value);

        if (isNetworkAvailable()) {
            switch (policy) {
                case WIFI_ONLY:
                    if (!AnaUtils.isWifiConnected(mContext)) {
                        resultCode = POLICY_NO_WIFI;
                    }
                    break;
                case WIFI_AND_CELLULAR:
                    if ((!AnaUtils.isCellularConnected(mContext))
                            && (!AnaUtils.isWifiConnected(mContext))) {
                        resultCode = POLICY_NO_NETWORK;
                    }

                    break;
                case CELLULAR_ONLY:
                    // Cellular-only refuses whenever wifi is connected, even if cellular is also
                    // up.
                    if (AnaUtils.isWifiConnected(mContext) || !AnaUtils.isCellularConnected(mContext)) {
                        resultCode = POLICY_NO_NETWORK;
                    }
            }
        } else {
            resultCode = POLICY_NO_NETWORK;
        }

        return resultCode;
    }

    /**
     * Maps result codes to log labels; unlisted codes, such as 1 or 3, give UNKNOWN.
     */
    public static String valueOf(int policy) {
        String string;

        switch (policy) {
            case POLICY_OK:
                string = "OK";
                break;
            case POLICY_NO_NETWORK:
                string = "No Network";
                break;
            case POLICY_NO_WIFI:
                string = "No WiFi";
                break;
            case POLICY_CACHE_FULL:
                string = "Cache Full";
                break;
            case POLICY_DAY_LIMIT_REACHED:
                string = "Day limit reached";
                break;
            case POLICY_DAY_RESIDUAL_LIMIT_REACHED:
                string = "Day residual limit reached";
                break;
            case POLICY_DOWNLOAD_NOT_PERMITTED:
                string = "Download not permitted";
                break;
            default:
                string = "UNKNOWN";
        }

        return string;
    }

}
