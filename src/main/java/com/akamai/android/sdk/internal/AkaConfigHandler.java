/*
 * Downloads the SDK's JSON configuration over HTTPS, sending an If-Modified-Since value when one
 * is stored, and applies it to two stores: a SharedPreferences editor held by the instance and a
 * secure preference writer. A readable summary is built up for logging as it goes. updateConfig
 * drives updateConfiguration, which checks the config timestamp, the kill switch, the app id and
 * the enable flag before descending into sdk_features. There the A/B mode, analytics, cache,
 * network quality, multipath and per-feature flags are decided, many of them by a random draw
 * against a percentage. Segment subscription rows in a content provider are synced through the
 * inner segment handler, and URL purges run as a task submitted to the accelerator. Finally blocks
 * restart network detection and re-subscribe to the push topic when the active state or the
 * license hash changed.
 */
package com.akamai.android.sdk.internal;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.akamai.android.AkaLogger;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.MapSdkInfo;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.net.AkaHttpUtils;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaUtils;
import com.akamai.android.sdk.util.CommonUtils;
import com.akamai.android.sdk.util.VocUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main class that handles the configuration of the SDK
 * It downloads and parses the config file, as well as make the necessary changes depending on the
 * parameters that are retrieved
 */
public class AkaConfigHandler {
    /**
     * Key used in HTTP header
     */
    private static final String HTTP_IF_MODIFIED_HEADER = "If-Modified-Since";
    /**
     * HTTP Status code.
     */
    private static final int HTTP_NOT_MODIFIED = 304;
    private static final String LOG_TAG = "AkaConfigHandler";
    /**
     * HTTP Status code.
     */
    private static final int HTTP_SUCCESS = 200;
    /**
     * 60 days in seconds
     */
    public static final long SIXTY_DAYS_IN_SECONDS = 86400 * 60;
    /**
     * The SharedPreferences.Editor object that is used to store configuration parameters to the
     * SharedPreferences
     */
    private final SharedPreferences.Editor mEditor;
    /**
     * Writes secured configuration parameters of the SDK to SharedPreferences.
     */
    private final SecurePreferenceWriteHandler mPreferenceWriteHandler;
    /**
     * Application context used for preferences, content resolver access and the package name
     * compared against the configured appId.
     */
    private final Context mContext;
    /**
     * Readable summary of the applied configuration parameters, used for logging
     */
    private StringBuilder mConfigData;
    /**
     * Returns TRUE if Web Acceleration feature is enabled
     */
    private boolean mWebAccelerationEnabled;
    /**
     * Returns TRUE if SDK is running in AB test mode
     */
    private boolean mIsAbTestingEnabled;
    /**
     * Returns TRUE if the server enabled the master AB group mode
     */
    private boolean mIsAbMasterEnabled;
    /**
     * Returns TRUE if the device is in the A group of the master AB test
     */
    private boolean mIsAbMasterInAGroup;
    /**
     * Boolean that determines when SDK state has changed
     */
    private boolean isSdkActiveChanged;
    /**
     * Boolean that determines when SDKs License hash has changed
     */
    private boolean isSdkHashChanged;
    /**
     * License Hash used when re-subscribing to push notifications
     */
    private String mExistingLicenseHash;

    /**
     * Constructor
     *
     * @param context The context
     */
    public AkaConfigHandler(Context context) {
        isSdkActiveChanged = false;
        isSdkHashChanged = false;
        mContext = context;
        mPreferenceWriteHandler = new SecurePreferenceWriteHandler(context);
        // One editor is created per instance and shared by every add and store method, so their
        // writes stay pending until mEditor.apply() runs in updateConfiguration.
        mEditor = AnaUtils.getSDKSharedPreferences(context).edit();
        mConfigData = new StringBuilder();
    }

    /**
     * Only the config timestamp is removed, so the next configuration is applied in full instead
     * of being skipped by the equal-timestamp check in updateConfiguration; the caller must still
     * apply the editor.
     */
    @SuppressWarnings("SameParameterValue")
    public static void delPrefForclearCache(SharedPreferences.Editor edit) {
        edit.remove("config_ts");
    }

    /**
     * Used when timestamp is available as part of push notification
     * @param ctx Application context
     * @param data Push notification data
     * @return true if there is no data, or the timestamp in it is valid and different
     */
    public static boolean isConfigSyncAllowed(Context ctx, String data) {
        // A missing stored timestamp reads as 0. For example, a notification timestamp of 500
        // against a stored 0 allows a sync, while 500 against a stored 500, or any value of 0 or
        // less, refuses it.
        SharedPreferences sp = AnaUtils.getSDKSharedPreferences(ctx);
        long configTs = sp.getLong("config_ts", 0);
        if (!TextUtils.isEmpty(data)) {
            AkaLogger.in("AkaSdkLogger-map", "Checking config timestamp in notification");
            AnaNotificationData notificationData = new AnaNotificationData(data);
            long timestamp = notificationData.getConfigTimeStamp();
            /* Valid timestamp.*/
            return timestamp > 0 && timestamp != configTs;
        }
        // No notification payload means there is nothing to compare against, so the sync is
        // allowed.
        return true;
    }

    /**
     * Secure capability flags are cleared first through their own writer; the quota keys and the
     * config timestamp are then removed from the plain preferences and committed by the single
     * apply at the end.
     */
    public static void removeData(Context context) {
        SharedPreferences.Editor editor = AnaUtils.getSDKSharedPreferences(context).edit();
        clearCapabilities(context);
        editor.remove("daily_wifi_quota");
        editor.remove("daily_quota_usage_wifi");
        editor.remove("daily_cellular_quota");
        editor.remove("daily_quota_usage_cellular");
        editor.remove("com.akamai.anaina.FULL_SYNC");
        editor.remove("daily_quota_ts");
        delPrefForclearCache(editor);
        editor.apply();
    }

