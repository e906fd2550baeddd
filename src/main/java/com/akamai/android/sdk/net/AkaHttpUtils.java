/*
 * Static helpers used around the SDK's HTTP requests. They build a semicolon-separated
 * connectivity request header from network type, network-quality results, receive-buffer size and
 * preference flags. They copy cookies between the default CookieHandler and a connection whose URL
 * differs from the original. They flatten header maps to and from a "key==value;;key==value"
 * string kept on feed items, and add an image query parameter to some GET URLs. updateHttpStats
 * fills a stats collector with device and network values and feeds the bit-rate calculator. When
 * both the SDK-info switch and the log_analytics preference are on, it calls insertHttpStats,
 * which writes a provider row and counts rows until a threshold schedules an analytics upload. The
 * only shared static state is a per-subtype cache of parsed buffer sizes and that row counter.
 */
package com.akamai.android.sdk.net;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.MapSdkInfo;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.internal.AkaNetworkQualityHandler;
import com.akamai.android.sdk.internal.AkaWebAnalyticsHandler;
import com.akamai.android.sdk.internal.AnaBitRateCalculator;
import com.akamai.android.sdk.internal.AnaFeedController;
import com.akamai.android.sdk.internal.AnaNetworkQualityStatus;
import com.akamai.android.sdk.internal.AnaWebDebugRecord;
import com.akamai.android.sdk.model.AnaFeedItem;
import com.akamai.android.sdk.util.AnaUtils;

import java.net.CookieHandler;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;

@Keep
@AkamaiInternal
public class AkaHttpUtils extends AkaHttpHelper {

    private static final String TAG = "AkaHttpUtils";
    /**
     * Appended by getAkaUrl to GET URLs whose extension is in IM_SUPPORTED_EXT_SET, and only while
     * the use_IM secure preference is true.
     */
    private static final String IMAGE_MANAGER_QUERY_STRING = "imformat=chrome";
    /**
     * Extensions are lowercase and looked up with a case-sensitive contains, so "photo.JPG" does
     * not match but "photo.jpg" does.
     */
    private static final HashSet<String> IM_SUPPORTED_EXT_SET = new HashSet<String>(6);
    /**
     * Maps a NetworkInfo subtype to the value getRmemMax parsed for it; an entry is added only
     * after a successful parse, so failed parses are retried on later calls.
     */
    private static final Hashtable<Integer, Long> mRmemMap = new Hashtable<Integer, Long>();
    /**
     * Fallback row count for triggerAnalyticsIfNeeded when the SDK preferences hold no
     * "upload_threshold" int.
     */
    private static final int DEFAULT_STAT_UPLOAD = 100;
    /**
     * Rows inserted since the last upload was scheduled; reset to 0 each time the threshold is
     * reached.
     */
    private static int mActiveStatCounter = 0;
    private static final String COOKIE_HEADER = "Cookie";

    static {
        IM_SUPPORTED_EXT_SET.add("jpg");
        IM_SUPPORTED_EXT_SET.add("jpeg");
        IM_SUPPORTED_EXT_SET.add("png");
        IM_SUPPORTED_EXT_SET.add("gif");
        IM_SUPPORTED_EXT_SET.add("tiff");
        IM_SUPPORTED_EXT_SET.add("bmp");
    }

    /**
     * Stores every cookie value under key as one JSON array string, e.g. ["a=1","b=2"]; a null or
     * empty list leaves the key out of headerMap entirely.
     */
    private static void addCookieAsJson(final Map<String, String> headerMap, final String key, final List<String> srcCookielist) {

        if (srcCookielist == null || srcCookielist.size() <= 0) return;
        final JSONArray jsonArray = new JSONArray();
        for (String temp :
                srcCookielist) {
            jsonArray.put(temp);
        }
        headerMap.put(key, jsonArray.toString());
    }

