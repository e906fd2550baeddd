/*
 * Collects analytics rows kept in content-provider tables (per-request HTTP stats, user events,
 * event-log entries and session durations), packs them into batches and posts each batch as
 * gzipped JSON over HTTPS. The static sendWebAnalytics picks a policy path and creates a handler
 * whose batch loop fills an AkaWebAnalyticsRecord from the table readers, then hands it to the
 * poster. The poster wraps the batch in an envelope of device, cell, feature-flag and server-state
 * data. Rows are deleted, by the ids collected while reading, only after a 200 reply. A static
 * flag keeps upload runs from overlapping. Shared preferences hold the event id, upload timestamps
 * and running upload counts.
 */
package com.akamai.android.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.akamai.android.AkaLogger;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.net.AkaHttpUtils;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are created only inside sendWebAnalytics, one per call, around the given context; the
 * other public entry points are static and take the context directly.
 */
public class AkaWebAnalyticsHandler {

    private static final String LOG_TAG = "AkaWebAnalyticsHandler";

    /**
     * Ten minutes (60 × 1000 × 10 = 600,000 ms). HTTP rows whose stored duration exceeds this are
     * left out of the upload body but are still deleted along with the batch.
     */
    private static final long HTTPSTATS_INVALID_DURATION_MILLISECS = 60 * 1000 * 10;

    /**
     * Process-wide guard that stops a second upload run from starting while one is in progress. It
     * is read and written only through the synchronized accessors, and it also turns the nested
     * run started by sendDailyUsageAnalytics into a no-op.
     */
    private static boolean sIsSendingWebAnalytics;

    /**
     * Rows older than this (604,800,000 ms) are purged by deleteOldStats at the start of every
     * upload run.
     */
    private static final long ANALYTICS_EXPIRY_TIME_MILLIS = TimeUnit.DAYS.toMillis(7); //7 days
    /**
     * Only this exact status counts as success; any other code, including other 2xx codes, leaves
     * the batch's rows in storage.
     */
    private static final int HTTP_SUCCESS = 200;

    /**
     * Keys of the per-request and per-event JSON objects in the upload body; the cursor column
     * names read below are separate string literals.
     */
    private static final String STATS_START_TIME = "startTime";
    private static final String STATS_STOP_TIME = "stopTime";
    private static final String STATS_CACHEABLE = "cacheable";
    private static final String STATS_EVENT_NAME = "name";
    private static final String STATS_DOWNLOAD_TYPE = "type";
    private static final String STATS_TPRESULT = "tpResult";
    private static final String STATS_PRECACHED = "precached";
    private static final String STATS_REDIRECTED = "redirected";
    private static final String STATS_BROTLI_USED = "isBrotliUsed";
    private static final String STATS_TIMESTAMP = "timeStamp";
    private static final String STATS_TTFB = "ttfb";
    private static final String DOWNLOAD_DURATION = "duration";
    private static final String STATS_SERVER_PROFILE = "serverProfile";
    private static final String STATS_RESPONSE_CODE = "responseCode";
    private static final String STATS_IP_V6_TRIES = "v6Tries";
    private static final String STATS_IP_V4_TRIES = "v4Tries";
    private static final String STATS_CONTENT_LENGTH = "contentLength";
    private static final String STATS_CONTENT_LENGTH_HEADER = "contentLengthHeader";
    private static final String STATS_MAX_RWND = "maxRwnd";
    private static final String STATS_SESSIONS_ID = "sessionId";
    private static final String STATS_BATTERYLEVEL = "batteryLevel";
    private static final String STATS_ISCHARGING = "isCharging";
    private static final String STATS_CONNECTION_TYPE = "connectionType";
    private static final String STATS_REQUEST_HEADER_SZ = "requestHeaderSize";
    private static final String STATS_RESPONSE_HEADER_SZ = "responseHeaderSize";
    private static final String STATS_MIME_TYPE = "mimeType";
    private static final String STATS_MP_TYPE = "mpType";
    private static final String STATS_MP_METHOD = "mpMethod";
    private static final String STATS_MP_WINNER = "mpWinner";
    private static final String STATS_QUIC_ENABLED = "isQuic";
    private static final String STATS_REQUEST_TYPE = "requestType";
    private static final String STATS_EXCEPTION = "error";

    /**
     * Keys of the abGroups object, each filled from a secure-preference flag in getAbGroups.
     */
    private static final String AB_GROUPS = "abGroups";
    private static final String MASTER_AB = "masterAb";
    private static final String MASTER_ENABLED = "masterEnabled";
    private static final String FGSEGMENTS = "fgSegments";
    private static final String QUIC = "quic";

    private static final String UNIVERSAL_CACHE = "universalCache";

    private static final String TCP_OPTIMIZATION = "tcpOptimization";

    private static final String MULTIPATH = "multiPath";
    private static final String NETWORK_QUALITY = "networkQuality";
    private static final String AIC = "aic";

    private static final String BROTLI = "brotli";

    private static final String IMAGE_MANAGER = "imageManager";

    /**
     * Keys of the cellParams object built by getCellParams.
     */
    private static final String CELL_PARAMS = "cellParams";
    private static final String CELL_MCC = "mcc";
    private static final String CELL_MNC = "mnc";
    private static final String CELL_LAC = "lac";
    private static final String CELL_ID = "cellId";
    private static final String SIGNAL_STRENGTH = "sgs";
    private static final String GEO_LOCATION = "geolocation";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String RAT_TYPE = "ratType";
    private static final String ACCURACY = "accuracy";

    /**
     * Keys of the top-level upload object assembled by the batch poster.
     */
    private static final String SDK_EVENTS = "sdkEvents";
    private static final String PLATFORM_TYPE = "Android";