    /**
     * Add or update all SDK capabilities that will be stored to the SharedPreferences
     *
     * @param obj The SDK configuration in the form of a JSON object
     */
    private void addSdkFeatures(JSONObject obj) throws Exception {
        // Defaults before parsing: the master group starts from the stored use_master_ab value,
        // A/B testing is assumed on and master mode off. When ab_features is absent these defaults
        // stay, so isEnableGroup falls back to an independent random draw for every percent-gated
        // feature.
        VocAccelerator vocAccelerator = VocAccelerator.getInstance();
        boolean oldMasterValue = vocAccelerator.getSecurePreferenceBoolean("use_master_ab", false);
        mIsAbMasterInAGroup = oldMasterValue;
        mIsAbTestingEnabled = true;
        mIsAbMasterEnabled = false;
        if (obj != null) {
            if (obj.has("ab_features")) {
                JSONObject abObject = obj.getJSONObject("ab_features");
                if (null != abObject) {
                    // The assignment inside the condition changes mIsAbTestingEnabled only when
                    // the enabled key exists. When it is present and false, the master block is
                    // skipped and isEnableGroup then returns true for every feature whatever its
                    // ab_percent.
                    if (abObject.has("enabled") && (mIsAbTestingEnabled = abObject.getBoolean("enabled"))) {
                        if (abObject.has("master_ab_enabled")) {
                            if (mIsAbTestingEnabled) {
                                mIsAbMasterEnabled = abObject.getBoolean("master_ab_enabled");
                                mPreferenceWriteHandler.putBoolean("use_master_ab_server_flag", (mIsAbTestingEnabled && mIsAbMasterEnabled));
                                if (mIsAbMasterEnabled && abObject.has("master_ab_percent")) {
                                    // Example: with master_ab_percent 30, a draw of 12.1 puts the
                                    // device in the A group and a draw of 42.7 puts it in the B
                                    // group; 0 never selects A and 100 always does, because the
                                    // draw stays below 100.
                                    double percent = abObject.getDouble("master_ab_percent");
                                    double rand = Math.random() * 100;
                                    mIsAbMasterInAGroup = (rand < percent);
                                } else
                                    mIsAbMasterInAGroup = false;
                            } else
                                mIsAbMasterInAGroup = true;
                            // The stored group becomes oldMasterValue on the next call, and the
                            // group is drawn again each time a configuration carries
                            // master_ab_percent.
                            mPreferenceWriteHandler.putBoolean("use_master_ab", mIsAbMasterInAGroup);
                            CommonUtils.append(mConfigData, "mIsAbMasterInAGroup", mIsAbMasterInAGroup);
                        }
                    }
                    if (oldMasterValue != mIsAbMasterInAGroup) {
                        Logger.dd("AkaSdkLogger-map", "The SDK A/B group has been changed to" + (mIsAbMasterInAGroup ? " A " : " B ") + "group.");
                    }
                    // The acceleration features (cache, quic, brotli and others) are read from
                    // inside the ab_features object, not from the sdk_features level.
                    addAbFeatures(abObject);
                }
            }
            // Analytics is read from the sdk_features level and is processed even when ab_features
            // is missing.
            addAnalyticsConfig(obj);
        }
    }

    /**
     * Add or update all analytics capabilities that will be stored to the SharedPreferences
     *
     * @param obj The SDK configuration in the form of a JSON object
     */
    private void addAnalyticsConfig(JSONObject obj) throws Exception {
        if (obj.has("analytics")) {
            JSONObject analyticsObject = obj.getJSONObject("analytics");
            if (null != analyticsObject) {
                VocAccelerator vocAccelerator = VocAccelerator.getInstance();
                // Each analytics flag starts from its stored secure value, so a missing key keeps
                // the previous state; log_analytics itself is rewritten only when the enabled key
                // is present.
                boolean useLogAnalytics = vocAccelerator.getSecurePreferenceBoolean("log_analytics", false);
                if (analyticsObject.has("enabled")) {
                    useLogAnalytics = analyticsObject.getBoolean("enabled");
                    mPreferenceWriteHandler.putBoolean("log_analytics", useLogAnalytics);
                    CommonUtils.append(mConfigData, "logAnalytics", useLogAnalytics);
                }

                boolean ignoreQueryParams = vocAccelerator.getSecurePreferenceBoolean("ignore_query", false);
                if (analyticsObject.has("ignore_query_string")) {
                    ignoreQueryParams = analyticsObject.getBoolean("ignore_query_string");
                    CommonUtils.append(mConfigData, "ignoreQueryString", ignoreQueryParams);
                }
                // Derived flags are stored ANDed with log_analytics. Because the next pass starts
                // from that stored result, a flag cleared while analytics was off stays false
                // later unless its own key is sent again. For example, if analytics is disabled,
                // get_location is stored as false; a later config with enabled true but no
                // capture_location leaves it false.
                mPreferenceWriteHandler.putBoolean("ignore_query", (ignoreQueryParams && useLogAnalytics));

                boolean getLoc = vocAccelerator.getSecurePreferenceBoolean("get_location", false);
                if (analyticsObject.has("capture_location")) {
                    getLoc = analyticsObject.getBoolean("capture_location");
                    CommonUtils.append(mConfigData, "CaptureLocation", getLoc);
                }
                mPreferenceWriteHandler.putBoolean("get_location", (getLoc && useLogAnalytics));

                boolean getCarrier = vocAccelerator.getSecurePreferenceBoolean("get_carrier", false);
                if (analyticsObject.has("capture_carrier_name")) {
                    getCarrier = analyticsObject.getBoolean("capture_carrier_name");
                    CommonUtils.append(mConfigData, "CaptureCarrier", getCarrier);
                }
                mPreferenceWriteHandler.putBoolean("get_carrier", (getCarrier && useLogAnalytics));

                boolean getSession = vocAccelerator.getSecurePreferenceBoolean("store_session", false);
                if (analyticsObject.has("capture_session_length")) {
                    getSession = analyticsObject.getBoolean("capture_session_length");
                    CommonUtils.append(mConfigData, "CaptureSessionLength", getSession);
                }
                mPreferenceWriteHandler.putBoolean("store_session", (getSession && useLogAnalytics));

                boolean uploadDataOnBandwidth = vocAccelerator.getSecurePreferenceBoolean("upload_analytics_oop", false);
                if (analyticsObject.has("upload_when_out_of_policy")) {
                    uploadDataOnBandwidth = analyticsObject.getBoolean("upload_when_out_of_policy");
                    CommonUtils.append(mConfigData, "uploadOutOfPolicy", uploadDataOnBandwidth);
                }
                mPreferenceWriteHandler.putBoolean("upload_analytics_oop", (uploadDataOnBandwidth && useLogAnalytics));

                boolean isDebugEnabled = vocAccelerator.getSecurePreferenceBoolean("debug_logs", false);
                if (analyticsObject.has("debug_percent")) {
                    // Debug logging uses a plain percentage draw instead of isEnableGroup, so the
                    // A/B master group has no effect on it. For example, a debug_percent of 5
                    // enables it on roughly one in twenty devices, drawn again on each config that
                    // carries the key.
                    isDebugEnabled = isEnableGroupByPercent(analyticsObject.getDouble("debug_percent"));
                    CommonUtils.append(mConfigData, "debugPercent", isDebugEnabled);
                }
                mPreferenceWriteHandler.putBoolean("debug_logs", (isDebugEnabled && useLogAnalytics));

                // These three values go to the plain editor rather than the secure writer and are
                // not gated by log_analytics.
                if (analyticsObject.has("upload_threshold")) {
                    int uploadThreshold = analyticsObject.getInt("upload_threshold");
                    mEditor.putInt("upload_threshold", uploadThreshold);
                }

                if (analyticsObject.has("capture_signal_strength")) {
                    boolean getSigStrength = analyticsObject.getBoolean("capture_signal_strength");
                    mEditor.putBoolean("get_sigstrength", getSigStrength);
                }

                if (analyticsObject.has("upload_url")) {
                    String uploadUrl = analyticsObject.getString("upload_url");
                    mEditor.putString("upload_url", uploadUrl);
                }
            }
        }
    }