    /*
     * Add cookies from the cookiestore to the provided URLConnection object
     */
    @Keep
    @AkamaiInternal
    public static void addCookies(URLConnection urlConnection, URL origUrl, boolean force) {

        CookieHandler cookieHandler = CookieHandler.getDefault();
        if (cookieHandler != null && urlConnection != null) {
            // URLs are compared by their external-form strings; when they match and force is false
            // nothing is copied, so cookies are only copied when the URL differs from origUrl or
            // when forced.
            if (urlConnection.getURL().toExternalForm().equals(origUrl.toExternalForm()) && !force) {
                return;
            }
            try {
                //try for connection url
                Map<String, List<String>> connHeaderFields = cookieHandler.get(urlConnection.getURL().toURI(), urlConnection.getRequestProperties());
                // The lookup for the connection's own URL only decides whether to fall back:
                // origUrl's cookies are applied when that lookup is null or empty, or when force
                // is set.
                if (connHeaderFields == null || connHeaderFields.isEmpty() || force) {
                    //try again for the origURL
                    Map<String, List<String>> origHeaderFields = cookieHandler.get(origUrl.toURI(), urlConnection.getRequestProperties());
                    if (origHeaderFields != null && !origHeaderFields.isEmpty()) {
                        List<String> cookieList = origHeaderFields.get(COOKIE_HEADER);
                        if (cookieList != null && !cookieList.isEmpty()) {
                            // All Cookie values for origUrl are joined into one header, e.g.
                            // ["a=1","b=2"] becomes "a=1;b=2", replacing any Cookie property
                            // already on the connection.
                            String finalCookies = TextUtils.join(";", cookieList);
                            urlConnection.setRequestProperty(COOKIE_HEADER, finalCookies);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.d("AkaHttpUtils: addCookies exception");
            }

        }
    }

    @Keep
    @AkamaiInternal
    public static boolean containsRevalidationHeaders(String cachedHeaders) {
        // Plain case-sensitive substring search over the flattened header string, so it matches
        // lowercase names (as produced by parseHeadersFromString keys) and also any value
        // containing these words; a null argument throws NullPointerException.
        return cachedHeaders.contains("last-modified")
                || cachedHeaders.contains("etag");
    }

    @Keep
    @AkamaiInternal
    public static String convertToStringHeaders(Map<String, String> srcHeaderMap) {
        // Builds the flattened form read by parseHeadersFromString: entries joined by ";;", each
        // as key==value, in map iteration order. A null or empty map yields "", and a null key or
        // value throws in trimSemiColon.
        StringBuilder respHeaders = new StringBuilder();
        if (srcHeaderMap != null && srcHeaderMap.size() > 0) {
            for (Map.Entry<String, String> entry : srcHeaderMap.entrySet()) {
                if (respHeaders.length() > 0) {
                    respHeaders.append(";;");
                }
                // Stripping one semicolon from each end keeps a value ending in ";" from running
                // into the ";;" separator, e.g. {"vary":"Accept;"} becomes "vary==Accept" rather
                // than "vary==Accept;;;…".
                String key = trimSemiColon(entry.getKey());
                respHeaders.append(key);
                respHeaders.append("==");
                String value = trimSemiColon(entry.getValue());
                respHeaders.append(value);
            }
        }
        return respHeaders.toString();
    }

    @Keep
    @AkamaiInternal
    public static Map<String, String> convertToWebViewHeaders(Map<String, List<String>> source,
                                                              boolean handleCookieAsJson) {
        // Collapses multi-valued headers to one string per name; a null map yields an empty map.
        Map<String, String> toRet = new HashMap<>();
        if (source != null && source.size() > 0) {
            for (Map.Entry<String, List<String>> entry : source.entrySet()) {
                final String key = entry.getKey();
                // Skips null or empty names, such as the null key HttpURLConnection uses for the
                // status line.
                if (TextUtils.isEmpty(key)) continue;
                List<String> valuesList = entry.getValue();
                // Names whose value list is null or empty are left out of the result.
                if (valuesList != null && valuesList.size() > 0) {
                    // for cookie handle it as a separate json array
                    if (handleCookieAsJson && (key.equalsIgnoreCase("set-cookie")
                            || key.equalsIgnoreCase("set-cookie2"))) {
                        addCookieAsJson(toRet, key, valuesList);
                    } else {
                        StringBuilder value = new StringBuilder();
                        for (int i = 0; i < valuesList.size(); i++) {
                            String tVal = valuesList.get(i);
                            value.append(tVal);
                            // Inserts "; " only between values and only when the value does not
                            // already end in ";", e.g. ["a","b;","c"] becomes "a; b;c".
                            if (!tVal.endsWith(";") && (i != valuesList.size() - 1)) {
                                value.append("; ");
                            }
                        }
                        toRet.put(key, value.toString());
                    }
                }
            }
        }
        return toRet;
    }

    @Keep
    @AkamaiInternal
    public static String getAMCHeaderString(boolean forcePrepositioned) {
        // Builds the connectivity header value as key=value pairs separated by ";", for example
        // "type=wifi;v=tpv1;tpresult=2;rtt=80;appdata=com.example.app;prepositioned=true;websdk=…;p=a".
        // Each optional part is appended only when its source has a usable value.
        VocAccelerator accelerator = VocAccelerator.getInstance();
        Context appContext = accelerator.getAppContext();
        final AnaNetworkQualityStatus networkQuality = AkaNetworkQualityHandler.getNetworkQuality(appContext);
        StringBuilder headerValue = new StringBuilder();

        // Returns "" when no network type is known, otherwise a segment that already ends in ";".
        String connectionType = getNetworkInfoForFTcpHeader();
        if (!connectionType.isEmpty()) {
            headerValue.append(connectionType);
        }
        // A networkQuality of -1 means no measurement, so the whole v/tpresult/rtt group is
        // omitted; rtt is added only when positive.
        if (networkQuality.networkQuality != -1) {
            headerValue.append("v=").append("tpv1");
            headerValue.append(";").append("tpresult=").append(networkQuality.networkQuality).append(";");
            if (networkQuality.rtt > 0) {
                headerValue.append("rtt=").append(networkQuality.rtt).append(";");
            }
        }
        String pName = appContext.getApplicationContext().getPackageName();
        if (!TextUtils.isEmpty(pName)) {
            headerValue.append("appdata=").append(pName).append(";");
        }
        boolean useAIC = accelerator.getSecurePreferenceBoolean("use_aic", false);
        // Added when the caller forces it or when the use_aic secure preference is false;
        // setControlPathHeaders passes false, so there it depends only on use_aic.
        if (forcePrepositioned || !useAIC) {
            headerValue.append("prepositioned=true").append(";");
        }
        headerValue.append("websdk=").append(AnaUtils.getBuildVersion()).append(";");
        if (!TextUtils.isEmpty(accelerator.getStaticParams())) {
            headerValue.append(accelerator.getStaticParams()).append(";");
        }
        // A result of 0 (no connection, or no parseable buffer sizes) omits rwnd.
        final long rmemMax = getRmemMax();
        if (rmemMax > 0) {
            headerValue.append("rwnd=").append(rmemMax).append(";");
        }
        // Read straight from the accelerator, without the get_sigstrength preference check that
        // getSignalStrength applies.
        final int signalStrength = accelerator.getSignalStrength();
        if (signalStrength > 0) {
            headerValue.append("cqi=").append(signalStrength).append(";");
        }
        final boolean transportOpt = accelerator.getSecurePreferenceBoolean("transport_opt", false);
        // QUIC counts only when the use_quic preference is on and getCronetEngine returns an
        // engine.
        int quicVal = accelerator.getSecurePreferenceBoolean("use_quic", false)
                && (accelerator.getCronetEngine() != null) ? 1 : 0;
        // The three combinations give "optimization=transport,quic;", "optimization=transport;" or
        // "optimization=quic;"; with neither flag, no optimization pair is written.
        if (transportOpt) {
            headerValue.append("optimization=transport");
            if (quicVal == 1) {
                headerValue.append(",quic");
            }
            headerValue.append(";");
        } else if (quicVal == 1) {
            headerValue.append("optimization=quic;");
        }
        // Always the last pair and written without a trailing semicolon.
        headerValue.append("p=a");
        // The string returned and stored is whatever checkHeaderValue gives back, not necessarily
        // headerValue unchanged.
        String finalStr = accelerator.checkHeaderValue(headerValue).toString();
        // Each call overwrites last_conn_header_string; apply() writes to disk asynchronously.
        AnaUtils.getSDKSharedPreferences(appContext)
                .edit().putString("last_conn_header_string", finalStr).apply();
        return finalStr;
    }

    /**
     * setControlPathHeaders sets the same header using its own string literal, so renaming the
     * header means changing both places.
     */
    public static String getAMCHeaderName() {
        return "Akamai-Mobile-Connectivity";
    }

    public static String getAMCIDHeaderName() {
        return "AMC-ID";
    }

    public static String getARHeaderName() {
        return "Akamai-Referrer";
    }

    @Keep
    @AkamaiInternal
    public static String getARHeaderString() {
        return VocAccelerator.sPackageName;
    }

    private static boolean shouldAddIMQueryParam(String url) {
        // Stays false unless the use_IM secure preference is on; then the decision rests on the
        // URL's file extension.
        boolean useIM = VocAccelerator.getInstance().getSecurePreferenceBoolean("use_IM", false);
        if (!useIM) return false;
        return isIMsupportedExtension(url);
    }

    @Keep
    @AkamaiInternal
    public static String getAkaUrl(URL origUrl, String method) {
        // Only non-null GET URLs with a supported extension are rewritten. origUrl must not be
        // null, because the final return dereferences it, and method must not be null either.
        if (origUrl != null && method.equals("GET") && shouldAddIMQueryParam(origUrl.toString())) {
            try {
                URI uri = origUrl.toURI();
                String query = uri.getQuery();
                // For example, /a.png becomes /a.png?imformat=chrome, and /a.png?w=1 becomes
                // /a.png?w=1&imformat=chrome.
                if (TextUtils.isEmpty(query)) {
                    query = IMAGE_MANAGER_QUERY_STRING;
                } else {
                    query = query + "&" + IMAGE_MANAGER_QUERY_STRING;
                }
                // The five-argument URI constructor re-quotes illegal characters in the decoded
                // query and path; passing null as the fragment drops any fragment from the
                // rewritten URL.
                uri = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), query, null);
                String url = uri.toString();
                if (!TextUtils.isEmpty(url)) {
                    Logger.dd("IM query added " + url);
                    return url;
                }
            } catch (Exception e) {
                return origUrl.toString();
            }
        }
        return origUrl.toString();
    }

    @Keep
    @AkamaiInternal
    public static int getBatteryLevel(Context context) {
        // Returns -1 when there is no context to read the battery from.
        if (context != null) {
            return AnaUtils.getBatteryLevel(context);
        }
        return -1;
    }

    @Keep
    @AkamaiInternal
    public static String getConnectionType() {
        // Yields "wifi", "cellular/<subtype name>" or "cellular". Every other case gives "":
        // another network type, no connected network, or an exception such as a missing
        // ConnectivityManager.
        try {
            VocAccelerator accelerator = VocAccelerator.getInstance();
            ConnectivityManager cm = accelerator.getConnectivityManager();
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    return "wifi";
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE && !TextUtils.isEmpty(info.getSubtypeName())) {
                    return "cellular/" + info.getSubtypeName();
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return "cellular";
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    @Keep
    @AkamaiInternal
    public static String getFileExtensionFromUrl(String url) {
        String extension = "";
        try {
            if (!TextUtils.isEmpty(url)) {
                // Fragment is stripped before the query, and both only when the mark is past index
                // 0, so a leading '#' or '?' stays in the string.
                int i = url.lastIndexOf('#');
                if (i > 0) {
                    url = url.substring(0, i);
                }
                i = url.lastIndexOf('?');
                if (i > 0) {
                    url = url.substring(0, i);
                }
                i = url.lastIndexOf('/');
                String fileName;
                if (i >= 0) {
                    i++;
                    fileName = url.substring(i);
                } else {
                    fileName = url;
                }
                if (!fileName.isEmpty()) {
                    i = fileName.lastIndexOf('.');
                    if (i >= 0) {
                        i++;
                        extension = fileName.substring(i);
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", "AkaHttpUtils failed to get file ext for url: " + url, e);
        }
        return extension;
    }

    @Keep
    @AkamaiInternal
    public static long getHeaderSize(Map<String, String> headerMap) {
        long totalSize = 0;
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) continue;
            totalSize += entry.getKey().getBytes().length + entry.getValue().getBytes().length;
        }
        return totalSize;
    }

    public static String getHostName(String url) throws URISyntaxException {

        // Malformed input throws URISyntaxException; a URL without an authority, such as a
        // relative path, yields a null host.
        URI urlUri = new URI(url);
        return urlUri.getHost();
    }

    @Keep
    @AkamaiInternal
    private static int getHttpMaxAge(AnaFeedItem feedItem) {
        // Both a null feed item and a negative max age give 0, so callers never see a negative
        // value.
        int maxage = feedItem != null ? feedItem.getMaxAge() : 0;
        maxage = Math.max(0, maxage);
        return maxage;
    }

    @Keep
    @AkamaiInternal
    public static String getLocation() {
        // Returns "latitude,longitude" only when the get_location preference is on and a location
        // is available; otherwise "".
        VocAccelerator accelerator = VocAccelerator.getInstance();
        boolean isLocationEnabled = accelerator.getSecurePreferenceBoolean("get_location", false);
        StringBuilder buffer = new StringBuilder();
        if (isLocationEnabled) {
            Location location = AnaUtils.getLocation(accelerator.getAppContext());
            if (location != null) {
                buffer.append(location.getLatitude()).append(",").append(location.getLongitude());
            }
        }
        return buffer.toString();
    }

    @Keep
    @AkamaiInternal
    public static int getMaxAge(AnaFeedItem feedItem, SharedPreferences prefs) {
        // prefs is not consulted; the result equals getHttpMaxAge(feedItem).
        return getHttpMaxAge(feedItem);
    }

    private static String getNetworkInfoForFTcpHeader() {
        // Prefers the type and cell subtype from the accelerator's net utils and falls back to the
        // active NetworkInfo when the type is empty, or is "cell" with no subtype. The result is
        // "type=wifi;", "type=cell/<gen>;", "type=cell;", "type=<other>;" or "".
        VocAccelerator accelerator = VocAccelerator.getInstance();
        AkaNetUtils netUtils = accelerator.getNetUtils();
        ConnectivityManager connectivityManager = accelerator.getConnectivityManager();
        StringBuilder finalStatus = new StringBuilder();
        String netType = netUtils.getNetworkType();
        // A subtype is looked up only for "cell"; other types keep an empty subtype.
        String cellSubType = netType.equals("cell") ? netUtils.getCellSubType() : "";
        if (netType.isEmpty() || (netType.equals("cell") && cellSubType.isEmpty())) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = "wifi";

                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // The fallback takes its cell subtype from AnaUtils.getNetworkGen applied to
                    // the NetworkInfo subtype code.
                    cellSubType = AnaUtils.getNetworkGen(info.getSubtype());
                    netType = "cell";
                }
            }
        }
        if (!TextUtils.isEmpty(netType)) {
            finalStatus.append("type=").append(netType);
            if (netType.equals("cell") && !cellSubType.isEmpty()) {
                finalStatus.append("/").append(cellSubType);
            }
            finalStatus.append(";");
        } else {
            return "";
        }
        return finalStatus.toString();
    }

    @Keep
    @AkamaiInternal
    public static String getQuotedString(String str) {
        // Adds a quote at each end independently, e.g. abc becomes "abc" and "abc becomes "abc".
        // An empty string becomes a single quote character, because the added opening quote also
        // satisfies the closing check.
        if (!str.startsWith("\"")) {
            str = "\"" + str;
        }
        if (!str.endsWith("\"")) {
            str = str + "\"";
        }
        return str;
    }

    @Keep
    @AkamaiInternal
    public static long getRmemMax() {
        // Returns the third comma-separated field of the TCP buffer-size string for the active
        // network, e.g. "10,20,30,40" gives 30. The value is cached per subtype. It is 0 when
        // there is no connected network, the string is empty, or parsing fails.
        long rmemmax = 0L;
        try {
            VocAccelerator accelerator = VocAccelerator.getInstance();
            ConnectivityManager connectivityManager = accelerator.getConnectivityManager();
            Context appContext = accelerator.getAppContext();
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                int networkType = info.getSubtype();
                Long vals = mRmemMap.get(networkType);
                // On a cache miss vals starts at 0, so a missing or unparseable string still
                // yields 0 without caching anything.
                if (vals == null) {
                    vals = 0L;
                    String tcpBuffSize = AnaUtils.getTcpBuffSizes(connectivityManager, appContext, info);
                    if (!TextUtils.isEmpty(tcpBuffSize)) {
                        try {
                            String[] tokens = tcpBuffSize.split(",");
                            vals = Long.parseLong(tokens[2]);
                            mRmemMap.put(networkType, vals);
                        } catch (Exception e) {
                        }
                    }
                }
                rmemmax = vals;
            }
        } catch (Exception e) {
        }
        return rmemmax;
    }

