/*
 * Static session helpers: build the config and manifest request URLs from the stored public key
 * and the app's package name, store comma-joined user and foreground segment lists and test
 * membership in them, read the kill switch, clean up keys on upgrade, and wipe state on sign-out.
 * Values live in two stores: the SDK shared preferences from AnaUtils hold publicKey, last_fg_ts
 * and the upgrade keys, while VocAccelerator's shared preferences hold upload_url and fg_segments
 * and its secure preferences hold license_hash and kill_switch. The single instance is created
 * lazily under the class lock.
 */
package com.akamai.android.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.MapSdkInfo;
import com.akamai.android.sdk.VocService;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class AkaSessionHandler extends MapSdkInfo {

    public static final String DEV_ANALYTICS_BASE = "https://dev-analytics.sdk.example/v0/analyticsUpload";
    public static final String DEV_CONFIG_BASE = "https://198.19.10.95/config?id=";
    public static final String DEV_MANIFEST_BASE = "https://198.19.10.95/manifest?id=";
    public static final String MOCK_ANALYTICS_BASE = "https://127.0.0.1:8443/Anaina/v0/analyticsUpload";
    public static final String MOCK_CONFIG_BASE = "https://127.0.0.1:8443/config?id=";
    public static final String MOCK_MANIFEST_BASE = "https://127.0.0.1:8443/manifest?id=";
    private static final String PROD_ANALYTICS_BASE = "https://analytics.sdk.example/v0/analyticsUpload";
    private static final String PROD_CONFIG_BASE = "https://config.sdk.example/config?id=";
    private static final String PROD_MANIFEST_BASE = "https://manifest.sdk.example/manifest?id=";

    private static AkaSessionHandler sInstance;
    private static final String LOG_TAG = "AkaSessionHandler";

    private AkaSessionHandler() {}

    public static synchronized AkaSessionHandler getInstance() {
        if (sInstance == null) {
            sInstance = new AkaSessionHandler();
        }
        return sInstance;
    }
    
    /**
     * Returns the stored key, or an empty string when none was saved.
     */
    public static String getLicense(final Context context) {
        String publicKey = AnaUtils.getSDKSharedPreferences(context).getString(
                "publicKey", "");
        return publicKey;
    }

    public static String getLicenseHash() {
        return VocAccelerator.getInstance().getSecurePreferenceString("license_hash",
                "");
    }

    /**
     * Appends the key, "&appid=" and the package name to the production config base, so key k1 and
     * package com.x.app give the base followed by "k1&appid=com.x.app".
     */
    public static String getConfigUrl(final Context context) {
        String license = getLicense(context);
        if(license == null) {
            Logger.e("AkaSdkLogger-map" , "AkaSessionHandler API key not set");
            return "";
        }

        final StringBuilder urlString = new StringBuilder().append(PROD_CONFIG_BASE).append(license)
                .append("&appid=");
        urlString.append(context.getPackageName());

        return urlString.toString();
    }

    /**
     * Non-empty keys are trimmed first, so " k1 " is stored as "k1"; apply writes to disk in the
     * background.
     */
    public static void setLicense(Context context, String publicKey) {
        SharedPreferences.Editor editor = AnaUtils.getSDKSharedPreferences(context).edit();
        if(!TextUtils.isEmpty(publicKey)) {
            publicKey = publicKey.trim();
        }
        editor.putString("publicKey", publicKey);
        editor.apply();
    }

    /**
     * Same pattern as getConfigUrl, with "&segment=" and the segment name inserted as given
     * between the key and the app id.
     */
    public static String getManifestUrl(final Context context, String segment) {
        String license = getLicense(context);
        if(license == null) {
            Logger.e("AkaSdkLogger-map" , "AkaSessionHandler API key not set");
            return "";
        }

        String urlString = PROD_MANIFEST_BASE + license + "&segment=" + segment + "&appid=" + context.getPackageName();
        return urlString;
    }

    public static void setUserSegments(Context context, Set<String> set) {
        setUserSegments(context, getJoinedString(set.toArray(new String[set.size()])), true);
    }

    public static void setUserSegments(Context context, String[] segTab) {
        setUserSegments(context, getJoinedString(segTab), true);
    }

    /**
     * A null list becomes an empty string; the downloader receives both the currently stored
     * segment set and the new list, and restartNeeded passes through unchanged. Both other
     * overloads pass true.
     */
    public static void setUserSegments(Context context, String segList, boolean restartNeeded) {
        if(segList == null) {
            segList = "";
        }
        Set<String> currentSegments = MapSdkInfo.getSegments(context);
        AkaSegmentManifestDownloader.updateUserSegments(context, currentSegments, segList, restartNeeded);
    }

    /**
     * Joins with commas and no spaces: {"a","b","c"} gives "a,b,c" and an empty array gives ""; a
     * null array throws.
     */
    public static String getJoinedString(String[] participants) {
        final StringBuilder builder = new StringBuilder();
        if(participants.length == 0) {
            return builder.toString();
        }

        builder.append(participants[0]);
        for(int i=1; i<participants.length; i++) {
            builder.append(",");
            builder.append(participants[i]);
        }

        return builder.toString();
    }

    public static boolean isKilled() {
        return VocAccelerator.getInstance().getSecurePreferenceBoolean("kill_switch", false);
    }

    public void kill() {}
    public void enableSdk(boolean enable){}

    /**
     * The presence of server_ip_address marks an install carrying older preferences;
     * upgradeToUnifiedSdk removes that key, so afterwards this returns false.
     */
    public static boolean isUpgradeFromNonUnifiedSdk(Context context) {
        final SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(context);
        return prefs.contains("server_ip_address");
    }

    public static void upgradeToUnifiedSdk(Context context) {
        SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(context);
        Logger.dd("AkaSdkLogger-map" , "AkaSessionHandler: Upgrading to Unified SDK");
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("com.akamai.anaina.FULL_SYNC");
        editor.remove("config_ts");
        editor.remove("lastanalyticsupload_ts");
        editor.remove("server_ip_address");
        editor.apply();
    }

    /**
     * A stored upload_url overrides the production default.
     */
    public static String getAnalyticsUploadUrl(final Context context) {
        SharedPreferences prefs = VocAccelerator.getInstance().getSharedPreferences();
        String uploadToUrl = prefs.getString("upload_url", PROD_ANALYTICS_BASE);
        return uploadToUrl;
    }
    
    public static String getFgSegments() {
        SharedPreferences prefs = VocAccelerator.getInstance().getSharedPreferences();
        String fgSegList = prefs.getString("fg_segments", null);
        return fgSegList;
    }
    
    public static void setFgSegments(List<String> segmentsList) {
        SharedPreferences.Editor editor = VocAccelerator.getInstance().getSharedPreferences().edit();
        String fgSegments = getJoinedString(segmentsList.toArray(new String[segmentsList.size()]));
        editor.putString("fg_segments", fgSegments);
        editor.apply();
    }
    
    /**
     * Exact, case-sensitive match against the comma-split stored list with no trimming: for a
     * stored "a, b", "a" matches but "b" does not, since that entry is " b". Null or empty input
     * or an empty stored list returns false. isFgSegment applies the same rule to fg_segments.
     */
    public static boolean isUserSegment(String segment) {
        if (TextUtils.isEmpty(segment)) {
            return false;
        }
        
        String userSegments = MapSdkInfo.getSegments();
        if (TextUtils.isEmpty(userSegments)) {
            return false;
        }

        List<String> userSegList = Arrays.asList(userSegments.split(","));
        if (!userSegList.isEmpty() && userSegList.contains(segment)) {
            return true;
        }
        
        return false;
    }
    
    public static boolean isFgSegment(String segment) {
        if (TextUtils.isEmpty(segment)) {
            return false;
        }

        String fgSegments = getFgSegments();
        if (TextUtils.isEmpty(fgSegments)) {
            return false;
        }

        List<String> fgSegList = Arrays.asList(fgSegments.split(","));
        if (!fgSegList.isEmpty() && fgSegList.contains(segment)) {
            return true;
        }

        return false;
    }

    public static void updateLastFgTs(final Context context, final long ts) {
        final SharedPreferences.Editor editor = AnaUtils.getSDKSharedPreferences(context).edit();
        editor.putLong("last_fg_ts", ts);
        editor.apply();
    }

    /**
     * A null context returns without calling the handler. Otherwise each component's stored data
     * is removed in turn, then the handler, if given, receives result code 0 with an empty Bundle.
     */
    public static void signOut(Context context, VocService.VocAysncResponseHandler responseHandler) {
        if (null == context) {
            return;
        }

        AkaInterceptorHandler.removeData(context);
        AkaConfigHandler.removeData(context);
        AkaSegmentManifestDownloader.removeData(context);
        VocAccelerator.removeData(context);
        AkaCacheHandler.removeData(context);

        if (responseHandler != null) {
            responseHandler.send(0, new Bundle());
        }
    }
}