    /**
     * Add or update all SDK web acceleration capabilities that will be stored to the SharedPreferences
     *
     * @param obj The SDK configuration in the form of a JSON object
     */
    private void addAbFeatures(JSONObject obj) throws Exception {
        // Order matters: network quality and multipath are handled before the simple flags, and
        // addMultipath reads mWebAccelerationEnabled, which updateConfiguration has already set
        // before sdk_features is parsed.
        Logger.dd("AkaSdkLogger-map", LOG_TAG,obj);
        if (obj != null) {
            if (obj.has("cache")) {
                JSONObject cacheObject = obj.getJSONObject("cache");
                if (null != cacheObject) {
                    addCacheFeatures(cacheObject);
                }
            }
            addCongestionInfo(obj);
            addMultipath(obj);
            addFeature(obj, "tcp_optimization", "transport_opt");
            addFeature(obj, "quic", "use_quic");
            // addFeature reports whether the stored value changed, so the Cronet hint setup runs
            // only when the brotli flag flips, in either direction.
            if (addFeature(obj, "brotli", "use_brotli")) {
                VocAccelerator.getInstance().initCronetWithHints(true);
            }
            addFeature(obj, "image_manager", "use_IM");
            addFeature(obj, "aic", "use_aic");
        }
    }

    /**
     * Add or update all SDK cache capabilities that will be stored to the SharedPreferences
     *
     * @param obj The SDK configuration in the form of a JSON object
     */
    private void addCacheFeatures(JSONObject obj) throws Exception {
        if (obj.has("policy")) {
            JSONObject jsonObject = obj.getJSONObject("policy");
            if (null != jsonObject) {
                // Quotas are written only when both limits are present, so a configuration
                // carrying only one of them leaves both stored quotas unchanged.
                if (jsonObject.has("wifi_download_limit") && jsonObject.has("cellular_download_limit")) {
                    long wifiDownloadLimit = jsonObject.getLong("wifi_download_limit");
                    long cellularDownloadLimit = jsonObject.getLong("cellular_download_limit");
                    mEditor.putLong("daily_wifi_quota", wifiDownloadLimit);
                    mEditor.putLong("daily_cellular_quota", cellularDownloadLimit);
                    CommonUtils.append(mConfigData, "dailyWifiQuota", jsonObject.getLong("wifi_download_limit"));
                    CommonUtils.append(mConfigData, "dailyCellQuota", jsonObject.getLong("cellular_download_limit"));
                    mEditor.putBoolean("use_new_quota_values", true);
                }
                if (jsonObject.has("download_times")) {
                    // storeTodPolicy commits through its own editor right away and returns the
                    // space-stripped text for the summary.
                    CommonUtils.append(mConfigData, "timeOfDayPolicy", storeTodPolicy(jsonObject.getString("download_times")));
                }
                if (jsonObject.has("network_selection")) {
                    storeNetworkSelection(jsonObject.getString("network_selection"));
                }
            }
        }

        // One segment handler serves both segment kinds: preposition uses the background flag
        // false and precache the foreground flag true.
        AkaSegmentHandler segmentHandler = new AkaSegmentHandler();
        boolean prepositionEnabled = VocAccelerator.getInstance().getSecurePreferenceBoolean("preposition", false);
        if (obj.has("preposition")) {
            JSONObject jsonObject = obj.getJSONObject("preposition");
            // Segments are touched only when enabled is present; without it the stored preposition
            // flag is kept and still written back below.
            if (null != jsonObject && jsonObject.has("enabled")) {
                prepositionEnabled = jsonObject.getBoolean("enabled");
                if (prepositionEnabled && jsonObject.has("ab_percent")) {
                    // ab_percent is consulted only when the feature is enabled, so it can turn a
                    // feature off but never on.
                    prepositionEnabled = isEnableGroup(jsonObject.getDouble("ab_percent"));
                }
                if (prepositionEnabled) {
                    segmentHandler.addSegments(jsonObject, false);
                } else {
                    segmentHandler.removeSegments(mContext, false);
                }
            }
        }
        mPreferenceWriteHandler.putBoolean("preposition", prepositionEnabled);
        CommonUtils.append(mConfigData, "prepositionCache", prepositionEnabled);

        boolean useUniversalCache = VocAccelerator.getInstance().getSecurePreferenceBoolean("universal_cache", false);

        if (obj.has("universal")) {
            JSONObject jsonObject = obj.getJSONObject("universal");
            if (null != jsonObject) {
                if (jsonObject.has("enabled")) {
                    useUniversalCache = jsonObject.getBoolean("enabled");
                    if (useUniversalCache && jsonObject.has("ab_percent")) {
                        useUniversalCache = isEnableGroup(jsonObject.getDouble("ab_percent"));
                    }
                }

                if (jsonObject.has("purge_timestamp")) {
                    long timeStampInSeconds = jsonObject.getLong("purge_timestamp");
                    // The purge timestamp is passed through in seconds, as received.
                    AkaCacheHandler.invalidateUCContent(mContext, timeStampInSeconds);
                }
                // isNull skips a JSON null list; the purge itself runs later on a submitted task,
                // so the cache may still hold those URLs when this method returns.
                if (jsonObject.has("purge_list") && !jsonObject.isNull("purge_list")) {
                    JSONArray jArray = jsonObject.getJSONArray("purge_list");
                    VocAccelerator.getInstance().submitTask(new PurgeRunnable(jArray));
                    CommonUtils.append(mConfigData, "Purge Url List", jArray);
                }
            }
        }

        mPreferenceWriteHandler.putBoolean("universal_cache", useUniversalCache);
        //Purge the universal cache items when the feature is disabled
        if (!useUniversalCache) {
            Logger.dd("AkaSdkLogger-map", "AkaConfigHandler: Universal cache disabled, purge UC items");
            ArrayList<String> reasonList = new ArrayList<>(1);
            reasonList.add("sdk");
            AkaCacheHandler.purgeUniversalCache("providerPurge", reasonList, mContext);
        }
        CommonUtils.append(mConfigData, "universalCache", useUniversalCache);

        // Precache follows the same rules as preposition above, but for the foreground segment
        // rows.
        boolean fgSegments = VocAccelerator.getInstance().getSecurePreferenceBoolean("enable_fgsegments", false);
        if (obj.has("precache")) {
            JSONObject fgSegmentObject = obj.getJSONObject("precache");
            if (null != fgSegmentObject && fgSegmentObject.has("enabled")) {
                fgSegments =fgSegmentObject.getBoolean("enabled");
                if (fgSegments && fgSegmentObject.has("ab_percent")) {
                    fgSegments = isEnableGroup(fgSegmentObject.getDouble("ab_percent"));
                }
                if (fgSegments) {
                    segmentHandler.addSegments(fgSegmentObject, true);
                } else {
                    segmentHandler.removeSegments(mContext, true);
                }
            }
        }
        mPreferenceWriteHandler.putBoolean("enable_fgsegments", fgSegments);
        CommonUtils.append(mConfigData, "precaching", fgSegments);
    }

