/*
 * Builds a JSON diagnostics snapshot with three sections. config holds feature flags read mostly
 * from VocAccelerator's secure preferences. status holds provider counts, timestamps and
 * last-error details read from the SDK shared preferences. counters holds hit counts per download
 * type. The snapshot is taken once, in the private constructor reached through getDebugRecord, and
 * read with getJSONObject. setHighTtfbRecord writes the high_ttfb_1 and high_ttfb_5 preference
 * strings that a later snapshot parses back into the status section.
 */
package com.akamai.android.sdk.internal;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaUtils;

import app.util2.CommonHelpers;

import org.json.JSONObject;

public class AnaWebDebugRecord {

    /**
     * Key names used in the status section and its nested objects.
     */
    private static final String EC = "ec";
    private static final String MANIFEST_TS = "manifest_ts";
    private static final String CONFIG_TS = "config_ts";
    private static final String TS = "ts";    // Timestamp of the last ping failure
    private static final String STARTTIME = "sTime";
    private static final String CONNECTTIME = "cTime";
    private static final String READSTARTTIME = "rTime";
    private static final String FGSEGMENTS = "fgSegments";

    private static final String URL = "url";

    private static final String STATUS = "status";
    private static final String CONFIG = "config";
    private static final String COUNTERS = "counters";

    private static final String LOC = "loc"; // Location service permission enabled(1 = yes, 0 = no)
    private static final String NET_TYPE = "net_type";
    private static final String CONTENT_COUNT = "content_count";
    private static final String MANIFEST_CACHED = "manifest_cached";
    private static final String UC_CACHED = "uc_cached";
    private static final String REQ_HDR = "req_hdr";
    private static final String AMC_ID = "amc-id";
    private static final String SPROF = "sprof";
    private static final String NO_FTCP_URL = "no_ftcp_url";
    private static final String CTR_PATH_FAIL = "ctr_path_fail";
    private static final String PING_FAIL = "ping_fail";
    private static final String DEVICE_INFO = "device_info";
    private static final String DB_ERR = "db_err";
    private static final String HIGHTTFB1 = "highTtfb1";
    private static final String HIGHTTFB5 = "highTtfb5";

    private static final String CACHE_FETCH = "cache_fetch";
    private static final String CACHE_FETCH_ADHOC = "cache_fetch_adhoc";
    private static final String CACHE_MISS = "cache_miss";
    private static final String CACHE_FETCH_OS = "cache_fetch_os";
    //Config fields
    private static final String MASTER_AB = "mas_ab";
    /**
     * Keys of the config section; each maps to a preference or a runtime check in the constructor.
     */
    private static final String MP = "mp";
    private static final String FTCP = "ftcp";
    private static final String PRECACHING = "pc";
    private static final String UC = "uc";
    private static final String PREPOSITION = "pp";
    private static final String NQ = "nq";
    private static final String QUIC = "quic";
    private static final String QUIC_LIB = "quic_lib";
    private static final String IM = "im";
    private static final String BROTLI = "br";

    /**
     * downloadtype values counted in the consumption-stats table, with one query per value.
     */
    private static final String TYPE_USER_CACHED = "CACHE_FETCH";
    private static final String TYPE_USER_CACHED_ADHOC = "CACHE_FETCH_ADHOC";
    private static final String TYPE_USER_NETWORK = "CACHE_MISS";
    private static final String TYPE_USER_OSCACHE = "CACHE_FETCH_OS";

    /**
     * Holds the whole snapshot; sections put before a failure in the constructor stay in it.
     */
    private JSONObject mJSONObject;