    @Keep
    @AkamaiInternal
    public static int getSignalStrength() {
        // Returns -1 unless the get_sigstrength secure preference is on.
        VocAccelerator accelerator = VocAccelerator.getInstance();
        boolean isSignalEnabled = accelerator.getSecurePreferenceBoolean("get_sigstrength", false);
        return isSignalEnabled ? accelerator.getSignalStrength() : -1;
    }

    @Keep
    @AkamaiInternal
    public static String getUrl(String originalUrl) {
        String respUrl = null;
        VocAccelerator accelerator = VocAccelerator.getInstance();
        boolean ignoreQuery = accelerator.getSecurePreferenceBoolean("ignore_query", false);
        if (ignoreQuery) {
            int endIdx = originalUrl.indexOf('?');
            if (endIdx > 0) {
                respUrl = originalUrl.substring(0, endIdx);
            }
        }
        if (respUrl == null) {
            respUrl = originalUrl;
        }
        return respUrl;
    }

    @Keep
    @AkamaiInternal
    public static void insertHttpStats(AkaHttpStatsCollector stats) {
        // Returns silently without a context or with empty stats. Each value is cast to the
        // column's expected type, so a value of another type throws ClassCastException and a
        // missing key stores null, except b_isCharging, whose null unboxing throws.
        // updateHttpStats fills these keys first.
        VocAccelerator accelerator = VocAccelerator.getInstance();
        Context context = accelerator.getAppContext();
        if (context == null) return;
        Map<String, Object> statsMap = stats.getStats();
        if (statsMap == null || statsMap.size() <= 0) return;
        ContentValues cv = new ContentValues();
        cv.put("feedid", (String) statsMap.get("s_uniqueId"));
        cv.put("url", (String) statsMap.get("s_url"));
        cv.put("downloadtype", (String) statsMap.get("s_type")); //type
        cv.put("timestamp", (Long) statsMap.get("l_timeStamp"));
        cv.put("duration", (Long) statsMap.get("l_duration"));
        cv.put("ttfb", (Long) statsMap.get("l_ttfb")); //ttfb
        cv.put("batterylevel", (Integer) statsMap.get("i_batteryLevel")); //batteryLevel
        cv.put("ischarging", Boolean.toString((Boolean) statsMap.get("b_isCharging"))); //isCharging
        cv.put("connectiontype", (String) statsMap.get("s_connectionType"));
        cv.put("location", (String) statsMap.get("s_location"));
        cv.put("signalstrength", (Integer) statsMap.get("i_signalStrength"));
        cv.put("respcode", (Integer) statsMap.get("i_responseCode")); //responseCode
        cv.put("requestheadersize", (Long) statsMap.get("l_requestHeaderSize")); //reqHeaderSize
        cv.put("responseheadersize", (Long) statsMap.get("l_responseHeaderSize")); //respHeaderSize
        cv.put("contentlength", (Long) statsMap.get("l_contentLength")); //contentLength
        cv.put("mimetype", (String) statsMap.get("s_mimeType")); //mimeType
        cv.put("mpmethod", (Integer) statsMap.get("i_mpMethod"));
        cv.put("mptype", (Integer) statsMap.get("i_mpType"));
        cv.put("mpwinner", (Integer) statsMap.get("i_mpWinner"));
        cv.put("serverprofile", (String) statsMap.get("s_serverProfile"));
        cv.put("amcid", (String) statsMap.get("s_amcId"));
        // These keys are read as Integer despite the s_ prefix; updateHttpStats stores int
        // defaults under them.
        cv.put("quicEnabled", (Integer) statsMap.get("s_quic_enabled"));
        cv.put("requestType", (String) statsMap.get("s_requestType"));
        cv.put("v4Tries", (Integer) statsMap.get("s_ATries"));
        cv.put("v6Tries", (Integer) statsMap.get("s_AAAATries"));
        cv.put("contentLengthHeader", (String) statsMap.get("s_contentLengthHeader"));
        cv.put("maxRwnd", (Long) statsMap.get("l_maxRwnd"));
        cv.put("brotliEnabled", (Integer) statsMap.get("s_brotliEnabled"));
        cv.put("brotliUsed", (Integer) statsMap.get("s_brotliUsed"));
        cv.put("cacheable", (Integer) statsMap.get("s_cacheable"));
        AnaNetworkQualityStatus nqs = AkaNetworkQualityHandler.getNetworkQuality(context);
        // Stores -1 when no network-quality status is available.
        cv.put("tpResult", nqs != null ? nqs.networkQuality : -1);
        cv.put("sessionId", accelerator.getSessionId());
        cv.put("exceptionMessage", (String) statsMap.get("s_exception_message"));
        cv.put("precached", (String) statsMap.get("s_pre_cached"));
        cv.put("redirected", (String) statsMap.get("s_redirected"));
        context.getContentResolver().insert(AnaProviderContract.HTTP_CONSUMPTION_STATS_URI, cv);
        // Runs only after the row has been handed to the provider, so each insert advances the
        // upload counter once.
        triggerAnalyticsIfNeeded(context);
    }

