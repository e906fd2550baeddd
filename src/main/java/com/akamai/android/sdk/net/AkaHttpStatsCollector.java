package com.akamai.android.sdk.net;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>This is an object that store all the data obtained from a particular HTTP
 * request to a particular URL. It then can be passed to various methods to
 * inform the Akamai AnalyticsSDK about the attempted transfer.</p>
 */
@Keep
@PublicApi
public class AkaHttpStatsCollector {

    /**
     * Key names start with a type prefix that tells the rest of the SDK the value type: s_ means
     * String, l_ means Long, i_ means Integer and b_ means Boolean. A new key must follow this
     * scheme.
     */
    @Keep
    @PublicApi
    public static final String KEY_AAAA_TRIES = "s_AAAATries";
    @Keep
    @PublicApi
    public static final String KEY_A_TRIES = "s_ATries";
    @Keep
    @PublicApi
    public static final String KEY_AMC_ID = "s_amcId";
    @Keep
    @PublicApi
    public static final String KEY_BATTERYLEVEL = "i_batteryLevel";
    @Keep
    @PublicApi
    public static final String KEY_BROTLI_ENABLED = "s_brotliEnabled";
    @Keep
    @PublicApi
    public static final String KEY_BROTLI_USED = "s_brotliUsed";
    @Keep
    @PublicApi
    public static final String KEY_CACHEABLE = "s_cacheable";
    @Keep
    @PublicApi
    public static final String KEY_CONNECTION_TYPE = "s_connectionType";
    @Keep
    @PublicApi
    public static final String KEY_CONNECTTIME = "s_connect_time";
    @Keep
    @PublicApi
    public static final String KEY_CONTENT_LENGTH = "l_contentLength";
    @Keep
    @PublicApi
    public static final String KEY_CONTENT_LENGTH_HEADER = "s_contentLengthHeader";
    @Keep
    @PublicApi
    public static final String KEY_DURATION = "l_duration";
    @Keep
    @PublicApi
    public static final String KEY_EXCEPTION_MESSAGE = "s_exception_message";
    @Keep
    @PublicApi
    public static final String KEY_ISCHARGING = "b_isCharging";
    @Keep
    @PublicApi
    public static final String KEY_LOCATION = "s_location";
    @Keep
    @PublicApi
    public static final String KEY_MAX_RWND = "l_maxRwnd";
    @Keep
    @PublicApi
    public static final String KEY_MIME_TYPE = "s_mimeType";
    @Keep
    @PublicApi
    public static final String KEY_MULTIPATH_METHOD = "i_mpMethod";
    @Keep
    @PublicApi
    public static final String KEY_MULTIPATH_TYPE = "i_mpType";
    @Keep
    @PublicApi
    public static final String KEY_MULTIPATH_WINNER = "i_mpWinner";
    @Keep
    @PublicApi
    public static final String KEY_PRECACHED = "s_pre_cached";
    @Keep
    @PublicApi
    public static final String KEY_QUIC_ENABLED = "s_quic_enabled";
    @Keep
    @PublicApi
    public static final String KEY_RCVDRESPONSE = "s_rcvd_response";
    @Keep
    @PublicApi
    public static final String KEY_READSTARTTIME = "s_read_start_time";
    @Keep
    @PublicApi
    public static final String KEY_REASONPHRASE = "s_reason_phrase";
    @Keep
    @PublicApi
    public static final String KEY_REDIRECTED = "s_redirected";
    @Keep
    @PublicApi
    public static final String KEY_REQUEST_SIZE = "l_requestHeaderSize";
    @Keep
    @PublicApi
    public static final String KEY_REQUEST_TYPE = "s_requestType";
    @Keep
    @PublicApi
    public static final String KEY_RESPONSECODE = "i_responseCode";
    @Keep
    @PublicApi
    public static final String KEY_RESPONSE_HEADER_SIZE = "l_responseHeaderSize";
    @Keep
    @PublicApi
    public static final String KEY_SENTREQUEST = "s_sent_request";
    @Keep
    @PublicApi
    public static final String KEY_SERVER_PROFILE = "s_serverProfile";
    @Keep
    @PublicApi
    public static final String KEY_SIGNAL_STRENGTH = "i_signalStrength";

    /**
     * A key associated with value that represents the time when the HTTP request was initiated. It
     * is a long epoch time in milliseconds from 01/01/1970.
     *
     * @see #insert(String, Object)
     */
    @Keep
    @PublicApi
    public static final String KEY_START_TIME = "l_timeStamp";

    /**
     * <p>A key associated with value that represents The time to first byte ([TTFB])
     * for a particular HTTP request. This is defined as time at which the first byte of the HTTP
     * response is received by the application starting from the time the request was initiated.</p>
     *
     * @see #insert(String, Object)
     */
    @Keep
    @PublicApi
    public static final String KEY_TTFB = "l_ttfb";