    private static final String UNIQUE_ID = "uniqueId";
    private static final String LOCATION = "location";
    private static final String STATS_AMC_ID = "amcId";
    private static final String SERVER_STATE = "serverState";
    private static final String VERSION = "version";
    private static final String HOST_APP_VERSION = "hostAppVersion";
    private static final String URL = "url";
    private static final String DEVICE_TYPE = "deviceType";
    private static final String EVENT_ID = "event_id";
    private static final String CARRIER = "carrier";

    private static final String PLATFORM = "platform";
    private static final String USER_EVENTS = "userEvents";
    private static final String SESSION_LENGTH = "sessionLength";
    private static final String URL_LIST = "urlList";
    private static final String LOG_EVENTS = "logEvents";
    private static final String DEBUG_RECORD = "debug_record";

    /**
     * Backs every content-resolver query and delete, shared-preference access and system-service
     * lookup made by the instance methods.
     */
    private final Context mContext;
    private static final String EMP_VOC_CERT_NAME = "empvoc-api.akamai.com";
    private static final String SHARED_FE_ENVIRONMENT = "shared-fe.pvoc-anaina.com";

    private static final HostnameVerifier NON_PROD_HOSTNAME_VERIFIER = new HostnameVerifier() {
        @Override
        public boolean verify(final String hostname, SSLSession session) {
            return false;
        }
    };

    private AkaWebAnalyticsHandler(Context ctx) {
        mContext = ctx;
    }

    /**
     * Purges all four analytics tables. With deleteWithExpiredValues true, only rows older than
     * seven days are removed; with false the selection stays null, so no row filter is passed.
     * Example: with the clock at 1,000,000,000 ms the cutoff is 1,000,000,000 − 604,800,000 =
     * 395,200,000, giving the clause timestamp < 395200000 for the HTTP, session and log tables.
     */
    public static void deleteOldStats(boolean deleteWithExpiredValues, Context context) {
        String selectionClause = null;
        if (deleteWithExpiredValues) {
            StringBuilder expiredValuesClause = new StringBuilder("timestamp").append(" < ")
                    .append(System.currentTimeMillis() - ANALYTICS_EXPIRY_TIME_MILLIS);
            selectionClause = expiredValuesClause.toString();
        }
        context.getContentResolver().delete(AnaProviderContract.HTTP_CONSUMPTION_STATS_URI, selectionClause, null);
        context.getContentResolver().delete(AnaProviderContract.ACTIVITY_SESSION_STATS_URI, selectionClause, null);
        context.getContentResolver().delete(AnaProviderContract.EVENT_LOG_URI, selectionClause, null);
        // User events are aged by stoptime instead of timestamp, so the clause is rebuilt on that
        // column with a fresh clock reading.
        if (deleteWithExpiredValues) {
            StringBuilder expiredValuesClause = new StringBuilder("stoptime").append(" < ")
                    .append(System.currentTimeMillis() - ANALYTICS_EXPIRY_TIME_MILLIS);
            selectionClause = expiredValuesClause.toString();
        }
        context.getContentResolver().delete(AnaProviderContract.USER_EVENTS_URI, selectionClause, null);
    }

