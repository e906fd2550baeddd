/*
 * Reports SDK state: whether web acceleration is active, which segments are subscribed and, at
 * DEBUG only, text dumps of the current configuration and of cached feed content. The segment
 * queries run on the caller's thread against the SDK content provider. Each report method checks
 * the level with checkIfDebug, throwing at INFO, then builds its report on a private single-thread
 * executor and passes the text to Logger.dd, which queues it again on Logger's own executor. Its
 * static logCurrentConfiguration and logExistingContent hide Logger's deprecated methods of the
 * same signature, so calls through MapSdkInfo reach these versions.
 */
package com.akamai.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.internal.AkaSessionHandler;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaUtils;
import com.akamai.android.sdk.util.CommonUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
@PublicApi
public class MapSdkInfo extends Logger {

    private static final String LOG_TAG = "MapSdkInfo";
    /**
     * Separate from Logger's executor; it keeps provider and preference reads for the reports off
     * the caller's thread and runs the reports one at a time in submission order.
     */
    private static final ExecutorService sLogThread = Executors.newSingleThreadExecutor();

    @Keep
    @PublicApi
    public static String getSegments() {
        // Relies on VocAccelerator already holding an app context. Names are joined with commas in
        // HashSet iteration order, which is unspecified; no segments gives "".
        Set<String> brightSet = getSegments(VocAccelerator.getInstance().getAppContext());
        if (!brightSet.isEmpty()) {
            return TextUtils.join(",", brightSet);
        }
        return "";
    }

    @Keep
    @PublicApi
    public static boolean isEnabled() {
        // True only when enable_web_acceleration is true and kill_switch is false; both default to
        // false when absent. Example: enabled true with kill_switch true returns false.
        boolean enabled = VocAccelerator.getInstance().getSecurePreferenceBoolean("enable_web_acceleration", false);
        boolean killSwitch = VocAccelerator.getInstance().getSecurePreferenceBoolean("kill_switch", false);
        return enabled && !killSwitch;
    }