    /**
     * Handle multipath capability configuration
     *
     * @param obj The config JSON object
     */
    private void addMultipath(JSONObject obj) throws Exception {
        VocAccelerator vocAccelerator = VocAccelerator.getInstance();
        boolean useMultiPath = vocAccelerator.getSecurePreferenceBoolean("use_multipath", false);
        if (obj.has("sr4c")) {
            JSONObject mpathObject = obj.getJSONObject("sr4c");
            if (null != mpathObject) {
                if (mpathObject.has("enabled")) {
                    useMultiPath = mpathObject.getBoolean("enabled");
                    // The summary records the raw enabled value, before the A/B draw can turn it
                    // off.
                    CommonUtils.append(mConfigData, "useMultipath", useMultiPath);
                    if (useMultiPath && mpathObject.has("ab_percent")) {
                        useMultiPath = isEnableGroup(mpathObject.getDouble("ab_percent"));
                    }
                }
                if (mpathObject.has("second_dns")) {
                    String mpathDns = mpathObject.getString("second_dns");
                    if (!TextUtils.isEmpty(mpathDns)) {
                        mEditor.putString("dns", mpathDns);
                    }
                }
                if (mpathObject.has("max_content_length")) {
                    int maxContentLength = mpathObject.getInt("max_content_length");
                    // Zero or negative content lengths are ignored and leave the stored value
                    // unchanged.
                    if (maxContentLength > 0) {
                        mEditor.putInt("maxContentLen", maxContentLength);
                    }
                }
                if (mpathObject.has("stickiness_interval")) {
                    int mpathStickyTimer = mpathObject.getInt("stickiness_interval");
                    // A stickiness of zero is accepted and stored; only negative values are
                    // ignored.
                    if (mpathStickyTimer >= 0) {
                        mEditor.putInt("stickyTime", mpathStickyTimer);
                        CommonUtils.append(mConfigData, "stick_to_winner(sec)", mpathStickyTimer);
                    }
                }
                if (mpathObject.has("urls")) {
                    JSONArray mpathUrlArray = mpathObject.getJSONArray("urls");
                    CommonUtils.append(mConfigData, "urlList", mpathUrlArray);

                    if (null != mpathUrlArray && mpathUrlArray.length() > 0) {
                        String url;
                        ArrayList<String> patternsList = new ArrayList<>();

                        for (int index = 0; index < mpathUrlArray.length(); index++) {
                            url = mpathUrlArray.getString(index);
                            if (!TextUtils.isEmpty(url)) {
                                try {
                                    if (url.startsWith("http://") || url.startsWith("https://")) {
                                        int urlStartIndex = url.indexOf("//");
                                        if (-1 != urlStartIndex) {
                                            urlStartIndex = urlStartIndex + 2;//move to the end of //
                                            int urlEndIndex = url.indexOf("/", urlStartIndex);
                                            if (-1 != urlEndIndex && !TextUtils.isEmpty(url.substring(urlStartIndex, urlEndIndex)))
                                                patternsList.add("^" + url);
                                        }
                                    }
                                } catch (Exception e) {
                                    Logger.e("AkaSdkLogger-map", "AkaConfigHandler: Url list: " + url + ", ex=" + e);
                                }
                            }
                        }
                        // url_list is overwritten only when at least one entry survives, so a list
                        // made only of rejected URLs leaves the previous patterns in place.
                        if (!patternsList.isEmpty()) {
                            JSONArray patterns = new JSONArray();
                            for (String pattern : patternsList)
                                patterns.put(pattern);
                            mEditor.putString("url_list", patterns.toString());
                        }
                    }
                }
            }
        }
        // Multipath is stored ANDed with web acceleration, so disabled acceleration always stores
        // false, whatever the sr4c block says.
        mPreferenceWriteHandler.putBoolean("use_multipath", (useMultiPath && mWebAccelerationEnabled));
    }

    /**
     * Handle congestion capabilities configuration
     *
     * @param obj The config JSON object
     */
    private void addCongestionInfo(JSONObject obj) throws Exception {
        if (obj.has("network_quality")) {
            JSONObject opportunisticObject = obj.getJSONObject("network_quality");
            if (null != opportunisticObject) {
                if (opportunisticObject.has("enabled")) {
                    // The flag and the reset are handled only when enabled is present; a missing
                    // key leaves congestion_control as stored.
                    boolean oppCongestionEnabled = opportunisticObject.getBoolean("enabled");
                    if (oppCongestionEnabled && opportunisticObject.has("ab_percent")) {
                        oppCongestionEnabled = isEnableGroup(opportunisticObject.getDouble("ab_percent"));
                    }
                    mPreferenceWriteHandler.putBoolean("congestion_control", oppCongestionEnabled);
                    CommonUtils.append(mConfigData, "networkQualityDetection", oppCongestionEnabled);
                    // Turning network quality detection off resets the handler's state before
                    // detection is restarted in updateConfiguration's finally block.
                    if (!oppCongestionEnabled)
                        AkaNetworkQualityHandler.getInstance(mContext).reset();
                }
                if (opportunisticObject.has("method")) {
                    String congMethod = opportunisticObject.getString("method");
                    if (!TextUtils.isEmpty(congMethod)) {
                        mEditor.putString("network_quality_method", congMethod);
                        CommonUtils.append(mConfigData, "congMethod", congMethod);
                    }
                }
                if (opportunisticObject.has("url")) {
                    String congUri = opportunisticObject.getString("url");
                    if (!TextUtils.isEmpty(congUri)) {
                        if (congUri.startsWith("http://")) {
                            congUri = congUri.replaceFirst("http://", "");
                        } else if (congUri.startsWith("https://")) {
                            congUri = congUri.replaceFirst("https://", "");
                        }
                        mEditor.putString("network_quality_uri", congUri);
                        CommonUtils.append(mConfigData, "congUri", congUri);
                    }
                }
                // Ping count, ping frequency and cycle frequency are each stored only when
                // positive; zero or negative values keep the earlier setting.
                if (opportunisticObject.has("ping_count")) {
                    int congPingCount = opportunisticObject.getInt("ping_count");
                    if (congPingCount > 0) {
                        mEditor.putInt("network_quality_ping_count", congPingCount);
                    }
                }
                if (opportunisticObject.has("ping_frequency")) {
                    int congPingFreq = opportunisticObject.getInt("ping_frequency");
                    if (congPingFreq > 0) {
                        mEditor.putInt("network_quality_ping_frequency", congPingFreq);
                    }
                }
                if (opportunisticObject.has("cycle_frequency")) {
                    int congFreq = opportunisticObject.getInt("cycle_frequency");
                    if (congFreq > 0)
                        mEditor.putInt("network_quality_frequency", congFreq);
                }
                if (opportunisticObject.has("radios")) {
                    JSONArray congestionArray = opportunisticObject.getJSONArray("radios");
                    // A malformed radios entry throws out of here and, through the callers, aborts
                    // the rest of sdk_features parsing.
                    storeCongestionThresholds(congestionArray);
                    CommonUtils.append(mConfigData, "Congestion Threshold", congestionArray);
                }
            }
        }
    }
    

