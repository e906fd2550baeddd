/*
 * Static helpers through which the SDK reads its state. Settings live in one private
 * SharedPreferences file reached through the application context. loadDefaultPrefs seeds some
 * keys, and each getter passes its own default, so a key never written still yields a value.
 * Network helpers classify the active NetworkInfo as wifi or a cellular generation. Battery
 * helpers read the sticky battery broadcast, and getLocation picks the newest last-known fix. The
 * signal strength and the congestion control switch come from the VocAccelerator singleton instead
 * of the preference file.
 */
package com.akamai.android.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.internal.AkaConstants;
import com.akamai.android.sdk.model.AkaEvictionStrategy;
import com.akamai.android.sdk.net.VocAccelerator;

import java.lang.reflect.Method;

/**
 * Shared helpers of the SDK: its preference store, the settings read from it (with their defaults),
 * and the device's network, battery and location state.
 */
public final class AnaUtils {

    /** Version of this SDK build, sent in the request headers and the analytics records. */
    private static final String BUILD_VERSION = "1.0.0";

    /**
     * Ten times AkaConstants.ONE_MB. loadDefaultPrefs writes it, and getIndividualFileLimit falls
     * back to it.
     */
    private static final long DEFAULT_INDIVIDUAL_FILE_LIMIT = 10 * AkaConstants.ONE_MB;
    /**
     * Fallbacks for the per-generation congestion thresholds, used only by their getters since
     * loadDefaultPrefs writes none of them. They run from 65,536 and 131,072 for EDGE up to
     * 1,048,576 and 2,097,152 for LTE, and each high value is twice its low one.
     */
    private static final long DEFAULT_EDGE_LOW_THRESHOLD = 64 * 1024;
    private static final long DEFAULT_EDGE_HIGH_THRESHOLD = 128 * 1024;
    private static final long DEFAULT_3G_LOW_THRESHOLD = 256 * 1024;
    private static final long DEFAULT_3G_HIGH_THRESHOLD = 512 * 1024;
    private static final long DEFAULT_HSPA_LOW_THRESHOLD = 512 * 1024;
    private static final long DEFAULT_HSPA_HIGH_THRESHOLD = 1024 * 1024;
    private static final long DEFAULT_LTE_LOW_THRESHOLD = 1024 * 1024;
    private static final long DEFAULT_LTE_HIGH_THRESHOLD = 2 * 1024 * 1024;
    /** Read timeouts of the network quality test, in milliseconds. */
    private static final int DEFAULT_2G_TIMEOUT = 1500;
    /**
     * The timeouts shrink as the generation rises, from 1500 for 2G down to 600 for 4G.
     */
    private static final int DEFAULT_3G_TIMEOUT = 1000;
    private static final int DEFAULT_3_5G_TIMEOUT = 800;
    private static final int DEFAULT_4G_TIMEOUT = 600;

    private AnaUtils() {
    }

    public static SharedPreferences getSDKSharedPreferences(Context context) {
        // Using the application context means every caller reaches the same private file, whatever
        // Context it passes.
        return context.getApplicationContext().getSharedPreferences(AkaConstants.PCD_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Writes the default values of the settings that have none yet; values already stored stay.
     */
    public static void loadDefaultPrefs(Context context) {
        // Only missing keys are written, so values stored earlier survive any later call.
        SharedPreferences prefs = getSDKSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(AkaConstants.SETTINGS_EVICTION_STRATEGY)) {
            editor.putString(AkaConstants.SETTINGS_EVICTION_STRATEGY, AkaEvictionStrategy.Least_Recently_Used.getShortName());
        }
        if (!prefs.contains(AkaConstants.SETTINGS_INDIVIDUAL_FILE_LIMIT)) {
            editor.putLong(AkaConstants.SETTINGS_INDIVIDUAL_FILE_LIMIT, DEFAULT_INDIVIDUAL_FILE_LIMIT);
        }
        if (!prefs.contains(AkaConstants.SETTINGS_NETWORK_QUALITY_METHOD)) {
            editor.putString(AkaConstants.SETTINGS_NETWORK_QUALITY_METHOD, AkaConstants.SETTINGS_NETWORK_QUALITY_DEFAULT_METHOD);
        }
        if (!prefs.contains(AkaConstants.SETTINGS_NETWORK_QUALITY_URI)) {
            editor.putString(AkaConstants.SETTINGS_NETWORK_QUALITY_URI, AkaConstants.SETTINGS_NETWORK_QUALITY_DEFAULT_URI);
        }
        // isFirstLaunch also reads true while this key is absent, so the answer is the same before
        // and after this method runs.
        if (!prefs.contains(AkaConstants.FIRST_LAUNCH)) {
            editor.putBoolean(AkaConstants.FIRST_LAUNCH, true);
        }
        // apply updates the in-memory preferences at once and writes the file in the background.
        editor.apply();
    }

    public static String getBuildVersion() {
        return BUILD_VERSION;
    }

    public static String getHostAppVersion(Context context) {
        try {
            // Flag 0 requests no extra package data; only versionName is read.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            Logger.d("AkaSdkLogger-map", "AnaUtils: host app version unknown " + e);
            return "";
        }
    }

    public static boolean isFirstLaunch(Context context) {
        return getSDKSharedPreferences(context).getBoolean(AkaConstants.FIRST_LAUNCH, true);
    }

    public static boolean isEmulator() {
        // A heuristic: true when any build field matches one of these patterns. Examples are a
        // fingerprint starting with "generic", a model containing "Emulator", or a fingerprint
        // equal to "robolectric".
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT) || "robolectric".equals(Build.FINGERPRINT);
    }