    @Keep
    @AkamaiInternal
    public static boolean isCharging(Context context) {
        // Returns false when no context is given.
        if (context != null) {
            return AnaUtils.isBatteryCharging(context);
        }
        return false;
    }

    @Keep
    @AkamaiInternal
    public static boolean isContentCached(String urlStr) {
        // True only when the accelerator reports the URL cached and ready and its feed item also
        // reports the resource ready.
        VocAccelerator accelerator = VocAccelerator.getInstance();
        if (accelerator.isURLCachedAndReady(urlStr)) {
            AnaFeedItem feedItem = AnaFeedController.getWebFeedItemByUrl(accelerator.getAppContext(), urlStr);
            if (feedItem != null && feedItem.isResourceReady()) {
                return true;
            }
        }
        return false;
    }

    private static boolean isIMsupportedExtension(String url) {
        // Case-sensitive match against the lowercase set.
        String ext = getFileExtensionFromUrl(url);
        return (ext != null && IM_SUPPORTED_EXT_SET.contains(ext));
    }

    @Keep
    @AkamaiInternal
    public static boolean isJPGRequest(URI uri) {
        // True when the text after the last dot of the path equals "jpg" or "jpeg" ignoring case,
        // and that dot lies after the last slash. For example, /img/a.JPG is true and /a.jpg/b is
        // false. With neither a dot nor a slash, the whole path is compared.
        boolean isJPGRequest = false;
        String reqPath = uri.getPath();
        if (!TextUtils.isEmpty(reqPath)) {
            int pathLen = reqPath.length();
            int dotIdx = reqPath.lastIndexOf('.') + 1;
            int slashIdx = reqPath.lastIndexOf('/');
            if (dotIdx > slashIdx) {
                String fileExtension = "";
                try {
                    fileExtension = reqPath.substring(dotIdx, pathLen);
                } catch (Exception e) {
                }
                if (fileExtension.equalsIgnoreCase("jpg")
                        || fileExtension.equalsIgnoreCase("jpeg")) {
                    isJPGRequest = true;
                }
            }
        }
        return isJPGRequest;
    }