    @Keep
    @PublicApi
    public static void logCurrentConfiguration(Context context) throws Exception {

        // Throws at INFO before anything is queued, so the caller sees the exception at once.
        Logger.checkIfDebug();

        // The queued task captures the application context rather than the caller's context, which
        // may be shorter-lived.
        final Context appContext = context.getApplicationContext();
        sLogThread.submit(new Runnable() {
            @Override
            public void run() {
                final StringBuilder logBuilder = new StringBuilder();
                final VocAccelerator accel = VocAccelerator.getInstance();
                final SharedPreferences sp = AnaUtils.getSDKSharedPreferences(appContext);
                // Every value below is read when the task runs on the executor thread, so the
                // report shows settings at that moment, not at the time of the call.
                CommonUtils.append(logBuilder, "***Logging Current Configuration***", ":");
                CommonUtils.append(logBuilder, "SDK Version", AnaUtils.getBuildVersion(),true);
                CommonUtils.append(logBuilder, "App Version", VocAccelerator.sPackageName, true);
                CommonUtils.append(logBuilder, "SDK license key", sp.getString("publicKey", ""), true);
                CommonUtils.append(logBuilder, "Server Config Ts", sp.getLong("config_ts", 0), true);
                CommonUtils.append(logBuilder, "Last Fcm Ts", sp.getLong("fcm_recv_ts", 0), true);
                CommonUtils.append(logBuilder, "Last Cache Fill", sp.getLong("last_cache_fill", 0), true);
                CommonUtils.append(logBuilder, "Last Analytics Upload Ts", sp.getLong("lastanalyticsupload_ts", 0), true);
                CommonUtils.append(logBuilder, "WebAcceleration",accel.getSecurePreferenceBoolean("enable_web_acceleration", false), true);
                CommonUtils.append(logBuilder, "Master A/B ",accel.getSecurePreferenceBoolean("use_master_ab", false), true);
                CommonUtils.append(logBuilder, "MultiPath",accel.getSecurePreferenceBoolean("use_multipath", false), true);
                CommonUtils.append(logBuilder, "MultiPath: StickinessInterval (sec)", sp.getInt("stickyTime", 0), true);
                CommonUtils.append(logBuilder, "MultiPath: Patterns", accel.getMultiPathHandler().getCompiledPatternList(), true);
                CommonUtils.append(logBuilder, "Preposition",accel.getSecurePreferenceBoolean("preposition", false), true);
                CommonUtils.append(logBuilder, "Precache",accel.getSecurePreferenceBoolean("enable_fgsegments", false), true);
                CommonUtils.append(logBuilder, "Precache Segments",accel.getSecurePreferenceBoolean("enable_fgsegments", false), true);
                CommonUtils.append(logBuilder, "Universal Cache",accel.getSecurePreferenceBoolean("universal_cache", false), true);
                CommonUtils.append(logBuilder, "TransportOpt",accel.getSecurePreferenceBoolean("transport_opt", false), true);
                CommonUtils.append(logBuilder, "Image Manager support enabled ",accel.getSecurePreferenceBoolean("use_IM", false));
                CommonUtils.append(logBuilder, "AIC support enabled ",accel.getSecurePreferenceBoolean("use_aic", false));
                CommonUtils.append(logBuilder, "Quic",accel.getSecurePreferenceBoolean("use_quic", false), true);
                CommonUtils.append(logBuilder, "Quic library added ", (accel.getCronetEngine() != null));
                CommonUtils.append(logBuilder, "Brotli",accel.getSecurePreferenceBoolean("use_brotli", false),true);
                CommonUtils.append(logBuilder, "Brotli library added ", (accel.getBrotliDecoder() != null));
                CommonUtils.append(logBuilder, "NetworkQuality", AnaUtils.isCongestionControlEnabled(),true);
                CommonUtils.append(logBuilder, "NetworkQuality: Method", AnaUtils.getNetworkQualityMethod(appContext), true);
                CommonUtils.append(logBuilder, "NetworkQuality: URI", AnaUtils.getNetworkQualityUri(appContext), true);
                JSONArray jArray = new JSONArray();
                try {
                    // JSONObject.put can throw JSONException; the first failure ends the block, so
                    // the array keeps only the entries added before it.
                    jArray.put(new JSONObject().put("type", "2G").put("low", AnaUtils.getEDGECongLowThreshold(appContext)).put("high", AnaUtils.getEDGECongHighThreshold(appContext)).put("timeout", AnaUtils.get2GTestTimeout(appContext)));
                    jArray.put(new JSONObject().put("type", "3G").put("low", AnaUtils.get3GCongLowThreshold(appContext)).put("high", AnaUtils.get3GCongHighThreshold(appContext)).put("timeout", AnaUtils.get3GTestTimeout(appContext)));
                    jArray.put(new JSONObject().put("type", "3.5G").put("low", AnaUtils.getHSPACongLowThreshold(appContext)).put("high", AnaUtils.getHSPACongHighThreshold(appContext)).put("timeout", AnaUtils.get3_5GTestTimeout(appContext)));
                    jArray.put(new JSONObject().put("type", "4G").put("low", AnaUtils.getLTECongLowThreshold(appContext)).put("high", AnaUtils.getLTECongHighThreshold(appContext)).put("timeout", AnaUtils.get4GTestTimeout(appContext)));
                } catch (Exception e) { /* Ignore */ }
                // When even the first entry failed, the thresholds line is left out.
                if (jArray.length() > 0 ) {
                    CommonUtils.append(logBuilder, "NetworkQuality: Thresholds", jArray, true);
                }
                CommonUtils.append(logBuilder, "Analytics",accel.getSecurePreferenceBoolean("log_analytics", false), true);
                CommonUtils.append(logBuilder, "Analytics: IgnoreQueryString", accel.getSecurePreferenceBoolean("ignore_query", false), true);
                CommonUtils.append(logBuilder, "Analytics: Location", accel.getSecurePreferenceBoolean("get_location", false), true);
                CommonUtils.append(logBuilder, "Analytics: Carrier",accel.getSecurePreferenceBoolean("get_carrier", false), true);
                CommonUtils.append(logBuilder, "Analytics: SessionLength",accel.getSecurePreferenceBoolean("store_session", false), true);
                // The whole report is one dd call, so its gate is checked again on this executor
                // thread; a level lowered since checkIfDebug drops the report.
                Logger.dd(LOG_TAG, logBuilder.toString());
            }
        });
    }