    public static boolean isPrefetchAllowed(Context context) {
        // Prefetch counts as allowed until the key is stored as false.
        return getSDKSharedPreferences(context).getBoolean(AkaConstants.SETTINGS_PREFETCH_ENABLED, true);
    }

    public static AkaEvictionStrategy getEvictionStrategy(Context context) {
        // The strategy is stored by its short name and looked up again on every call.
        String name = getSDKSharedPreferences(context).getString(AkaConstants.SETTINGS_EVICTION_STRATEGY,
                AkaEvictionStrategy.Least_Recently_Used.getShortName());
        try {
            // A stored name that get rejects with IllegalArgumentException falls back to least
            // recently used, the same as when nothing is stored.
            return AkaEvictionStrategy.get(name);
        } catch (IllegalArgumentException e) {
            return AkaEvictionStrategy.Least_Recently_Used;
        }
    }

    public static long getIndividualFileLimit(Context context) {
        return getSDKSharedPreferences(context).getLong(AkaConstants.SETTINGS_INDIVIDUAL_FILE_LIMIT, DEFAULT_INDIVIDUAL_FILE_LIMIT);
    }

    // ---- network state

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            // A SecurityException, as when the network-state permission is missing, becomes null,
            // so every network helper reads it as no network.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Both a connected state and the wifi type are needed, so wifi that is still connecting
        // gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isCellularConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Only TYPE_MOBILE counts; other non-wifi types give false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** The generation ("2G", "3G", "3.5G", "4G") of a cellular network subtype, "unknown" for others. */
    public static String getNetworkGen(int networkSubType) {
        // Maps subtypes to generations. For example, NETWORK_TYPE_HSPAP gives "3.5G" and
        // NETWORK_TYPE_LTE gives "4G". Any subtype not listed here falls to "unknown".
        switch (networkSubType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3.5G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "unknown";
        }
    }

    public static boolean is3GAndAbove(Context context, int networkSubType) {
        String gen = getNetworkGen(networkSubType);
        // "2G" and "unknown" both give false.
        return "3G".equals(gen) || "3.5G".equals(gen) || "4G".equals(gen);
    }

    /** "WIFI" on wifi, the cellular generation on a mobile network, "" without a network. */
    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Any connected non-wifi network is classed by its subtype, so a network without a
        // cellular subtype yields "unknown".
        return getNetworkGen(info.getSubtype());
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // An empty string when the device has no telephony service.
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static int getSignalStrength(Context context) {
        return VocAccelerator.getInstance().getSignalStrength();
    }

    /**
     * The kernel's TCP buffer sizes for the active network type, from the net.tcp.buffersize.* system property.
     */
    public static String getTcpBuffSizes(ConnectivityManager connectivityManager, Context context, NetworkInfo info) {
        String type;
        // With no NetworkInfo, no property is read.
        if (info == null) {
            return "";
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            type = "wifi";
        } else {
            // The cellular generation picks the property suffix: 4G gives lte, 3.5G hspa, 3G umts,
            // and both 2G and "unknown" give edge.
            String gen = getNetworkGen(info.getSubtype());
            if ("4G".equals(gen)) {
                type = "lte";
            } else if ("3.5G".equals(gen)) {
                type = "hspa";
            } else if ("3G".equals(gen)) {
                type = "umts";
            } else {
                type = "edge";
            }
        }
        try {
            // android.os.SystemProperties is a hidden platform class, so it is reached by
            // reflection. get(key, def) returns def for an unset property, and any reflection
            // failure gives "". On wifi the property read is net.tcp.buffersize.wifi.
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method get = props.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, "net.tcp.buffersize." + type, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static Location getLocation(Context context) {
        // Either location permission is enough. With neither, no provider is asked at all.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm == null) {
                return null;
            }
            Location best = null;
            // getProviders(true) lists only enabled providers. Their last known fixes are compared
            // by timestamp and the newest wins, so a fix from one minute ago beats one from ten.
            // No new fix is requested, and the result is null when none exists.
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            return best;
        } catch (SecurityException e) {
            return null;
        }
    }