    @Keep
    @AkamaiInternal
    public static boolean isResponseCacheable(Map<String, List<String>> respHeaders) {
        // Headers are flattened without cookie JSON handling, and
        // AkaResponseHeaderParser.canDownload decides; any exception, including a null map
        // reaching the parser, gives false.
        try {
            Map<String, String> webViewRespHeader = new HashMap<>();
            webViewRespHeader = convertToWebViewHeaders(respHeaders, false);
            AkaResponseHeaderParser headerParser = new AkaResponseHeaderParser(webViewRespHeader);
            return headerParser.canDownload();
        } catch (Exception e) {
        }
        return false;
    }

    @Keep
    @AkamaiInternal
    public static Map<String, String> parseHeadersFromString(final String srcStr) {
        // Reverses convertToStringHeaders with names lowercased. Pieces that do not split into
        // exactly two parts are dropped, e.g. "k==" (split discards the trailing empty string) or
        // a value containing "==". For a repeated name, the later entry wins.
        Map<String, String> headerMap = new HashMap<>();
        if (!TextUtils.isEmpty(srcStr)) {
            String[] subStrs = srcStr.split(";;");
            for (String temp : subStrs) {
                String[] keyVal = temp.split("==");
                if (keyVal.length == 2) {
                    headerMap.put(keyVal[0].toLowerCase(), keyVal[1]);
                }
            }
        }
        return headerMap;
    }