    @Keep
    @PublicApi
    public static void logExistingContent(final Context context) throws Exception {
        // Same synchronous guard as logCurrentConfiguration.
        Logger.checkIfDebug();

        final Context appContext = context.getApplicationContext();
        sLogThread.submit(new Runnable() {
            @Override
            public void run() {
                final StringBuilder logBuilder = new StringBuilder();
                CommonUtils.append(logBuilder, "***Logging Existing Content***", ":");
                // The header and segment list go out as one message before the feed rows, each of
                // which is logged on its own.
                CommonUtils.append(logBuilder, "Subscribed Segments", MapSdkInfo.getSegments(appContext),true);
                CommonUtils.append(logBuilder, "Id, Url, Type, Downloaded", "", true);
                Logger.dd(LOG_TAG, logBuilder.toString());
                logBuilder.setLength(0);
                // No selection, so every feed row is read; the getString and getInt indexes 0 to 6
                // follow this projection's order, so reordering the projection changes what each
                // index reads.
                Cursor cursor = appContext.getContentResolver().query(
                        AnaProviderContract.CONTENT_URI_FEEDS,
                        new String[] {"_id","url","feedtype","resourceready","syncPending","segment", "dlUrl"},
                        null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            final String feedId = cursor.getString(0);
                            final String url = cursor.getString(1);
                            final String type = cursor.getString(2);
                            // Only the int 1 counts as true for both flags.
                            final boolean resourceDownloaded = cursor.getInt(3) == 1;
                            final boolean syncPending = cursor.getInt(4) == 1;
                            String cacheType;
                            // Rows not pending sync are labelled by their segment, as Precache
                            // when AkaSessionHandler.isFgSegment accepts it and Preposition
                            // otherwise; pending rows are labelled Universal Cache whatever their
                            // segment. Example: syncPending 0 with segment "news" accepted by
                            // isFgSegment gives "Precache news".
                            if (!syncPending) {
                                String segment = cursor.getString(5);
                                final boolean isPrecache = AkaSessionHandler.isFgSegment(segment);
                                cacheType = (isPrecache ? "Precache" : "Preposition") + " " + segment;
                            }
                            else {
                                cacheType = "Universal Cache";
                            }
                            final String dlUrl = cursor.getString(6);
                            // Each row becomes its own dd message, with a newline appended.
                            Logger.dd(LOG_TAG, new StringBuilder().append(feedId).append(", ").append(url).append(", ").append(type).append(", ")
                            .append("resourceReady-").append(resourceDownloaded).append(" ,")
                            .append(cacheType).append(", dlurl-").append(dlUrl).toString() + "\n");
                            cursor.moveToNext();
                        }
                    }
                    else {
                        // Written straight to Log.d on this thread, so it skips dd's gate and
                        // Logger's executor.
                        Log.d(LOG_TAG, "No Content on the device");
                    }
                    // A null cursor from query produces neither rows nor the empty-content
                    // message.
                    cursor.close();
                }
            }
        });
    }

    @Keep
    @PublicApi
    public static Set<String> getSegments(Context context) {
        HashSet<String> brightSet = new HashSet<>();
        Uri segmentUri = Uri.parse(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION.toString());
        Cursor cursor = context.getContentResolver().query(segmentUri,
                new String[] {"sgmntlname"}, "subscribed=? AND fgSegment=?", new String[] {"1","0"}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    String segment = cursor.getString(0);
                    // Non-empty names are trimmed before adding, so " sports " and "sports" end up
                    // as one entry; empty or null names are added unchanged, and a null one is
                    // joined as "null" by getSegments().
                    if (!TextUtils.isEmpty(segment)) {
                        segment = segment.trim();
                    }
                    brightSet.add(segment);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return brightSet;
    }
}