    /**
     * Reads one feature block named jsonName and stores its flag under storeName. A missing or
     * JSON-null block, or one with no enabled key, keeps the stored value. The return value tells
     * whether the flag changed; exceptions are logged rather than thrown, so one bad block does
     * not stop the features after it.
     */
    private boolean addFeature(JSONObject obj, String jsonName, String storeName) {
        VocAccelerator vocAccelerator = VocAccelerator.getInstance();
        boolean oldValue = vocAccelerator.getSecurePreferenceBoolean(storeName, false);
        boolean useFeature = oldValue;
        try {
            if (obj.has(jsonName) && !obj.isNull(jsonName)) {
                JSONObject jsonObject = obj.getJSONObject(jsonName);
                if (null != jsonObject) {
                    if (jsonObject.has("enabled")) {
                        useFeature = jsonObject.getBoolean("enabled");
                        if (useFeature && jsonObject.has("ab_percent")) {
                            useFeature = isEnableGroup(jsonObject.getDouble("ab_percent"));
                        }
                    }
                }
            }
            AkaLogger.in("AkaSdkLogger-map",LOG_TAG, " Settings key is " + storeName + " and useFeature is: " + useFeature);
            mPreferenceWriteHandler.putBoolean(storeName, useFeature);
            // The summary shows the flag ANDed with web acceleration, while the stored value is
            // not gated.
            CommonUtils.append(mConfigData, jsonName, useFeature && mWebAccelerationEnabled);

        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", "addFeature " + jsonName + " resulted in an exception:" + e.getMessage());
        }
        return oldValue != useFeature;
    }

    /**
     * Three-way decision. A/B testing off: every feature passes. Master mode on: every
     * percent-gated feature follows the single device group, so an A-group device gets all of them
     * whatever their percentages. Otherwise each call draws independently; for example, two
     * features at 25 percent are enabled separately, each with a one in four chance.
     */
    private boolean isEnableGroup(double percentage) {
        if (!mIsAbTestingEnabled) {
            // AB Test is turned off
            return true;
        } else if (mIsAbMasterEnabled) {
            // Use the predefined group, if AB Test is running in master enabled mode.
            return mIsAbMasterInAGroup;
        } else {
            return isEnableGroupByPercent(percentage);
        }
    }

    private boolean isEnableGroupByPercent(double percentage) {
        // Math.random() is in [0,1), so rand lies in [0,100); a percentage of 0 never enables and
        // 100 or more always does.
        double rand = Math.random() * 100;
        return (rand < percentage);
    }