    @Keep
    @AkamaiInternal
    public static void setControlPathHeaders(HttpsURLConnection conn) {
        // Recomputes the connectivity header, which also overwrites last_conn_header_string, then
        // adds two fixed request headers.
        String amcHeaderValue = getAMCHeaderString(false);
        if (!TextUtils.isEmpty(amcHeaderValue)) {
            conn.setRequestProperty("Akamai-Mobile-Connectivity", amcHeaderValue);
        }
        conn.setRequestProperty("x-akamai-log", "false");
        conn.setRequestProperty("x-user-type", "sdk");
    }

    /*
     * Add response cookies to the cookie store
     */
    @Keep
    @AkamaiInternal
    public static void setCookies(URLConnection urlConnection, URL origUrl, boolean force) {
        CookieHandler cookieHandler = CookieHandler.getDefault();
        if (cookieHandler != null && urlConnection != null) {
            // URL.equals is used here, unlike the string comparison in addCookies;
            // java.net.URL.equals may resolve host names. With force, or when the URLs differ, the
            // connection's response headers are stored under origUrl's URI.
            if (urlConnection.getURL().equals(origUrl) && !force) {
                return;
            }
            try {
                cookieHandler.put(origUrl.toURI(), urlConnection.getHeaderFields());
            } catch (Exception e) {
                Logger.d("AkaHttpUtils: setCookies exception");
            }
        }
    }