    /**
     * A key associated with value that represents what type of
     * request was issued by the application. Please see {@link #TYPE_SDK_DOWNLOAD},
     * {@link #TYPE_USER_CACHED}, {@link #TYPE_USER_CACHED_ADHOC}, {@link #TYPE_USER_NETWORK}
     * for a list of valid types.
     *
     * @see #insert(String, Object)
     */
    @Keep
    @PublicApi
    public static final String KEY_TYPE = "s_type";
    /**  {@hide} **/
    @Keep
    @PublicApi
    public static final String KEY_UNIQUEID = "s_uniqueId";
    /**
     * A key associated with value that represents a URL string.
     *
     * @see #insert(String, Object)
     */
    public static final String KEY_URL = "s_url";
    /**
     * A value for {@link #KEY_TYPE} that indicates the request
     * was issued by Akamai SDK's internal cache fill function.
     */
    public static final String TYPE_SDK_DOWNLOAD = "CACHE_FILL";
    /**
     * A value for {@link #KEY_TYPE} that
     * indicates the request was issued by the application layer to
     * fetch the content from cache.
     */
    public static final String TYPE_USER_CACHED = "CACHE_FETCH";
    /**
     * A value for {@link #KEY_TYPE} that indicates
     * the request was issued by the application layer to fetch ad-hoc
     * assets from cache which just happened to be written to cache
     * by a background process. These resources are requested based on the
     * assumption they are already present in the cache. This normally
     * include resources that are not predefined by the application layer.
     */
    @Keep
    @PublicApi
    public static final String TYPE_USER_CACHED_ADHOC = "CACHE_FETCH_ADHOC";
    /** A value for {@link #KEY_TYPE} for a fetch from the OS cache. **/
    public static final String TYPE_USER_OSCACHE = "CACHE_FETCH_OS";
    /**
     * A value for {@link #KEY_TYPE} that indicates
     * the request was issued by the application layer to fetch
     * the content from network.
     */
    @Keep
    @PublicApi
    public static final String TYPE_USER_NETWORK = "CACHE_MISS";

    /**
     * Instance methods and fields {@hide}
     */
    private final Map<String, Object> mStatsMap = new HashMap<>();

    /** Constructor {@hide} */
    @Keep
    @PublicApi
    public AkaHttpStatsCollector(String url) {
        // Every collector starts with its URL stored. A null url is skipped by insert, so KEY_URL
        // is then absent.
        insert(KEY_URL, url);
    }

    /**
     * Get a map of all key value pairs collected so far.
     *
     * @return The collected key-value pairs as a map.
     */
    @Keep
    @PublicApi
    public Map<String, Object> getStats() {
        // Returns the live internal map, not a copy, so changes made by the caller change this
        // collector. It is not synchronized, so concurrent use must be locked by the caller.
        return mStatsMap;
    }

    /**
     * Insert a key-value pair into this object.
     *
     * Note: all keys defined in this class has a 'type' indicator in first 2 chars.
     * This part as expected by the rest of SDK. For example: key name for key
     * {@link AkaHttpStatsCollector#KEY_TYPE} has following format:
     * <br><code>KEY_TYPE = "s_type"</code>
     * <br>'<i>s_</i>' suggest that the value associated with the '<b>KEY_TYPE</b>' is a String
     * Similarly:<br>
     * <code>KEY_DURATION = "l_duration"</code><br>
     *   '<i>l_</i>' suggest that the value associated with the '<b>KEY_DURATION</b>' is a Long
     * <br>
     * <p>
     * When defining new keys, make sure to include this prefix based on the associated value object.
     *
     * @param key   The key to associate.
     * @param value The value.
     */
    @Keep
    @PublicApi
    public void insert(String key, Object value) {
        // Null keys and values are ignored, not stored, so a missing key means the value was never
        // set. Inserting an existing key replaces its value.
        if (key != null && value != null) {
            mStatsMap.put(key, value);
        }
    }

    @Keep
    @PublicApi
    @Override
    public String toString() {
        // Prints a fixed subset of stats; any key that was never set appears as "null".
        StringBuilder sb = new StringBuilder("URL: ");
        sb.append(mStatsMap.get(KEY_URL));
        sb.append(", Type: ");
        sb.append(mStatsMap.get(KEY_TYPE));
        sb.append(", Connection: ");
        sb.append(mStatsMap.get(KEY_CONNECTION_TYPE));
        sb.append(", RespCode: ");
        sb.append(mStatsMap.get(KEY_RESPONSECODE));
        sb.append(", ContentLength: ");
        sb.append(mStatsMap.get(KEY_CONTENT_LENGTH));
        sb.append(", StartTime: ");
        sb.append(mStatsMap.get(KEY_START_TIME));
        sb.append(", Duration: ");
        sb.append(mStatsMap.get(KEY_DURATION));
        sb.append(", Ttfb: ");
        sb.append(mStatsMap.get(KEY_TTFB));
        return sb.toString();
    }
}