    /**
     * Runs every query and preference read synchronously on the calling thread. Any exception
     * stops the build at that point and is only logged, so the sections put before it remain and
     * the later ones are absent.
     */
    private AnaWebDebugRecord(Context context) {
        try {
            mJSONObject = new JSONObject();
            VocAccelerator accel = VocAccelerator.getInstance();
            SharedPreferences pref = AnaUtils.getSDKSharedPreferences(context);


            //Get the number of feeds stored
            int contentCount = 0;
            // The count URI is read as returning the count in column 0 of its first row; the
            // condition _id>0 selects feeds with a positive id.
            Cursor countCursor = context.getContentResolver().query(AnaProviderContract.CONTENT_URI_FEEDS_COUNT,
                    null,
                    "_id>?",
                    new String[]{"0"},
                    null
            );
            // A null or empty cursor leaves the count at 0. The variable is set to null after
            // closing so the next query can reuse it.
            if (countCursor != null) {
                if (countCursor.getCount() > 0) {
                    countCursor.moveToFirst();
                    contentCount = countCursor.getInt(0);
                }
                countCursor.close();
                countCursor = null;
            }


            //Get the number of feeds whose resource is ready
            int manifestCached = 0;
            // Counts the feeds whose content is ready; this is reported as manifest_cached.
            countCursor = context.getContentResolver().query(AnaProviderContract.CONTENT_URI_FEEDS_COUNT,
                    null,
                    "resourceready=?",
                    new String[]{"1"},
                    null
            );
            if (countCursor != null) {
                if (countCursor.getCount() > 0) {
                    countCursor.moveToFirst();
                    manifestCached = countCursor.getInt(0);
                }
                countCursor.close();
                countCursor = null;
            }


            //Get the number of ready feeds still pending sync
            int UserCachedCount = 0;
            // Counts the ready feeds whose syncPending flag is still 1, which is how
            // createWebFeedItem inserts rows; this is reported as uc_cached.
            countCursor = context.getContentResolver().query(AnaProviderContract.CONTENT_URI_FEEDS_COUNT,
                    null,
                    "resourceready=? AND syncPending=?",
                    new String[]{"1", String.valueOf(1)},
                    null
            );
            if (countCursor != null) {
                if (countCursor.getCount() > 0) {
                    countCursor.moveToFirst();
                    UserCachedCount = countCursor.getInt(0);
                }
                countCursor.close();
                countCursor = null;
            }

            int userCachedHits = 0;
            // The count (*) projection makes the query return one row holding the number of
            // consumption records whose downloadtype is CACHE_FETCH.
            countCursor = context.getContentResolver().query(AnaProviderContract.HTTP_CONSUMPTION_STATS_URI,
                    new String[]{"count (*)"},
                    "downloadtype=?",
                    new String[]{TYPE_USER_CACHED},
                    null
            );
            if (countCursor != null) {
                if (countCursor.getCount() > 0) {
                    countCursor.moveToFirst();
                    userCachedHits = countCursor.getInt(0);
                }
                countCursor.close();
                countCursor = null;
            }

            int userCacheAdhocHits = 0;
            // Same count for CACHE_FETCH_ADHOC records.
            countCursor = context.getContentResolver().query(AnaProviderContract.HTTP_CONSUMPTION_STATS_URI,
                    new String[]{"count (*)"},
                    "downloadtype=?",
                    new String[]{TYPE_USER_CACHED_ADHOC},
                    null
            );
            if (countCursor != null) {
                if (countCursor.getCount() > 0) {
                    countCursor.moveToFirst();
                    userCacheAdhocHits = countCursor.getInt(0);
                }
                countCursor.close();
                countCursor = null;
            }

            int userNetworkHits = 0;
            // Same count for CACHE_MISS records.
            countCursor = context.getContentResolver().query(AnaProviderContract.HTTP_CONSUMPTION_STATS_URI,
                    new String[]{"count (*)"},
                    "downloadtype=?",
                    new String[]{TYPE_USER_NETWORK},
                    null
            );
            if (countCursor != null) {
                if (countCursor.getCount() > 0) {
                    countCursor.moveToFirst();
                    userNetworkHits = countCursor.getInt(0);
                }
                countCursor.close();
                countCursor = null;
            }

            int userOSCacheHits = 0;
            // Same count for CACHE_FETCH_OS records.
            countCursor = context.getContentResolver().query(AnaProviderContract.HTTP_CONSUMPTION_STATS_URI,
                    new String[]{"count (*)"},
                    "downloadtype=?",
                    new String[]{TYPE_USER_OSCACHE},
                    null
            );
            if (countCursor != null) {
                if (countCursor.getCount() > 0) {
                    countCursor.moveToFirst();
                    userOSCacheHits = countCursor.getInt(0);
                }
                countCursor.close();
                countCursor = null;
            }



            //Start filling up JSON object
            //Config data
            JSONObject configData = new JSONObject();
            // Read once and used both for the ftcp flag and to decide whether no_ftcp_url is
            // reported.
            boolean isFChannelEnabled = accel.getSecurePreferenceBoolean("transport_opt", false);

            // Each flag falls back to its default when the preference is unset; of these, only
            // preposition defaults to true.
            configData.put(MASTER_AB , accel.getSecurePreferenceBoolean("use_master_ab", false));
            configData.put(MP, accel.getSecurePreferenceBoolean("use_multipath", false));
            configData.put(FTCP, isFChannelEnabled);
            configData.put(UC, accel.getSecurePreferenceBoolean("universal_cache", false));
            configData.put(PREPOSITION, accel.getSecurePreferenceBoolean("preposition", true));
            // pc and fgSegments, two lines below, both report the same enable_fgsegments
            // preference.
            configData.put(PRECACHING, accel.getSecurePreferenceBoolean("enable_fgsegments", false));
            configData.put(NQ, AnaUtils.isCongestionControlEnabled());
            configData.put(QUIC, accel.getSecurePreferenceBoolean("use_quic", false));
            // quic_lib is true whenever VocAccelerator holds a non-null engine from
            // getCronetEngine, regardless of any preference.
            configData.put(QUIC_LIB, accel.getCronetEngine() != null);
            configData.put(IM, accel.getSecurePreferenceBoolean("use_IM", false));
            configData.put(BROTLI, accel.getSecurePreferenceBoolean("use_brotli", false));
            configData.put(FGSEGMENTS, accel.getSecurePreferenceBoolean("enable_fgsegments", false));

            mJSONObject.put(CONFIG, configData);


            JSONObject statusData = new JSONObject();
            // Falls back to 0 when no config timestamp has been saved.
            statusData.put(CONFIG_TS, pref.getLong("config_ts", 0));

            JSONObject segManifest = new JSONObject();

            // Builds manifest_ts as a map from each subscribed segment name to its
            // download-manifest timestamp, reading the columns by name.
            Cursor dataCursor = context.getContentResolver().query(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION,
                    null,
                    null,
                    null,
                    null);

            if (dataCursor != null)
            {
                // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop is
                // skipped and manifest_ts is an empty object. If a segment name repeats, the last
                // row's value wins.
                dataCursor.moveToFirst();
                while (!dataCursor.isAfterLast())
                {
                    String segmentName = dataCursor.getString(dataCursor.getColumnIndex("sgmntlname"));
                    long value = dataCursor.getLong(dataCursor.getColumnIndex("downloadManifestTS"));
                    segManifest.put(segmentName, value);
                    dataCursor.moveToNext();
                }
                dataCursor.close();
            }

            statusData.put(MANIFEST_TS, segManifest);


            PackageManager pm = context.getPackageManager();
            // loc is 1 if either fine or coarse location is granted; coarse is checked only when
            // fine is not.
            int hasPerm = pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName());
            if (hasPerm != PackageManager.PERMISSION_GRANTED) {
                hasPerm = pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, context.getPackageName());
            }
            statusData.put(LOC, hasPerm == PackageManager.PERMISSION_GRANTED ? 1 : 0);