    @Keep
    @AkamaiInternal
    public static void submitTask(Runnable runnable) {
        // Runs the task on whatever the accelerator's handler executes; nothing here waits for it.
        VocAccelerator.getInstance().getHandler().submit(runnable);
    }

    private static void triggerAnalyticsIfNeeded(final Context context) {
        // The threshold is re-read from preferences on every call. With the default of 100, the
        // 100th insert since the last reset schedules sendWebAnalytics; a threshold of 0 or 1
        // schedules it on every insert.
        mActiveStatCounter++;
        int uploadThreshold = AnaUtils.getSDKSharedPreferences(context).getInt("upload_threshold", DEFAULT_STAT_UPLOAD);
        if (mActiveStatCounter >= uploadThreshold) {
            mActiveStatCounter = 0;
            VocAccelerator.getInstance().submitTask(new Runnable() {
                @Override
                public void run() {
                    AkaWebAnalyticsHandler.sendWebAnalytics(context);
                }
            });
        }
    }

    private static String trimSemiColon(String source) {
        // Trims whitespace, then removes at most one ';' from each end, e.g. " ;a;; " becomes
        // "a;". A null source throws.
        String trimmedStr = source.trim();
        if (trimmedStr.startsWith(";")) {
            trimmedStr = trimmedStr.substring(1);
        }
        if (trimmedStr.endsWith(";")) {
            trimmedStr = trimmedStr.substring(0, trimmedStr.length() - 1);
        }
        return trimmedStr;
    }

    @Keep
    @AkamaiInternal
    public static void updateHttpStats(AkaHttpStatsCollector stats) {
        VocAccelerator accelerator = VocAccelerator.getInstance();
        Context appContext = accelerator.getAppContext();
        // Returns without changes when there is no app context or the collector's stats are empty.
        if (appContext == null) return;
        Map<String, Object> statsMap = stats.getStats();
        if (statsMap == null || statsMap.size() <= 0) return;
        //additional stats

        stats.insert("i_batteryLevel", getBatteryLevel(appContext));
        stats.insert("b_isCharging", isCharging(appContext));
        stats.insert("s_connectionType", getConnectionType());
        stats.insert("s_location", getLocation());
        stats.insert("i_signalStrength", getSignalStrength());
        stats.insert("l_maxRwnd", getRmemMax());
        //insert default values
        stats.insert("s_quic_enabled", 0);
        stats.insert("i_mpType", 0);
        stats.insert("i_mpWinner", -1);
        stats.insert("i_mpMethod", -1);
        stats.insert("s_ATries", 0);
        stats.insert("s_AAAATries", 0);
        stats.insert("s_brotliEnabled", 0);
        stats.insert("s_brotliUsed", 0);
        stats.insert("s_uniqueId", "");
        stats.insert("s_pre_cached", "false");

        // bitrate calculation
        long sentReq = (Long) statsMap.get("s_sent_request");
        long rcvdResp = (Long) statsMap.get("s_rcvd_response");
        long respDur = rcvdResp - sentReq;
        long contentLen = (Long) statsMap.get("l_contentLength");
        long downloadDur = (Long) statsMap.get("l_duration");
        long rate_bits = contentLen * 8; //bits
        if ((rate_bits > 0) && (downloadDur > 0) && (respDur > 0)) {
            AnaBitRateCalculator.getInstance().addBitRate(rate_bits, downloadDur, respDur);
        }

        // The bit-rate sample above is recorded even when analytics storage is off; everything
        // below needs both switches on.
        if (!MapSdkInfo.isEnabled()) return;
        if (!accelerator.getSecurePreferenceBoolean("log_analytics", false))
            return;
        insertHttpStats(stats);
        SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(appContext);
        SharedPreferences.Editor editor = prefs.edit();
        // Records the latest server profile, AMC id and URL for later reads of these preference
        // keys.
        editor.putString("last_server_profile", (String) statsMap.get("s_serverProfile"));
        editor.putString("last_amc_id", (String) statsMap.get("s_amcId"));
        editor.putString("last_url_connected", (String) statsMap.get("s_url"));
        editor.apply();

        long requestTime = (Long) statsMap.get("l_timeStamp");
        long ttfb = (Long)statsMap.get("l_ttfb");
        // Like the other Long reads here, these keys must be present or unboxing throws.
        long warmupTime = (Long) statsMap.get("s_read_start_time");
        long connectTime = (Long) statsMap.get("s_connect_time");
        String useUrl = (String) statsMap.get("s_url");

        // TTFB is in milliseconds, and only values over 60000 are recorded. The boolean passed is
        // true below 300000, e.g. 90000 passes true and 400000 passes false.
        if (ttfb > 60000) { // More than 60 seconds
            AnaWebDebugRecord.setHighTtfbRecord(useUrl,
                    requestTime,
                    connectTime,
                    warmupTime,
                    (ttfb < 300000 ? true : false),
                    appContext);
        }
    }