    /**
     * This method deletes all the stats from the ContentProvider once uploaded to the server.
     *
     * @param sessionIds  - list of session record ids to be deleted
     * @param batchRecord Available record to be deleted.
     */
    private void deleteStats(List<Integer> sessionIds, AkaWebAnalyticsRecord batchRecord) {
        // Each table is touched only when its id list is non-empty, since getSelectionClauseByName
        // returns an empty string for an empty list. sessionIds holds the session-table ids
        // gathered by getSessionLength, and the other lists come from the batch. A failure is
        // logged and swallowed, so any rows not yet removed stay in their tables and are read
        // again by the next run.
        try {
            if (!sessionIds.isEmpty()) {
                String selectionClause = getSelectionClauseByName("_id", sessionIds);
                mContext.getContentResolver().delete(AnaProviderContract.ACTIVITY_SESSION_STATS_URI, selectionClause, null);
            }

            if (!batchRecord.getHttpRecordIds().isEmpty()) {
                String selectionClause = getSelectionClauseByName("_id", batchRecord.getHttpRecordIds());
                mContext.getContentResolver().delete(AnaProviderContract.HTTP_CONSUMPTION_STATS_URI, selectionClause, null);
            }

            if (!batchRecord.getUserEventRecordIds().isEmpty()) {
                String selectionClause = getSelectionClauseByName("_id", batchRecord.getUserEventRecordIds());
                mContext.getContentResolver().delete(AnaProviderContract.USER_EVENTS_URI, selectionClause, null);
            }

            if (!batchRecord.getLogEventRecordIds().isEmpty()) {
                String selectionClause = getSelectionClauseByName("_id", batchRecord.getLogEventRecordIds());
                mContext.getContentResolver().delete(AnaProviderContract.EVENT_LOG_URI, selectionClause, null);
            }
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": Unable to delete stats: " + e);
        }
    }

    /**
     * Stores a random UUID under unique_src_id and returns it. apply() writes to disk later, but
     * the in-memory preferences hold the value at once, so getEventId sees it straight away.
     */
    private String generateEventId() {
        SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(mContext);
        SharedPreferences.Editor editor = prefs.edit();
        String value = UUID.randomUUID().toString();
        editor.putString("unique_src_id", value);
        editor.apply();
        return value;
    }

    /**
     * Reports eleven feature flags, each read from secure preferences with false as the default.
     * If a read or put throws, the keys added up to that point are kept and the partial object is
     * returned.
     */
    private JSONObject getAbGroups() {
        JSONObject abGroups = new JSONObject();
        try {
            abGroups.put(MASTER_AB, VocAccelerator.getInstance().getSecurePreferenceBoolean("use_master_ab", false));
            abGroups.put(MASTER_ENABLED, VocAccelerator.getInstance().getSecurePreferenceBoolean("use_master_ab_server_flag", false));
            abGroups.put(QUIC, VocAccelerator.getInstance().getSecurePreferenceBoolean("use_quic", false));
            abGroups.put(UNIVERSAL_CACHE, VocAccelerator.getInstance().getSecurePreferenceBoolean("universal_cache", false));
            abGroups.put(TCP_OPTIMIZATION, VocAccelerator.getInstance().getSecurePreferenceBoolean("transport_opt", false));
            abGroups.put(MULTIPATH, VocAccelerator.getInstance().getSecurePreferenceBoolean("use_multipath", false));
            abGroups.put(NETWORK_QUALITY, VocAccelerator.getInstance().getSecurePreferenceBoolean("congestion_control", false));
            abGroups.put(AIC, VocAccelerator.getInstance().getSecurePreferenceBoolean("use_aic", false));
            abGroups.put(BROTLI, VocAccelerator.getInstance().getSecurePreferenceBoolean("use_brotli", false));
            abGroups.put(IMAGE_MANAGER, VocAccelerator.getInstance().getSecurePreferenceBoolean("use_IM", false));
            abGroups.put(FGSEGMENTS, VocAccelerator.getInstance().getSecurePreferenceBoolean("enable_fgsegments", false));
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + " Unable to create AB groups object " + e);
        }
        return abGroups;
    }

    /**
     * SIM operator codes, area code, cell id and signal strength are gathered only when
     * get_carrier is on. The radio access type is added whenever it is non-empty, and geolocation
     * only when get_location is on and a location is found. The outer catch logs the failure and
     * returns whatever was filled before it.
     */
    private JSONObject getCellParams() {
        JSONObject cellParams = new JSONObject();
        try {
            if (VocAccelerator.getInstance().getSecurePreferenceBoolean("get_carrier", false)) {
                TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                String networkOperator = null;
                String mcc = "", mnc = "";

                if (telephonyManager != null) {
                    networkOperator = telephonyManager.getSimOperator();
                }
                if (networkOperator != null) {
                    // A malformed operator code leaves the remaining fields empty
                    try {
                        // The first three characters become the MCC and the rest the MNC, e.g.
                        // "12345" gives mcc "123" and mnc "45". A code shorter than three
                        // characters throws before mcc is assigned, so both values stay empty.
                        mcc = networkOperator.substring(0, 3);
                        mnc = networkOperator.substring(3);
                    } catch (Exception e) {
                        mnc = "";
                    }
                }

                String lac = "", cid = "";
                // Cell location is read only on GSM phones, where the result is cast to
                // GsmCellLocation. A failing call or cast is caught and leaves the fields empty.
                if (telephonyManager != null && telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                    try {
                        GsmCellLocation loc = (GsmCellLocation) telephonyManager.getCellLocation();
                        // A null location leaves both the area code and the cell id empty.
                        if (loc == null) {
                            cid = "";
                        } else {
                            // Both values are sent as lowercase hex, e.g. a cid of 255 becomes
                            // "ff".
                            lac = Integer.toHexString(loc.getLac());
                            cid = Integer.toHexString(loc.getCid());
                        }
                    } catch (Exception e) {
                        Logger.d("AkaSdkLogger-map", LOG_TAG + ": Exception getting cell location ");
                        cid = "";
                    }
                }

                if (!TextUtils.isEmpty(mcc)) {
                    cellParams.put(CELL_MCC, mcc);
                }
                if (!TextUtils.isEmpty(mcc)) {
                    cellParams.put(CELL_MNC, mnc);
                }

                // The area code and cell id are added only when non-empty.
                if (!TextUtils.isEmpty(lac)) {
                    cellParams.put(CELL_LAC, lac);
                }

                if (!TextUtils.isEmpty(cid)) {
                    cellParams.put(CELL_ID, cid);
                }

                // Signal strength is added whenever get_carrier is on, whatever the other lookups
                // found.
                cellParams.put(SIGNAL_STRENGTH, AnaUtils.getSignalStrength(mContext));
            }

            // Read outside the get_carrier branch, so the radio type is sent even when carrier
            // collection is off.
            String ratType = AnaUtils.getNetworkTypeName(mContext);
            if (!TextUtils.isEmpty(ratType)) {
                cellParams.put(RAT_TYPE, ratType);
            }

            if (VocAccelerator.getInstance().getSecurePreferenceBoolean("get_location", false)) {
                Location location = AnaUtils.getLocation(mContext);
                JSONObject locationObject = new JSONObject();
                if (null != location) {
                    try {
                        // The pattern rounds to at most four decimals and drops trailing zeros,
                        // e.g. 12.345678 becomes "12.3457" and 2.5 stays "2.5". Coordinates and
                        // accuracy therefore go out as strings.
                        DecimalFormat df = new DecimalFormat("#.####");
                        String longitude = df.format(location.getLongitude());
                        locationObject.put(LATITUDE, df.format(location.getLatitude()));
                        locationObject.put(LONGITUDE, longitude);
                        locationObject.put(ACCURACY, df.format(location.getAccuracy()));
                        // geolocation is attached only after all three values are put, so a
                        // failure part-way through leaves it out entirely.
                        cellParams.put(GEO_LOCATION, locationObject);
                    } catch (Exception e) {
                        Logger.d("AkaSdkLogger-map", LOG_TAG + ": Exception getting location ");
                    }
                }
            }

        } catch (Exception e) {
            Logger.dd("AkaSdkLogger-map", LOG_TAG + " Unable to create cell params object ");
        }

        return cellParams;
    }

    /**
     * Returns an empty string until generateEventId has run once; getSdkEventStat treats that
     * empty value as first use.
     */
    private String getEventId() {
        SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(mContext);
        return prefs.getString("unique_src_id", "");
    }

    /**
     * Turns up to maxRecords HTTP rows, in _id order, into JSON objects. Each row's _id is added
     * to sessionIds (the batch's HTTP id list) so that deleteStats removes exactly the rows that
     * were read. On an exception, the objects built so far are returned.
     */
    private JSONArray getHttpStats(List<Integer> sessionIds, int maxRecords) {
        JSONArray vocConsumptionArray = new JSONArray();
        // query() has no separate limit argument, so the LIMIT rides on the sort order; with
        // maxRecords 50 the string is "_id ASC LIMIT 50".
        String sortOrder = "_id ASC LIMIT " + maxRecords;
        try {
            Cursor cursor = mContext.getContentResolver().query(AnaProviderContract.HTTP_CONSUMPTION_STATS_URI,
                    null, null, null, sortOrder);
            if (cursor != null) {
                // On an empty cursor, moveToFirst leaves isAfterLast true, so the loop body never
                // runs.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    long downloadDuration = cursor.getLong(cursor.getColumnIndex("duration"));
                    // Rows longer than ten minutes are skipped but their ids are still recorded,
                    // so a successful upload deletes them too. The returned array can therefore be
                    // shorter than the id list.
                    if (downloadDuration > HTTPSTATS_INVALID_DURATION_MILLISECS) {
                        sessionIds.add(cursor.getInt(cursor.getColumnIndex("_id")));
                        cursor.moveToNext();
                        continue;
                    }
                    JSONObject statsObject = new JSONObject();
                    statsObject.put(URL, cursor.getString(cursor.getColumnIndex("url")));
                    statsObject.put(UNIQUE_ID, cursor.getString(cursor.getColumnIndex("feedid")));
                    statsObject.put(STATS_DOWNLOAD_TYPE, cursor.getString(cursor.getColumnIndex("downloadtype")));
                    statsObject.put(STATS_TIMESTAMP, cursor.getLong(cursor.getColumnIndex("timestamp")));
                    statsObject.put(DOWNLOAD_DURATION, cursor.getLong(cursor.getColumnIndex("duration")));
                    statsObject.put(STATS_TTFB, cursor.getLong(cursor.getColumnIndex("ttfb")));
                    int batteryLevel = cursor.getInt(cursor.getColumnIndex("batterylevel"));
                    statsObject.put(STATS_BATTERYLEVEL, batteryLevel);
                    statsObject.put(STATS_ISCHARGING, cursor.getString(cursor.getColumnIndex("ischarging")));
                    statsObject.put(STATS_CONNECTION_TYPE, cursor.getString(cursor.getColumnIndex("connectiontype")));
                    statsObject.put(LOCATION, cursor.getString(cursor.getColumnIndex("location")));
                    statsObject.put(STATS_RESPONSE_CODE, cursor.getInt(cursor.getColumnIndex("respcode")));
                    statsObject.put(STATS_REQUEST_HEADER_SZ, cursor.getLong(cursor.getColumnIndex("requestheadersize")));
                    statsObject.put(STATS_RESPONSE_HEADER_SZ, cursor.getLong(cursor.getColumnIndex("responseheadersize")));
                    statsObject.put(STATS_CONTENT_LENGTH, cursor.getLong(cursor.getColumnIndex("contentlength")));
                    statsObject.put(STATS_MIME_TYPE, cursor.getString(cursor.getColumnIndex("mimetype")));
                    statsObject.put(STATS_MP_TYPE, cursor.getInt(cursor.getColumnIndex("mptype")));
                    int mpMethod = cursor.getInt(cursor.getColumnIndex("mpmethod"));
                    // -1 marks a row with no multipath method; in that case the method, the winner
                    // and both per-family try counts are all omitted.
                    if (mpMethod != -1) {
                        statsObject.put(STATS_MP_METHOD, mpMethod);
                        statsObject.put(STATS_MP_WINNER, cursor.getInt(cursor.getColumnIndex("mpwinner")));
                        statsObject.put(STATS_IP_V6_TRIES, cursor.getInt(cursor.getColumnIndex("v6Tries")));
                        statsObject.put(STATS_IP_V4_TRIES, cursor.getInt(cursor.getColumnIndex("v4Tries")));
                    }
                    // The QUIC column is sent only while QUIC is on and a Cronet engine exists.
                    // Both are checked at upload time, not when the row was stored.
                    boolean isQuic = VocAccelerator.getInstance().getSecurePreferenceBoolean("use_quic", false);
                    if (isQuic && VocAccelerator.getInstance().getCronetEngine() != null) {
                        statsObject.put(STATS_QUIC_ENABLED, cursor.getInt(cursor.getColumnIndex("quicEnabled")));
                    }
                    String contentLengthHeader = cursor.getString(cursor.getColumnIndex("contentLengthHeader"));
                    if (!TextUtils.isEmpty(contentLengthHeader)) {
                        statsObject.put(STATS_CONTENT_LENGTH_HEADER, contentLengthHeader);
                    }
                    long maxRwnd = cursor.getLong(cursor.getColumnIndex("maxRwnd"));
                    // A window size of zero or less is treated as absent.
                    if (maxRwnd > 0)
                        statsObject.put(STATS_MAX_RWND, maxRwnd);

                    statsObject.put(STATS_SERVER_PROFILE, cursor.getString(cursor.getColumnIndex("serverprofile")));
                    statsObject.put(STATS_AMC_ID, cursor.getString(cursor.getColumnIndex("amcid")));
                    statsObject.put(STATS_REQUEST_TYPE, cursor.getString(cursor.getColumnIndex("requestType")));
                    statsObject.put(STATS_BROTLI_USED, cursor.getInt(cursor.getColumnIndex("brotliUsed")));
                    int cacheable = cursor.getInt(cursor.getColumnIndex("cacheable"));
                    // Negative cacheable values are omitted; 0 and above are sent.
                    if (cacheable >= 0)
                        statsObject.put(STATS_CACHEABLE, cacheable);
                    int extensionActive = cursor.getInt(cursor.getColumnIndex("tpResult"));
                    // -1 means there is no tpResult to report.
                    if (extensionActive != -1) {
                        statsObject.put(STATS_TPRESULT, extensionActive);
                    }
                    statsObject.put(STATS_SESSIONS_ID, cursor.getString(cursor.getColumnIndex("sessionId")));
                    String exceptionMessage = cursor.getString(cursor.getColumnIndex("exceptionMessage"));
                    if (!TextUtils.isEmpty(exceptionMessage)) {
                        statsObject.put(STATS_EXCEPTION, exceptionMessage);
                    }
                    statsObject.put(STATS_PRECACHED, cursor.getString(cursor.getColumnIndex("precached")));
                    statsObject.put(STATS_REDIRECTED, cursor.getString(cursor.getColumnIndex("redirected")));

                    vocConsumptionArray.put(statsObject);
                    sessionIds.add(cursor.getInt(cursor.getColumnIndex("_id")));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            Logger.d("AkaSdkLogger-map", LOG_TAG + ": Exception getting http stats: " + e);
        }

        return vocConsumptionArray;
    }

    /**
     * Collapses event-log rows into one object per event name and session id, each holding the
     * timestamps of its rows. Every row id read goes into sessionIds (the batch's log-event list)
     * for deletion. The returned array has one entry per group, so it can be shorter than
     * maxRecords, and groups come out in HashMap order rather than row order.
     */
    private JSONArray getLogEventStats(List<Integer> sessionIds, int maxRecords) {
        JSONArray logEventArray = new JSONArray();
        HashMap<String, List<Long>> statsMap = new HashMap<>();
        HashMap<String, JSONArray> responseMap = new HashMap<>();
        // _id is the leading sort key, so the LIMIT keeps the maxRecords lowest ids, and the
        // sessionId term only matters for equal ids.
        String sortOrder = "_id, sessionId ASC LIMIT " + maxRecords;

        try {
            Cursor cursor = mContext.getContentResolver().query(AnaProviderContract.EVENT_LOG_URI,
                    null, null, null, sortOrder);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    long startTime = cursor.getLong(cursor.getColumnIndex("timestamp"));
                    String sessionId = cursor.getString(cursor.getColumnIndex("sessionId"));
                    // The key is the name alone when the row has no session id, and name,sessionId
                    // otherwise. For example, two "open" rows in session "s1" at 100 and 250 share
                    // the key "open,s1" and end up as one entry with times [100, 250].
                    String key = name;
                    if (!TextUtils.isEmpty(sessionId)) {
                        key = name + "," + sessionId;
                    }
                    List<Long> startTimes = statsMap.get(key);
                    if (null == startTimes) {
                        startTimes = new ArrayList<>();
                    }
                    startTimes.add(startTime);
                    statsMap.put(key, startTimes);

                    sessionIds.add(cursor.getInt(cursor.getColumnIndex("_id")));
                    cursor.moveToNext();
                }
                cursor.close();
            }

            Iterator<Map.Entry<String, List<Long>>> logEventIterator = statsMap.entrySet().iterator();
            while (logEventIterator.hasNext()) {
                JSONObject statsObject = new JSONObject();
                Map.Entry<String, List<Long>> mapEntry = logEventIterator.next();
                String eventSessionId = "";
                String eventName = mapEntry.getKey();

                // The key is split at its first comma only when that comma is neither first nor
                // last, e.g. "open,s1" gives name "open" and session "s1". Otherwise the whole key
                // becomes the name and the session id stays empty.
                int commaIndex = mapEntry.getKey().indexOf(",");

                if (commaIndex > 0 && (commaIndex + 1) < eventName.length()) {
                    eventName = mapEntry.getKey().substring(0, commaIndex);
                    eventSessionId = mapEntry.getKey().substring(commaIndex + 1);
                }
                statsObject.put(STATS_EVENT_NAME, eventName);

                JSONArray times = new JSONArray();
                for (Long startTime : mapEntry.getValue()) {
                    times.put(startTime.longValue());
                }
                statsObject.put(STATS_TIMESTAMP, times);
                statsObject.put(STATS_SESSIONS_ID, eventSessionId);
                logEventArray.put(statsObject);
            }
        } catch (Exception e) {
            Logger.d("AkaSdkLogger-map", LOG_TAG + ": Exception getting log event stats: " + e);

        }
        return logEventArray;
    }

    /**
     * Parses the JSON saved under server_state. A missing, empty or unparsable value yields an
     * empty object rather than null.
     */
    public static JSONObject getOldServerState(Context context) {
        JSONObject oldServerState = new JSONObject();
        try {
            SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(context);
            String oldServerStateString = prefs.getString("server_state", "");
            if (!TextUtils.isEmpty(oldServerStateString)) {
                oldServerState = new JSONObject(oldServerStateString);
            }
        } catch (JSONException e) {
        }
        return oldServerState;
    }

    /**
     * last_use is the last foreground time in whole seconds. first_use gets the same value only
     * when no event id is stored yet; that branch also stores a new id, so later calls find it and
     * leave first_use out. Example: a stored last_fg_ts of 5,432 ms gives 5. An error keeps
     * whatever keys were already put.
     */
    private JSONObject getSdkEventStat() {
        JSONObject sdkEvents = new JSONObject();
        try {
            SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(mContext);
            long lastFgTs = prefs.getLong("last_fg_ts", 0);
            lastFgTs = lastFgTs / 1000; //milliseconds to seconds
            String eventId = getEventId();
            if (TextUtils.isEmpty(eventId)) { //first-use
                generateEventId();
                sdkEvents.put("first_use", lastFgTs);
            }
            sdkEvents.put("last_use", lastFgTs);
        } catch (Exception e) {
        }
        return sdkEvents;
    }

    /**
     * Builds an IN clause from the ids, e.g. ("_id", [3, 7, 9]) gives "_id IN (3,7,9)"; an empty
     * list gives an empty string. The ids are integers, so they are written straight into the SQL
     * text.
     */
    private String getSelectionClauseByName(String columnName, List<Integer> sessionIdList) {
        StringBuilder selectionClause = new StringBuilder();
        int lastIndex = sessionIdList.size();

        if (lastIndex > 0) {
            selectionClause.append(columnName);
            selectionClause.append(" IN (");
            for (int i = 0; i < lastIndex; i++) {
                selectionClause.append(sessionIdList.get(i));
                if (i != lastIndex - 1) {
                    selectionClause.append(",");
                }
            }
            selectionClause.append(")");
        }
        return selectionClause.toString();
    }

    /**
     * Sums the duration column over every session row, with no batch limit, and records each row's
     * _id in ids so a successful upload can delete them. Example: rows lasting 1200 and 800 give
     * 2000. On failure, the total so far is returned.
     */
    private long getSessionLength(List<Integer> ids) {
        long length = 0;
        try {
            Cursor cursor = mContext.getContentResolver().query(
                    AnaProviderContract.ACTIVITY_SESSION_STATS_URI, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                    length += duration;
                    ids.add(id);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            Logger.d("AkaSdkLogger-map", LOG_TAG + ": Exception getting session length: " + e);
        }
        return length;
    }

    /**
     * Reads up to maxRecords user-event rows in _id order, one JSON object per row, and records
     * each _id in sessionIds (the batch's user-event list) for later deletion.
     */
    private JSONArray getUserEventStats(List<Integer> sessionIds, int maxRecords) {
        JSONArray userEventArray = new JSONArray();
        String sortOrder = "_id ASC LIMIT " + maxRecords;
        try {
            Cursor cursor = mContext.getContentResolver().query(
                    AnaProviderContract.USER_EVENTS_URI, null, null, null,
                    sortOrder);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    JSONObject statsObject = new JSONObject();
                    statsObject.put(STATS_EVENT_NAME, cursor.getString(cursor.getColumnIndex("name")));
                    statsObject.put(STATS_START_TIME, cursor.getLong(cursor.getColumnIndex("starttime")));
                    statsObject.put(STATS_STOP_TIME, cursor.getLong(cursor.getColumnIndex("stoptime")));
                    String connectionType = cursor.getString(cursor.getColumnIndex("connectiontype"));
                    // org.json drops a key whose value is null, so a null connection type is
                    // replaced by "" to keep the key present.
                    if (TextUtils.isEmpty(connectionType)) {
                        connectionType = "";
                    }
                    statsObject.put(STATS_CONNECTION_TYPE, connectionType);
                    statsObject.put(STATS_SESSIONS_ID, cursor.getString(cursor.getColumnIndex("sessionId")));
                    userEventArray.put(statsObject);
                    sessionIds.add(cursor.getInt(cursor.getColumnIndex("_id")));

                    cursor.moveToNext();

                }
                cursor.close();
            }
        } catch (Exception e) {
            Logger.d("AkaSdkLogger-map", LOG_TAG + ": Exception getting user event stats: " + e);
        }
        return userEventArray;
    }

    /**
     * Gzips the string's bytes, encoded in the platform default charset. The gzip stream must be
     * closed before toByteArray so that the compressed tail and trailer reach the buffer. The
     * buffer starts out sized to the input length.
     */
    private static byte[] gzipString(String input) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(input.length());
        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
        gzipOutputStream.write(input.getBytes());
        gzipOutputStream.close();
        byte[] result = outputStream.toByteArray();
        outputStream.close();
        return result;
    }

    /**
     * Synchronized on the class, like the setter, so every thread sees the latest flag value.
     */
    private static synchronized boolean isSendingWebAnalytics() {
        return sIsSendingWebAnalytics;
    }

    /**
     * Starts a full upload run when no SDK-event upload has happened today and the app has been in
     * the foreground since the last successful analytics upload, and returns true in that case.
     * The result only says a run was started, not that it succeeded. When called from inside a
     * running upload, the guard flag makes the nested run return at once, so the true result then
     * only tells the caller to attach SDK events.
     */
    public static boolean sendDailyUsageAnalytics(Context context) {
        boolean sdkEventSent = false;
        SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(context);
        long lastFgTs = prefs.getLong("last_fg_ts", 0);
        long lastUploadTs = prefs.getLong("lastanalyticsupload_ts", 0);
        long lastSdkEventSentTs = prefs.getLong("lastsdkeventupload_ts", 0);
        // isToday compares with the device's local calendar day; a stored 0 (never sent) is not
        // today.
        boolean sentToday = DateUtils.isToday(lastSdkEventSentTs);
        if (!sentToday && lastUploadTs < lastFgTs) {
            sendWebAnalytics(context);
            sdkEventSent = true;
        }
        return sdkEventSent;
    }

    /**
     * If option is on to capture analytics, the analytics is sent to the server in batches
     * and the uploaded records are deleted from the local storage.
     */
    private void sendWebAccAnalytics(boolean uploadAll) {
        // Nothing happens unless log_analytics is on and no other run holds the guard flag. The
        // flag is cleared in finally, so the early returns below still release it.
        boolean captureAnalytics = VocAccelerator.getInstance().getSecurePreferenceBoolean("log_analytics", false);
        Logger.dd("AkaSdkLogger-map", LOG_TAG + ": capture analytics: " + captureAnalytics);
        boolean sent = false;
        if (captureAnalytics && !isSendingWebAnalytics()) {
            setSendingWebAnalytics(true);
            try {
                // Delete old stats
                deleteOldStats(true, mContext);

                // When debug_logs is on, the debug record goes into the first batch only; the
                // local flag is cleared once it has been used.
                boolean uploadDebugRecord = VocAccelerator.getInstance().getSecurePreferenceBoolean("debug_logs", false);
                int count = 1;
                AkaWebAnalyticsRecord batchRecord;
                // Each pass fills a fresh record in priority order (HTTP stats, then user events,
                // then log events), giving each reader only the space the earlier ones left. The
                // loop repeats only while the last batch came back full and uploadAll is false, so
                // with uploadAll true a single batch is sent.
                do {
                    Logger.d("AkaSdkLogger-map", LOG_TAG + ": sendWebAccAnalytics: Preparing batch#" + count);
                    batchRecord = new AkaWebAnalyticsRecord();
                    if (uploadDebugRecord) {
                        AnaWebDebugRecord debugRecord = AnaWebDebugRecord.getDebugRecord(mContext);
                        batchRecord.setDebugRecord(debugRecord);
                        uploadDebugRecord = false;
                    }
                    // Checked for every batch. Once an upload carrying SDK events stores
                    // lastsdkeventupload_ts, later batches on the same day leave them out.
                    if (sendDailyUsageAnalytics(mContext)) {
                        JSONObject sdkStat = getSdkEventStat();
                        batchRecord.setSdkEventRecordData(sdkStat);
                    }
                    batchRecord.setHttpRecordData(getHttpStats(batchRecord.getHttpRecordIds(), batchRecord.spaceLeft()));
                    if (!batchRecord.isFull()) {
                        batchRecord.setUserEventRecordData(getUserEventStats(batchRecord.getUserEventRecordIds(), batchRecord.spaceLeft()));
                        if (!batchRecord.isFull()) {
                            batchRecord.setLogEventRecordData(getLogEventStats(batchRecord.getLogEventRecordIds(), batchRecord.spaceLeft()));
                        }
                    }
                    count++;
                    // When the readers found nothing, the run ends without making a request.
                    if (batchRecord.isEmpty()) {
                        AkaLogger.in("AkaSdkLogger-map", LOG_TAG + " Nothing available to send");
                        return;
                    }
                    // If sending fails then don't delete anything from DB
                    sent = sendWebAccAnalytics(batchRecord);
                    // A failed batch stops the loop, so its rows and all unread rows stay stored
                    // for the next run.
                    if (!sent) {
                        return;
                    }
                } while (batchRecord.isFull() && !uploadAll); //conditionally do the remaining batches

            } catch (Exception e) {
                // Any exception ends the run; rows from batches that were never confirmed stay in
                // storage.
                Logger.e("AkaSdkLogger-map", LOG_TAG + ": Exception in sendWebAccAnalytics, error message = " + e.getMessage());
            } finally {
                setSendingWebAnalytics(false);
            }
        }
    }

    /**
     * Sends the analytics while out of policy, if out of policy upload is enabled.
     */
    private void sendWebAccAnalyticsOOP() {
        // Defaults to true, so out-of-policy uploads happen unless the flag is stored as false.
        // This path passes uploadAll true, which stops after one batch.
        if (VocAccelerator.getInstance().getSecurePreferenceBoolean("upload_analytics_oop", true))
            sendWebAccAnalytics(true);
    }

    /**
     * Server stats can be uploaded in an on policy as well as out of policy. Based on the current download policy it should
     * call appropriate methods.
     */
    public static void sendWebAnalytics(Context context) {
        // A result of 0 from isDownloadPermitted selects the in-policy path, which may send
        // several batches; any other value goes through the out-of-policy check.
        AnaDownloadPolicyManager manager = new AnaDownloadPolicyManager(context);
        AkaWebAnalyticsHandler handler = new AkaWebAnalyticsHandler(context);
        if (manager.isDownloadPermitted() == 0)
            handler.sendWebAccAnalytics(false);
        else
            handler.sendWebAccAnalyticsOOP();
    }

    /**
     * Set at the start of a run and cleared in that run's finally block.
     */
    private static synchronized void setSendingWebAnalytics(boolean sending) {
        sIsSendingWebAnalytics = sending;
    }

    /**
     * This method posts analytics stats to the server.
     * If the response code is 200, it clears all stats from the local storage.
     */
    private boolean sendWebAccAnalytics(AkaWebAnalyticsRecord batchRecord) {
        // Returns true only after a 200 reply and the local bookkeeping. An exception before that
        // point, such as a failed connect or a JSON error, returns false and leaves the rows in
        // place.
        boolean isSuccess = false;
        HttpsURLConnection urlCon = null;
        OutputStream os = null;
        try {
            // A non-HTTPS address would fail the HttpsURLConnection cast below, and the catch
            // would log it as an error.
            String address = AkaSessionHandler.getAnalyticsUploadUrl(mContext);
            URL url = new URL(address);
            // FirebasePerfUrlConnection.instrument wraps the connection so Firebase Performance
            // Monitoring can record it; the result is cast back to HttpsURLConnection.
            urlCon = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            if (urlCon != null) {
                urlCon.setDoInput(true);
                // Only a 3000 ms connect timeout is set here.
                urlCon.setConnectTimeout(3000);

                urlCon.setRequestMethod("POST");
                urlCon.setRequestProperty("Content-Type", "application/json");
                urlCon.setRequestProperty("Content-Encoding", "gzip");

                AkaHttpUtils.setControlPathHeaders(urlCon);
                int responseCode;
                // The envelope carries the SDK and host app versions, the platform, the device
                // model with its OS release, cell params and feature flags. Server state, the
                // optional session length and carrier, and the batch arrays follow.
                JSONObject userObject = new JSONObject();
                userObject.put(VERSION, AnaUtils.getBuildVersion());
                userObject.put(HOST_APP_VERSION, AnaUtils.getHostAppVersion(mContext));
                userObject.put(PLATFORM, PLATFORM_TYPE);
                userObject.put(DEVICE_TYPE, Build.MODEL + " " + Build.VERSION.RELEASE);
                userObject.put(CELL_PARAMS, getCellParams());
                userObject.put(AB_GROUPS, getAbGroups());
                // An empty event id is left out of the body; getSdkEventStat normally creates one
                // on first use.
                String eventId = getEventId();
                if (!eventId.isEmpty()) {
                    userObject.put(EVENT_ID, eventId);
                } else {
                    Logger.e("AkaSdkLogger-map", "First use is not send and even id is not getting send.");
                }
                // With a license hash available, the hash, the license key and the package name
                // are sent. Otherwise the server state saved in preferences is sent, or an empty
                // object when none is saved.
                if (!TextUtils.isEmpty(AkaSessionHandler.getLicenseHash())) {
                    JSONObject serverStateObject = new JSONObject();
                    serverStateObject.put("sdkHash", AkaSessionHandler.getLicenseHash());
                    serverStateObject.put("sdkKey", AkaSessionHandler.getLicense(mContext));
                    serverStateObject.put("appId", mContext.getPackageName());
                    userObject.put(SERVER_STATE, serverStateObject);
                } else {
                    userObject.put(SERVER_STATE, getOldServerState(mContext));
                }

                boolean captureSession = VocAccelerator.getInstance().getSecurePreferenceBoolean("store_session", false);
                Logger.dd("AkaSdkLogger-map", LOG_TAG + ": capture session length: " + captureSession);
                // Filled only when store_session is on, and passed to deleteStats so that those
                // session rows are removed after a 200. Session rows are not limited by batch
                // space.
                List<Integer> sessionIds = new ArrayList<>();
                if (captureSession)
                    userObject.put(SESSION_LENGTH, getSessionLength(sessionIds));

                boolean getCarrierEnabled = VocAccelerator.getInstance().getSecurePreferenceBoolean("get_carrier", false);
                Logger.dd("AkaSdkLogger-map", LOG_TAG + ": get carrier info: " + getCarrierEnabled);
                if (getCarrierEnabled) {
                    String carrier = AnaUtils.getCarrier(mContext);
                    if (!TextUtils.isEmpty(carrier)) {
                        userObject.put(CARRIER, carrier);
                    } else {
                        Logger.dd("AkaSdkLogger-map", LOG_TAG + ": Unable to get carrier info.");
                    }
                }
                userObject.put(URL_LIST, batchRecord.getHttpRecordData());
                userObject.put(USER_EVENTS, batchRecord.getUserEventRecordData());
                userObject.put(LOG_EVENTS, batchRecord.getLogEventRecordData());
                // SDK events and the debug record are optional and are added only when the batch
                // carries them.
                JSONObject sdkStat = batchRecord.getSdkEventRecordData();
                if (null != sdkStat) {
                    userObject.put(SDK_EVENTS, sdkStat);
                }
                if (null != batchRecord.getDebugRecord()) {
                    userObject.put(DEBUG_RECORD, batchRecord.getDebugRecord().getJSONObject());
                }

                // The logged copy below is reparsed from this string, so removing the key from the
                // copy leaves userObject, and therefore the upload, unchanged.
                String userObjString = userObject.toString();
                // The license key is kept out of the log output
                JSONObject logObject = new JSONObject(userObjString);
                JSONObject logServerState = logObject.optJSONObject(SERVER_STATE);
                if (logServerState != null) {
                    logServerState.remove("sdkKey");
                }
                AkaLogger.in("AkaSdkLogger-map", logObject.toString());
                byte[] input = gzipString(userObject.toString());
                Logger.dd("AkaSdkLogger-map", LOG_TAG + ": upload sz " + input.length);
                // Fixed-length streaming sends the compressed size as Content-Length and has to be
                // set before getOutputStream is called.
                urlCon.setFixedLengthStreamingMode(input.length);

                // The body is written and closed before the status is read. getOutputStream has
                // already opened the connection, so the later connect() call adds nothing.
                os = urlCon.getOutputStream();
                os.write(input);
                os.flush();
                os.close();
                urlCon.connect();
                responseCode = urlCon.getResponseCode();
                Logger.d("AkaSdkLogger-map", LOG_TAG + ": sendWebAccAnalytics: " + responseCode);

                // The running totals add this batch's array lengths, e.g. a stored
                // http_stats_count of 40 plus a 10-entry URL list gives 50. The log-event total
                // counts groups, not rows, because that array holds one entry per name and
                // session.
                if (responseCode == HTTP_SUCCESS) {
                    SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(mContext);
                    int uploadedHttpCount = prefs.getInt("http_stats_count", 0) +
                            batchRecord.getHttpRecordData().length();
                    int uploadedLogEventCount = prefs.getInt("log_events_count", 0) +
                            batchRecord.getLogEventRecordData().length();
                    int uploadedUserEventCount = prefs.getInt("user_events_count", 0) +
                            batchRecord.getUserEventRecordData().length();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("http_stats_count", uploadedHttpCount);
                    editor.putInt("log_events_count", uploadedLogEventCount);
                    editor.putInt("user_events_count", uploadedUserEventCount);
                    // sendDailyUsageAnalytics compares lastanalyticsupload_ts with last_fg_ts.
                    // lastsdkeventupload_ts, written only when SDK events went out, drives its
                    // once-a-day check.
                    editor.putLong("lastanalyticsupload_ts", System.currentTimeMillis());
                    editor.remove("high_ttfb_1");
                    editor.remove("high_ttfb_5");
                    if (null != sdkStat) {
                        editor.putLong("lastsdkeventupload_ts", System.currentTimeMillis());
                    }
                    editor.apply();
                    Logger.d("AkaSdkLogger-map", LOG_TAG + ": Clearing stats...: " + batchRecord);
                    // Deletion runs only on a 200 and after the preferences are updated, so a
                    // failed upload leaves every row to be read again.
                    deleteStats(sessionIds, batchRecord);
                    isSuccess = true;
                } else {
                    Logger.e("AkaSdkLogger-map", LOG_TAG + ": Analytics upload failure " + responseCode + ", response:");
                }
            }
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": Exception sending analytics to server", e);
        } finally {
            // Closing os a second time is harmless after the normal close; this also covers paths
            // where an exception left the stream open. disconnect releases the connection on every
            // path.
            try {
                if (os != null) {
                    os.close();
                }
                if (urlCon != null) {
                    urlCon.disconnect();
                }
            } catch (Exception e) {
                Logger.e("AkaSdkLogger-map", LOG_TAG + ":  Unable to close the connection", e);
            }
        }
        return isSuccess;
    }
}