            statusData.put(NET_TYPE, AnaUtils.getNetworkTypeName(context));
            statusData.put(CONTENT_COUNT, contentCount);
            statusData.put(MANIFEST_CACHED, manifestCached);
            statusData.put(UC_CACHED, UserCachedCount);
            statusData.put(REQ_HDR,
                    pref.getString("last_conn_header_string", ""));

            final String strSrvrProfile = pref.getString("last_server_profile", "");
            final String strAMCID = pref.getString("last_amc_id", "");
            // no_ftcp_url is added only when the fast-channel flag is on and either the last
            // server profile or the last_amc_id value is empty. For example, an empty profile with
            // id x gives the last connected url, amc-id x and an empty sprof.
            if (isFChannelEnabled) {
                if (TextUtils.isEmpty(strSrvrProfile) || TextUtils.isEmpty(strAMCID)) {
                    final String strConnURL = pref.getString("last_url_connected", "");
                    JSONObject nofcTpf = new JSONObject();
                    nofcTpf.put(URL, strConnURL);
                    nofcTpf.put(AMC_ID, strAMCID);
                    nofcTpf.put(SPROF, strSrvrProfile);
                    statusData.put(NO_FTCP_URL, nofcTpf);
                }
            }

            // ctr_path_fail is always present and defaults to an empty url and ec 0 when no
            // failure was stored.
            final String strPathFailUrl = pref.getString("last_ctr_path_fail_url", "");
            final int iPathFailEC = pref.getInt("last_ctr_path_fail_ec", 0);
            JSONObject ctrPathFail = new JSONObject();
            ctrPathFail.put(URL, strPathFailUrl);
            ctrPathFail.put(EC, iPathFailEC);
            statusData.put(CTR_PATH_FAIL, ctrPathFail);