    @Keep
    @AkamaiInternal
    public static void updateResponseHeaders(Map<String, String> respHeaders,
                                             Map<String, String> mergedHeaders,
                                             final Context context, final AnaFeedItem feedItem) {

        // Copies the parser's bare headers into mergedHeaders, overwriting same-named entries,
        // then stores the flattened result on feedItem at once. The provider row is updated later
        // on the task thread. feedItem and context must not be null.
        AkaResponseHeaderParser headerParser = new AkaResponseHeaderParser(respHeaders);
        Map<String, String> bareHeaders = headerParser.getBareHeaders();
        for (String key : bareHeaders.keySet()) {
            mergedHeaders.put(key, bareHeaders.get(key));
        }
        // getExpiry is in milliseconds and integer division truncates, e.g. 90500 becomes 90
        // seconds.
        final long maxAgeInSec = headerParser.getExpiry() / 1000;
        final String updatedHeaders = convertToStringHeaders(mergedHeaders);
        feedItem.setRespHeaders(updatedHeaders);
        VocAccelerator.getInstance().submitTask(new Runnable() {
            @Override
            public void run() {
                ContentValues values = new ContentValues();
                values.put("responseheaders", updatedHeaders);
                values.put("maxage", maxAgeInSec);
                // The timestamp is taken when the task runs, not when this method is called.
                values.put("refreshtimestamp", System.currentTimeMillis());
                context.getContentResolver().update(
                        Uri.parse(AnaProviderContract.CONTENT_URI_FEEDS.toString() + "/" + feedItem.getId()),
                        values, null, null);
            }
        });
    }

    @Keep
    @AkamaiInternal
    public static class CacheControlRequestParser {
        private boolean mNoCache;
        private boolean mNoStore;
        /**
         * Integer.MIN_VALUE marks a directive that was absent; a repeated directive keeps the last
         * value parsed.
         */
        private int mMaxStale = Integer.MIN_VALUE;
        private int mMaxAge = Integer.MIN_VALUE;

        /**
         * Request Headers
         * <p>
         * Cache-Control: max-age=<seconds>
         * max-stale[=<seconds>]
         * min-fresh=<seconds>
         * no-cache
         * no-store
         * no-transform
         * only-if-cached
         */
        public CacheControlRequestParser(String cacheControlHeader) {
            AkaResponseHeaderParser.HeaderParser.CacheControlHandler handler = new AkaResponseHeaderParser.HeaderParser.CacheControlHandler() {
                @Override
                public void handle(String directive, String parameter) {
                    if ("no-cache".equalsIgnoreCase(directive)) {
                        mNoCache = true;
                    } else if ("max-stale".equalsIgnoreCase(directive)) { // max-stale=seconds
                        mMaxStale = AkaResponseHeaderParser.HeaderParser.parseSeconds(parameter);
                    } else if ("max-age".equalsIgnoreCase(directive)) {
                        mMaxAge = AkaResponseHeaderParser.HeaderParser.parseSeconds(parameter);
                    } else if ("no-store".equalsIgnoreCase(directive)) {
                        mNoStore = true;
                    }
                }
            };

            // A null or empty header leaves every field at its default.
            if (!TextUtils.isEmpty(cacheControlHeader)) {
                AkaResponseHeaderParser.HeaderParser.parseCacheControl(cacheControlHeader, handler);
            }
        }

        /**
         * Returns Integer.MIN_VALUE when max-age was absent; test for it before arithmetic, since
         * subtracting from MIN_VALUE overflows.
         */
        public int getMaxAge() {
            return mMaxAge;
        }

        /**
         * Returns Integer.MIN_VALUE when max-stale was absent, otherwise whatever parseSeconds
         * returned for its parameter.
         */
        public int getMaxStale() {
            return mMaxStale;
        }

        public boolean isNoCache() {
            return mNoCache;
        }

        public boolean isNoStore() {
            return mNoStore;
        }


    }
}