    // ---- battery

    private static Intent getBatteryStatus(Context context) {
        // Registering a null receiver for the sticky battery broadcast returns its last Intent
        // without leaving any registration.
        return context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** Battery charge in percent, -1 when unknown. */
    public static int getBatteryLevel(Context context) {
        Intent status = getBatteryStatus(context);
        if (status == null) {
            return -1;
        }
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Missing extras come back as -1, and a zero scale would divide by zero, so both report
        // unknown.
        if (level < 0 || scale <= 0) {
            return -1;
        }
        // Float division, then truncation: level 45 of scale 50 gives 90, and level 1 of scale 3
        // gives 33.
        return (int) (level * 100f / scale);
    }

    public static boolean isBatteryCharging(Context context) {
        Intent status = getBatteryStatus(context);
        if (status == null) {
            return false;
        }
        int state = status.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging.
        return state == BatteryManager.BATTERY_STATUS_CHARGING || state == BatteryManager.BATTERY_STATUS_FULL;
    }

    // ---- congestion control / network quality settings

    public static boolean isCongestionControlEnabled() {
        // Read from the accelerator's secure preferences, unlike the wifi variant below, which
        // reads the SDK preference file. Both default to false.
        return VocAccelerator.getInstance().getSecurePreferenceBoolean(AkaConstants.SETTINGS_CONGESTION_CONTROL, false);
    }

    public static boolean isCongestionControlEnabledWifi(Context context) {
        return getSDKSharedPreferences(context).getBoolean(AkaConstants.SETTINGS_CONGESTION_CONTROL_WIFI, false);
    }

    /**
     * Reads an int setting that may be stored as text or as an int. The string "30" gives 30. A
     * stored int 30 makes getString throw ClassCastException, so it is read with getInt. A
     * non-numeric string gives the default, which must itself be numeric text because both catch
     * branches parse it.
     */
    private static int getIntFromString(Context context, String key, String defaultValue) {
        SharedPreferences prefs = getSDKSharedPreferences(context);
        try {
            // A missing key returns defaultValue from getString, which is then parsed.
            return Integer.parseInt(prefs.getString(key, defaultValue));
        } catch (ClassCastException e) {
            return prefs.getInt(key, Integer.parseInt(defaultValue));
        } catch (NumberFormatException e) {
            return Integer.parseInt(defaultValue);
        }
    }

    public static int getCongestionControlHighThreshold(Context context) {
        return getIntFromString(context, AkaConstants.SETTINGS_CONGESTION_CONTROL_HIGH_THRESHOLD, AkaConstants.DEFAULT_CONGESTION_CONTROL_HIGH_THRESHOLD);
    }

    public static int getCongestionControlLowThreshold(Context context) {
        return getIntFromString(context, AkaConstants.SETTINGS_CONGESTION_CONTROL_LOW_THRESHOLD, AkaConstants.DEFAULT_CONGESTION_CONTROL_LOW_THRESHOLD);
    }

    public static int getCongestionControlPort(Context context) {
        return getIntFromString(context, AkaConstants.SETTINGS_CONGESTION_CONTROL_PORT, AkaConstants.DEFAULT_CONGESTION_SERVER_PORT);
    }

    public static int getCongestionControlRetryInterval(Context context) {
        return getIntFromString(context, AkaConstants.SETTINGS_CONGESTION_CONTROL_RETRY_INTERVAL, AkaConstants.DEFAULT_CONGESTION_CONTROL_RETRY_INTERVAL);
    }

    /** Host of the congestion control server: the host of the network quality URI. */
    public static String getCongestionControlServer(Context context) {
        // The text of the network quality URI up to its first '/': a value "h/p" gives "h". With
        // no slash, or a slash as the first character, the whole value is returned.
        String uri = getNetworkQualityUri(context);
        int slash = uri.indexOf('/');
        return slash > 0 ? uri.substring(0, slash) : uri;
    }

    public static String getNetworkQualityMethod(Context context) {
        return getSDKSharedPreferences(context).getString(AkaConstants.SETTINGS_NETWORK_QUALITY_METHOD, AkaConstants.SETTINGS_NETWORK_QUALITY_DEFAULT_METHOD);
    }

    public static String getNetworkQualityUri(Context context) {
        return getSDKSharedPreferences(context).getString(AkaConstants.SETTINGS_NETWORK_QUALITY_URI, AkaConstants.SETTINGS_NETWORK_QUALITY_DEFAULT_URI);
    }

    public static int getNetworkQualityPingCount(Context context) {
        // Ping count, ping frequency and test frequency are read with getInt. A value of another
        // type stored under these keys makes SharedPreferences throw ClassCastException.
        return getSDKSharedPreferences(context).getInt(AkaConstants.SETTINGS_NETWORK_QUALITY_PING_COUNT, AkaConstants.SETTINGS_NETWORK_QUALITY_DEFAULT_PING_COUNT);
    }

    public static int getNetworkQualityPingFrequency(Context context) {
        return getSDKSharedPreferences(context).getInt(AkaConstants.SETTINGS_NETWORK_QUALITY_PING_FREQUENCY, AkaConstants.SETTINGS_NETWORK_QUALITY_DEFAULT_PING_FREQUENCY);
    }

    public static int getNetworkQualityFrequency(Context context) {
        return getSDKSharedPreferences(context).getInt(AkaConstants.SETTINGS_NETWORK_QUALITY_FREQUENCY, AkaConstants.SETTINGS_NETWORK_QUALITY_DEFAULT_FREQUENCY);
    }

    public static long getEDGECongLowThreshold(Context context) {
        // The congestion thresholds are longs, one low/high pair per generation: EDGE, 3G, HSPA
        // and LTE. Nothing in this class writes them, so each falls back to its default above
        // until a value is stored.
        return getSDKSharedPreferences(context).getLong(AkaConstants.SETTINGS_CONG_EDGE_LOW_THRESHOLD, DEFAULT_EDGE_LOW_THRESHOLD);
    }

    public static long getEDGECongHighThreshold(Context context) {
        return getSDKSharedPreferences(context).getLong(AkaConstants.SETTINGS_CONG_EDGE_HIGH_THRESHOLD, DEFAULT_EDGE_HIGH_THRESHOLD);
    }

    public static long get3GCongLowThreshold(Context context) {
        return getSDKSharedPreferences(context).getLong(AkaConstants.SETTINGS_CONG_3G_LOW_THRESHOLD, DEFAULT_3G_LOW_THRESHOLD);
    }

    public static long get3GCongHighThreshold(Context context) {
        return getSDKSharedPreferences(context).getLong(AkaConstants.SETTINGS_CONG_3G_HIGH_THRESHOLD, DEFAULT_3G_HIGH_THRESHOLD);
    }

    public static long getHSPACongLowThreshold(Context context) {
        return getSDKSharedPreferences(context).getLong(AkaConstants.SETTINGS_CONG_HASPA_LOW_THRESHOLD, DEFAULT_HSPA_LOW_THRESHOLD);
    }

    public static long getHSPACongHighThreshold(Context context) {
        return getSDKSharedPreferences(context).getLong(AkaConstants.SETTINGS_CONG_HASPA_HIGH_THRESHOLD, DEFAULT_HSPA_HIGH_THRESHOLD);
    }

    public static long getLTECongLowThreshold(Context context) {
        return getSDKSharedPreferences(context).getLong(AkaConstants.SETTINGS_CONG_LTE_LOW_THRESHOLD, DEFAULT_LTE_LOW_THRESHOLD);
    }

    public static long getLTECongHighThreshold(Context context) {
        return getSDKSharedPreferences(context).getLong(AkaConstants.SETTINGS_CONG_LTE_HIGH_THRESHOLD, DEFAULT_LTE_HIGH_THRESHOLD);
    }

    public static int get2GTestTimeout(Context context) {
        // Each generation's test timeout is read under its own key. An unset key keeps the
        // matching default above, from 1500 for 2G to 600 for 4G.
        return getSDKSharedPreferences(context).getInt(AkaConstants.SETTINGS_NETWORK_QUALITY_2G_TIMEOUT, DEFAULT_2G_TIMEOUT);
    }

    public static int get3GTestTimeout(Context context) {
        return getSDKSharedPreferences(context).getInt(AkaConstants.SETTINGS_NETWORK_QUALITY_3G_TIMEOUT, DEFAULT_3G_TIMEOUT);
    }

    public static int get3_5GTestTimeout(Context context) {
        return getSDKSharedPreferences(context).getInt(AkaConstants.SETTINGS_NETWORK_QUALITY_3_5G_TIMEOUT, DEFAULT_3_5G_TIMEOUT);
    }

    public static int get4GTestTimeout(Context context) {
        return getSDKSharedPreferences(context).getInt(AkaConstants.SETTINGS_NETWORK_QUALITY_4G_TIMEOUT, DEFAULT_4G_TIMEOUT);
    }
}