            final int iPingFailEC = pref.getInt("last_ping_fail_ec", 0);
            // ping_fail appears only when the stored error code is above 0, together with its
            // timestamp, or 0 if none was stored.
            if (iPingFailEC > 0) {
                JSONObject pingFail = new JSONObject();
                pingFail.put(EC, iPingFailEC);
                final long timeStamp = pref.getLong("last_ping_fail_ts", 0);
                pingFail.put(TS, timeStamp);
                statusData.put(PING_FAIL, pingFail);
            }

            //some device info
            statusData.put(DEVICE_INFO, Build.MODEL + "/" + Build.VERSION.SDK_INT);
            // db_err is the stored corruption time, or 0 when none was recorded.
            statusData.put(DB_ERR, pref.getLong("last_db_corruption_ts", 0));

            //High TTFB reporting
            //retrieve previously stored values
            String ttfb1 = pref.getString("high_ttfb_1", "");
            // Strings saved by setHighTtfbRecord are parsed back into objects. A malformed string
            // throws JSONException, which ends the build before status is attached, leaving only
            // config in the snapshot.
            if (!TextUtils.isEmpty(ttfb1)) {
                statusData.put(HIGHTTFB1, new JSONObject(ttfb1));
            }
            String ttfb5 = pref.getString("high_ttfb_5", "");
            if (!TextUtils.isEmpty(ttfb5)) {
                statusData.put(HIGHTTFB5, new JSONObject(ttfb5));
            }
            mJSONObject.put(STATUS, statusData);

            //Generate and put the counters JSON
            JSONObject countersData = new JSONObject();
            // counters is attached before it is filled; the four puts below still appear because
            // the parent holds this same object.
            mJSONObject.put(COUNTERS, countersData);
            countersData.put(CACHE_FETCH, userCachedHits);
            countersData.put(CACHE_FETCH_ADHOC, userCacheAdhocHits);
            countersData.put(CACHE_MISS, userNetworkHits);
            countersData.put(CACHE_FETCH_OS, userOSCacheHits);

        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", AnaWebDebugRecord.class.getSimpleName(), e);
        }
    }

    /**
     * Each call builds a fresh snapshot and reruns every query.
     */
    public static AnaWebDebugRecord getDebugRecord(Context context) {
        return new AnaWebDebugRecord(context);
    }

    /**
     * Saves one high-TTFB sample as a JSON string with url, sTime, cTime and rTime, under
     * high_ttfb_1 when isTtfb1 is true and high_ttfb_5 otherwise. Each call replaces the earlier
     * sample in that slot; apply writes asynchronously, and errors are only logged.
     */
    public static void setHighTtfbRecord(String url, long startTime, long connectTime, long readTime, boolean isTtfb1, Context context) {
        SharedPreferences pref = AnaUtils.getSDKSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();

        try {
            JSONObject ttfb = new JSONObject();
            ttfb.put(URL, url);
            ttfb.put(STARTTIME, startTime);
            ttfb.put(CONNECTTIME, connectTime);
            ttfb.put(READSTARTTIME, readTime);

            if (isTtfb1) {
                editor.putString("high_ttfb_1", ttfb.toString());
            } else {
                editor.putString("high_ttfb_5", ttfb.toString());
            }

            editor.apply();
        } catch (Exception e) {
            Logger.dd(CommonHelpers.newBuilderWithString("AnaWebDebugRecord: ").append(e.toString()).toString());
        }
    }

    /**
     * Returns the internal object itself, so a caller's changes show in this record; it may be
     * partly filled if the build failed.
     */
    public JSONObject getJSONObject() {
        return mJSONObject;
    }
}