    /**
     * Errors are printed instead of thrown, so removeData still clears the plain preference keys
     * after a failure here.
     */
    private static void clearCapabilities(Context ctx) {
        SecurePreferenceWriteHandler preferenceWriteHandler = new SecurePreferenceWriteHandler(ctx);
        try {
            preferenceWriteHandler.remove("congestion_control");
            preferenceWriteHandler.remove("enable_web_acceleration");
            preferenceWriteHandler.remove("log_analytics");
            preferenceWriteHandler.remove("ignore_query");
            preferenceWriteHandler.remove("get_location");
            preferenceWriteHandler.remove("get_carrier");
            preferenceWriteHandler.remove("store_session");
            preferenceWriteHandler.remove("preposition");
            preferenceWriteHandler.remove("enable_fgsegments");
            preferenceWriteHandler.remove("universal_cache");
            preferenceWriteHandler.remove("use_multipath");
            preferenceWriteHandler.remove("transport_opt");
            preferenceWriteHandler.remove("use_quic");
            preferenceWriteHandler.remove("use_aic");
            preferenceWriteHandler.remove("debug_logs");
            preferenceWriteHandler.remove("use_brotli");
            preferenceWriteHandler.remove("use_IM");
            preferenceWriteHandler.remove("use_master_ab");
            preferenceWriteHandler.remove("network_quality_method");
            preferenceWriteHandler.remove("network_quality_uri");
            preferenceWriteHandler.remove("network_quality_ping_count");
            preferenceWriteHandler.remove("network_quality_ping_frequency");
            preferenceWriteHandler.remove("network_quality_duration");
            preferenceWriteHandler.remove("network_quality_frequency");
            preferenceWriteHandler.remove("dns");
            preferenceWriteHandler.remove("maxContentLen");
            preferenceWriteHandler.remove("stickyTime");
            preferenceWriteHandler.remove("url_list");
            preferenceWriteHandler.remove("upload_analytics_oop");
            preferenceWriteHandler.remove("upload_threshold");

            VocAccelerator.getInstance().clearCapabilities();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Spaces are removed before storing; for example, "01:00-05:00, 22:00-23:00" becomes
     * "01:00-05:00,22:00-23:00". Null or empty input stores nothing and is returned unchanged, and
     * this editor is applied here, separately from mEditor.
     */
    private String storeTodPolicy(String todUrls) {
        SharedPreferences sharedPref = AnaUtils.getSDKSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        if (todUrls != null && !todUrls.isEmpty()) {
            String formatted = todUrls.replace(" ", "");
            editor.putString("tod_policy", formatted);
            todUrls = formatted;
        }
        editor.apply();
        return todUrls;
    }

    /**
     * Store newly received congestion information to SharedPreferences
     *
     * @param congestion JSON array holding the congestion information
     */
    private void storeCongestionThresholds(JSONArray congestion) throws JSONException {
        if (null != congestion) {
            // The timeout is declared outside the loop and never reset, so an entry without
            // response_timeout reuses the value from an earlier entry. For example, a 2G entry
            // with 5 followed by a 3G entry without one stores 5 for both.
            int responseTimeout = -1;
            for (int index = 0; index < congestion.length(); index++) {
                JSONObject cObject = congestion.getJSONObject(index);
                String type = cObject.getString("type");
                // Thresholds are multiplied by 1000 before storing; for example, a high_threshold
                // of 2 is stored as 2000. A missing type or threshold key throws a JSONException,
                // which ends the loop and propagates to the caller.
                int high = cObject.getInt("high_threshold") * 1000;
                int low = cObject.getInt("low_threshold") * 1000;
                if (cObject.has("response_timeout"))
                    responseTimeout = cObject.getInt("response_timeout");
                // Both thresholds must be positive, and types other than the four listed are
                // skipped without error.
                if (low > 0 && high > 0) {
                    switch (type) {
                        case "2G":
                            mEditor.putLong("cong_edge_low_threshold", low);
                            mEditor.putLong("cong_edge_high_threshold", high);
                            if (responseTimeout > 0)
                                mEditor.putInt("network_quality_2g_timeout", responseTimeout);
                            break;
                        case "3G":
                            mEditor.putLong("cong_3g_low_threshold", low);
                            mEditor.putLong("cong_3g_high_threshold", high);
                            if (responseTimeout > 0)
                                mEditor.putInt("network_quality_3g_timeout", responseTimeout);
                            break;
                        case "3.5G":
                            mEditor.putLong("cong_hspa_low_threshold", low);
                            mEditor.putLong("cong_hspa_high_threshold", high);
                            if (responseTimeout > 0)
                                mEditor.putInt("network_quality_3_5g_timeout", responseTimeout);
                            break;
                        case "4G":
                            mEditor.putLong("cong_lte_low_threshold", low);
                            mEditor.putLong("cong_lte_high_threshold", high);
                            if (responseTimeout > 0)
                                mEditor.putInt("network_quality_4g_timeout", responseTimeout);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Private helper function used to translate the network selection from a string to an int
     *
     * @param networkSelection The network selection
     */
    private void storeNetworkSelection(String networkSelection) {
        // The label is stored as a numeric string: WIFI_AND_CELLULAR gives "2", CELLULAR_ONLY
        // gives "6", and WIFI_ONLY or any unknown label gives "1". A null label would throw in the
        // switch.
        switch (networkSelection) {
            case "WIFI_AND_CELLULAR":
                mEditor.putString("network_preference", String.valueOf(2));
                break;
            case "CELLULAR_ONLY":
                mEditor.putString("network_preference", String.valueOf(6));
                break;
            case "WIFI_ONLY":
            default:
                mEditor.putString("network_preference", String.valueOf(1));
                break;
        }
        CommonUtils.append(mConfigData, "networkSelection", networkSelection);
    }

    /**
     * Applies the received configuration to the stored SDK settings
     *
     * @param obj JSON object that is retrieved
     */
    private void updateConfiguration(JSONObject obj) {
        Logger.dd("AkaSdkLogger-map", "AkaConfigHandler: Capabilities: " + obj);
        AkaJsonObject jsonObject = new AkaJsonObject(obj);
        // The summary is rebuilt for each configuration, so the log shows only what this pass
        // applied.
        mConfigData = new StringBuilder();
        JSONObject newConfig;
        try {
            SharedPreferences preferences = AnaUtils.getSDKSharedPreferences(mContext);
            long existingConfigTs = preferences.getLong("config_ts", 0);
            newConfig = jsonObject.getJsonObject("timestamps", null);
            if (null != newConfig) {
                // If the modified timestamp equals the stored one, the configuration is skipped,
                // although the finally block still runs. For example, a stored 1000 and a received
                // 1000 return here, while a received 1200 is stored and the configuration is
                // applied. Without a timestamps object the configuration is applied and config_ts
                // is left as it was.
                long newTs = new AkaJsonObject(newConfig).getLong("modified", 0);
                if (newTs == existingConfigTs) {
                    return;
                }

                mEditor.putLong("config_ts", newTs);
            }
            boolean cachedValueForKillSwitch = VocAccelerator.getInstance().getSecurePreferenceBoolean("kill_switch", false);
            // A missing map_kill falls back to the cached kill switch, so a device that was killed
            // stays killed until a configuration sends map_kill explicitly.
            boolean killSwitch = jsonObject.getBoolean("map_kill", cachedValueForKillSwitch);

            // When the kill switch is set, nothing else in the configuration is applied.
            if (!updateMapKill(killSwitch)) {
                boolean appIdMatchingOrNotAvailable = true;
                String localAppId = mContext.getPackageName();
                String receivedAppId = jsonObject.getString("appId", "");
                // The appId check runs only when both ids are non-empty; a mismatch turns web
                // acceleration off but is otherwise only logged.
                if (!TextUtils.isEmpty(receivedAppId) && !TextUtils.isEmpty(localAppId)) {
                    appIdMatchingOrNotAvailable = receivedAppId.equals(localAppId);
                    if (!appIdMatchingOrNotAvailable) {
                        Logger.e("AkaSdkLogger-map", "AkaConfigHandler appId -"
                                + localAppId + " is different from configured one - "
                                + receivedAppId);
                    }
                }

                boolean cachedValue = VocAccelerator.getInstance().getSecurePreferenceBoolean("enable_web_acceleration", false);
                // Acceleration needs map_enabled (or its cached value), no kill switch and no
                // appId mismatch; for example, map_enabled true with a different package name
                // stores false.
                mWebAccelerationEnabled = (jsonObject.getBoolean("map_enabled", cachedValue) && !killSwitch && appIdMatchingOrNotAvailable);
                mPreferenceWriteHandler.putBoolean("enable_web_acceleration", mWebAccelerationEnabled);
                CommonUtils.append(mConfigData, "enableAcc", mWebAccelerationEnabled);
                // This flag is read in updateConfig's finally block to decide whether to
                // re-register listeners and purge analytics tables.
                isSdkActiveChanged = (mWebAccelerationEnabled != cachedValue);
                // When acceleration is off, updateDisable clears data and returns true, so the
                // license hash and sdk_features are not processed.
                if (!updateDisable((!mWebAccelerationEnabled))) {
                    String oldLicenseHash = VocAccelerator.getInstance().getSecurePreferenceString("license_hash", "");
                    mExistingLicenseHash = oldLicenseHash;
                    String licenseHash = jsonObject.getString("license_hash", oldLicenseHash);
                    // A missing license_hash defaults to the old one, so isSdkHashChanged is true
                    // only when a different hash is actually sent.
                    isSdkHashChanged = !(licenseHash.equals(oldLicenseHash));
                    mPreferenceWriteHandler.putString("license_hash", licenseHash);

                    if (obj.has("sdk_features") && !obj.isNull("sdk_features")) {
                        addSdkFeatures(obj.getJSONObject("sdk_features"));
                    }
                    // The idle time arrives in seconds and is stored in milliseconds; the default
                    // of 60 days gives 5,184,000 seconds, or 5,184,000,000 ms, which needs the
                    // long type.
                    mEditor.putLong("idleDetectionTime", jsonObject.getLong("idleDetectionTime", SIXTY_DAYS_IN_SECONDS) * 1000);
                    mEditor.apply();
                }
            }
        } catch (Exception e) {
            // An exception from any nested add method lands here and skips the remaining steps,
            // but writes already queued in mEditor are still committed by the apply in the finally
            // block.
            Logger.e("AkaSdkLogger-map", "AkaConfigHandler: Exception getting  configuration ", e);
        } finally {
            // This block runs on every path, including the early returns for an unchanged
            // timestamp, the kill switch and disabled acceleration, so stats cleanup, capability
            // reload, detection, multipath patterns and the signal listener are always refreshed.
            AkaWebAnalyticsHandler.deleteOldStats(false, mContext);
            VocAccelerator.getInstance().clearCapabilities();
            mEditor.apply();
            AkaNetworkQualityHandler.getInstance(mContext).startDetection();
            VocAccelerator.getInstance().getMultiPathHandler().initPatterns();
            VocAccelerator.getInstance().addOrRemoveSigStrengthListener(true);
            AkaLogger.in("AkaSdkLogger-map", "AkaConfigHandler: updateConfig: " + mConfigData);
        }
    }

    /**
     * Returns true only when the kill switch is on, telling the caller to stop applying the
     * configuration; this path also signs the session out.
     */
    private boolean updateMapKill(boolean killSwitch) throws Exception {
        if (killSwitch) {
            Logger.e("AkaSdkLogger-map", "AkaConfigHandler SDK Killed");
            mPreferenceWriteHandler.putBoolean("kill_switch", killSwitch);
            mPreferenceWriteHandler.putBoolean("enable_web_acceleration", killSwitch);
            AkaFirebaseHandler.subscribeToFCMTopic(mExistingLicenseHash);
            AkaSessionHandler.signOut(mContext, null);
            return true;
        }
        return false;
    }

    /**
     * Updates the feature disable values to SharedPreferences
     *
     * @param useFeature boolean indicating if web acceleration feature is off
     */
    private boolean updateDisable(boolean useFeature) throws Exception {
        if (useFeature) {
            mPreferenceWriteHandler.putBoolean("enable_web_acceleration", useFeature);
            AkaFirebaseHandler.subscribeToFCMTopic(mExistingLicenseHash);
            AkaInterceptorHandler.removeData(mContext);
            AkaSegmentManifestDownloader.removeData(mContext);
            AkaBackgroundService.getInstance(mContext).clearCache();
            return true;
        }
        return false;
    }

    private void updateImsTimeStamp(HttpsURLConnection connection) {
        SharedPreferences sharedPreferences = AnaUtils.getSDKSharedPreferences(mContext);
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        // Passing null to putString removes the key, so a response without Last-Modified also
        // clears the stored value and the next request is sent without If-Modified-Since.
        String ims = connection.getHeaderField("Last-Modified");
        preferencesEditor.putString("config_ims_ts", ims);
        preferencesEditor.apply();
    }

    private static void resetSegments(Context context, String whereClause, String[] whereArgs) {
        ContentValues contentValues = new ContentValues();
        // Every row matching the where clause gets an empty httpts and zeroed timestamps, while
        // the row itself is kept; a null clause applies this to every row.
        contentValues.put("httpts", "");
        contentValues.put("downloadManifestTS", 0L);
        contentValues.put("timestamp", 0L);
        context.getContentResolver().update(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION, contentValues, whereClause, whereArgs);
    }

    /**
     * Sets up and executes the connection (HttpsURLConnection) to download the JSON configuration
     */
    public JSONObject getConfig() throws JSONException, IOException {
        StringBuilder stringBuilder = new StringBuilder();
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {
            // The cast below needs an https URL; any other scheme throws inside the try block and
            // makes this method return null.
            URL url = new URL(AkaSessionHandler.getConfigUrl(mContext));


            connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            if (null != connection) {
                connection.setDoInput(true);
                connection.setRequestMethod("GET");
                String httpHeaderValue = AnaUtils.getSDKSharedPreferences(mContext).getString("config_ims_ts", "");

                //Send TimeStamp in request Header if available
                if (!TextUtils.isEmpty(httpHeaderValue)) {
                    connection.setRequestProperty(HTTP_IF_MODIFIED_HEADER, httpHeaderValue);
                }
                AkaHttpUtils.setControlPathHeaders(connection);
                // For status 400 and above, HttpURLConnection throws from getInputStream, so those
                // responses go to the catch block rather than the else branch below.
                inputStream = connection.getInputStream();
                if (null == inputStream)
                    inputStream = connection.getErrorStream();
                int resCode = connection.getResponseCode();

                if (resCode == HTTP_SUCCESS) {
                    AkaLogger.in("AkaSdkLogger-map","Got new config: ");
                    // This flag waits in the shared editor and is committed only when that editor
                    // is applied later, by updateConfiguration.
                    mEditor.putBoolean("first_launch", false);
                    inputStreamReader = new InputStreamReader(new BufferedInputStream(inputStream));
                    bufferedReader = new BufferedReader(inputStreamReader);
                    String line;

                    // Lines are joined without newlines, which is harmless for JSON.
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    // Last-Modified is saved only after a 200 response, so a 304 keeps the earlier
                    // If-Modified-Since value.
                    updateImsTimeStamp(connection);
                } else if (resCode == HTTP_NOT_MODIFIED) {
                    Logger.dd("AkaSdkLogger-map", LOG_TAG, " config not modified");
                } else {
                    Logger.e("AkaSdkLogger-map",LOG_TAG + stringBuilder.toString());
                }
            }
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map","AkaConfigHandler: getConfig with exception:" + e);
        } finally {
            // Readers are closed before the stream and connection; an IOException from a close
            // propagates to the caller as declared.
            if (bufferedReader != null)
                bufferedReader.close();
            if (inputStreamReader != null)
                inputStreamReader.close();
            if (inputStream != null)
                inputStream.close();
            if (connection != null)
                connection.disconnect();
        }
        // Returns null for 304, error statuses and exceptions; a body that is not valid JSON
        // throws JSONException to the caller.
        return !stringBuilder.toString().isEmpty() ? new JSONObject(stringBuilder.toString()) : null;
    }

    /**
     * Parse and store the configurations that we receive from the server
     *
     * @param obj The SDK configuration in the form of a JSON object
     */
    public void updateConfig(final JSONObject obj) {
        // The change flags are fields written during updateConfiguration, so the finally block
        // acts on the values left by the latest call on this instance.
        try {
            updateConfiguration(obj);
        } finally {
            // When web acceleration was switched on or off, lifecycle, feed and interceptor setup
            // run again, and analytics tables are purged for any kind of collection that is now
            // disallowed.
            if (isSdkActiveChanged) {
                VocAccelerator.getInstance().registerActivityLifecyleListener();
                VocAccelerator.getInstance().initializeFeedManager();
                VocAccelerator.getInstance().setupInterceptor();
                boolean isStoreAnaSessionAllowed = VocAccelerator.getInstance().getSecurePreferenceBoolean("store_session", false);
                boolean isLogAnalyticsAllowed = VocAccelerator.getInstance().getSecurePreferenceBoolean("log_analytics", false);

                if (!isStoreAnaSessionAllowed) {
                    mContext.getContentResolver().delete(AnaProviderContract.ACTIVITY_SESSION_STATS_URI, null, null);
                }
                if (!isLogAnalyticsAllowed) {
                    mContext.getContentResolver().delete(AnaProviderContract.USER_EVENTS_URI, null, null);
                    mContext.getContentResolver().delete(AnaProviderContract.EVENT_LOG_URI, null, null);
                    mContext.getContentResolver().delete(AnaProviderContract.HTTP_CONSUMPTION_STATS_URI, null, null);
                }
            }
            // Re-subscribes to the push topic when the license hash or the active state changed.
            if (isSdkHashChanged || isSdkActiveChanged) {
                AkaFirebaseHandler.subscribeToFCMTopic(mExistingLicenseHash);
            }
        }
    }

    /**
     * Holds one purge list and uses the outer instance's context, so it must be created from an
     * AkaConfigHandler instance.
     */
    public class PurgeRunnable implements Runnable {
        public final JSONArray mPurgeList;

        public PurgeRunnable(JSONArray array) {
            mPurgeList = array;
        }

        @Override
        public void run() {
            AkaCacheHandler.purgeCachedContentByUrl(mContext, mPurgeList);
        }
    }

    /**
     * Syncs segment subscription rows in the content provider with the segment lists in the
     * configuration, for either the foreground or the background kind.
     */
    public class AkaSegmentHandler {

        private AkaSegmentHandler() {
        }

        /**
         * Loads the existing rows of one kind into a map keyed by long name, then updates or
         * inserts each listed segment and removes it from the map. Whatever is left in the map was
         * dropped from the configuration and is cleaned up at the end.
         */
        private void addSegments(JSONObject obj, boolean fgSegment) {
            boolean addSegment = fgSegment;
            Map<String, AkaSegmentManifestDownloader.SegmentInfo> infoMap = new HashMap<>();
            Cursor cursor = null;
            ContentResolver resolver = mContext.getApplicationContext().getContentResolver();

            // The selection string is built with a literal 0 or 1 and no arguments.
            cursor = resolver.query(Uri.parse(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION.toString()), null, "fgSegment=" + (fgSegment ? 1 : 0), null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        AkaSegmentManifestDownloader.SegmentInfo info = new AkaSegmentManifestDownloader.SegmentInfo(cursor);
                        infoMap.put(info.mLongName, info);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }


            ArrayList<String> fgSegmentList = new ArrayList<>();
            if (null != obj && obj.has("segments") && !obj.isNull("segments")) {
                try {
                    JSONArray segments = obj.getJSONArray("segments");
                    Set<String> abSegments = MapSdkInfo.getSegments(mContext);

                    for (int index = 0; index < segments.length(); index++) {
                        // addSegment is reset for each entry. Foreground segments are always
                        // subscribed; background ones are subscribed only when the AB segment set
                        // is empty or contains the name. For example, with the set {"news"} and a
                        // list of "news" and "sports", news gets subscribed 1 and sports gets 0.
                        addSegment = fgSegment;
                        JSONObject segmentObject = segments.getJSONObject(index);
                        if (segmentObject.has("name")) {
                            String segmentName = segmentObject.getString("name");
                            if (!TextUtils.isEmpty(segmentName)) {
                                segmentName = segmentName.trim();
                                /*Background segments are subscribed only if listed in the AB segments*/
                                if (!fgSegment && !abSegments.isEmpty()) {
                                    addSegment = abSegments.contains(segmentName);
                                }

                                // A missing timestamp throws, and the catch block below stops the
                                // loop, so entries not yet reached stay in infoMap and are treated
                                // as removed segments.
                                long newTs = segmentObject.getLong("timestamp");
                                fgSegmentList.add(segmentName);
                                ContentValues values = new ContentValues();

                                // Updating an existing row zeroes downloadManifestTS and rewrites
                                // its timestamp and subscription state.
                                if (infoMap.containsKey(segmentName)) {
                                    values.put("fgSegment", (fgSegment ? 1 : 0));
                                    values.put("timestamp", newTs);
                                    values.put("subscribed", (addSegment ? 1 : 0));
                                    values.put("downloadManifestTS", 0);
                                    mContext.getContentResolver().update(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION, values, "sgmntlname=?", new String[]{segmentName});
                                    infoMap.remove(segmentName);
                                    CommonUtils.append(mConfigData, "FGSegmentSubscribed", segmentName);
                                } else {
                                    values.put("sgmntlname", segmentName);
                                    values.put("sgmntsname", segmentName);
                                    values.put("subscribed", (addSegment ? 1 : 0));
                                    values.put("downloadManifestTS", 0);
                                    values.put("timestamp", newTs);
                                    values.put("fgSegment", (fgSegment ? 1 : 0));
                                    mContext.getApplicationContext().getContentResolver().insert(Uri.parse(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION.toString()), values);
                                    CommonUtils.append(mConfigData, "FGSegmentSubscribed", segmentName);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.dd("AkaSdkLogger-map", "AkaConfigHandler: " + e.toString());
                }
            }
            //Store the fgSegments list
            if (fgSegment) {
                // The foreground list holds every named entry processed before any exception,
                // whatever its subscription state.
                AkaSessionHandler.setFgSegments(fgSegmentList);
            }
            //Delete those removed from segment list
            if (!infoMap.isEmpty()) {
                String path = VocUtils.getDataPath(mContext);
                for (Map.Entry<String, AkaSegmentManifestDownloader.SegmentInfo> entry : infoMap.entrySet()) {
                    Logger.dd("AkaSdkLogger-map", "Deleting segment: " + entry.getKey());
                    AkaSegmentManifestParser.deleteUrlsAssociatedWithSegment(entry.getKey(), mContext);
                    // Rows that were subscribed are reset and kept, while unsubscribed rows are
                    // deleted; in both cases the segment's URLs and its .json and .json.old files
                    // are removed.
                    if (entry.getValue().mIsSubscribed) {
                        resetSegments(mContext, "sgmntlname=?  AND subscribed=?", new String[]{entry.getKey(), "1"});
                    } else {
                        resolver.delete(Uri.parse(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION.toString()), "sgmntlname=?  AND subscribed=?", new String[]{entry.getKey(), "0"});
                    }
                    try {
                        File file = new File(path + entry.getValue().mLongName + ".json");
                        if (file.exists())
                            file.delete();

                        file = new File(path + entry.getValue().mLongName + ".json.old");
                        if (file.exists())
                            file.delete();

                    } catch (Exception e) {
                        Logger.e("AkaSdkLogger-map", "AkaConfigHandler addSegments: " + e.toString());
                    }
                }
            }
        }

        /**
         * Removes URLs and files for every segment row of the given kind, then deletes that kind's
         * unsubscribed rows. Subscribed rows are kept and reset.
         */
        private void removeSegments(Context context, boolean fgSegment) {
            Logger.dd("AkaSdkLogger-map", "Unsubscribing all segments of " + (fgSegment ? "precache" : "preposition"));
            List<String> longNameList = new ArrayList<>();
            Cursor cursor;
            ContentResolver resolver = context.getApplicationContext().getContentResolver();

            cursor = resolver.query(Uri.parse(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION.toString()), null, "fgSegment=?", new String[]{String.valueOf(fgSegment ? 1 : 0)}, null);

            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        AkaSegmentManifestDownloader.SegmentInfo info = new AkaSegmentManifestDownloader.SegmentInfo(cursor);
                        longNameList.add(info.mLongName);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }

            if (!longNameList.isEmpty()) {

                //Delete those removed from segment list
                String path = VocUtils.getDataPath(context);

                for (String longName : longNameList) {
                    Logger.dd("AkaSdkLogger-map", "Deleting segment: " + longName);
                    AkaSegmentManifestParser.deleteUrlsAssociatedWithSegment(longName, context);
                    try {
                        File file = new File(path + longName + ".json");
                        if (file.exists())
                            file.delete();

                        file = new File(path + longName + ".json.old");
                        if (file.exists())
                            file.delete();

                    } catch (Exception e) {
                        Logger.e("AkaSdkLogger-map", "AkaConfigHandler removeSegments: " + e.toString());
                    }
                }
                resolver.delete(Uri.parse(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION.toString()), "fgSegment=? AND subscribed=?", new String[]{String.valueOf(fgSegment ? 1 : 0), "0"});
                // With no where clause, this reset applies to every remaining row, including those
                // of the other segment kind.
                resetSegments(context, null, null);
            }
        }

    }

}
