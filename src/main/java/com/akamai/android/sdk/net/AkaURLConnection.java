/*
 * Presents an HTTP(S) request through the HttpURLConnection API and decides at construction
 * whether to answer it from a locally stored feed item, to revalidate that item, or to go to the
 * network. Setters only record settings in fields. connect() then dispatches on mType: it either
 * reads the cached file with its stored headers or calls sendRequest. sendRequest builds the
 * delegate mUrlConnection directly, through a remembered winning IP, or by racing two
 * MultiPathRequest workers that report back through onConnect. Response accessors call connect()
 * first and read from the stored header map or the delegate. Closing streams and failures lead to
 * onReadComplete, which logs statistics on a background task.
 */
package com.akamai.android.sdk.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.akamai.android.AkaLogger;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.MapSdkInfo;
import com.akamai.android.sdk.cronet.IAkaCronetEngine;
import com.akamai.android.sdk.internal.AkaCacheHandler;
import com.akamai.android.sdk.internal.AkaSessionHandler;
import com.akamai.android.sdk.internal.AnaBitRateCalculator;
import com.akamai.android.sdk.internal.AnaFeedController;
import com.akamai.android.sdk.internal.AnaWebDebugRecord;
import com.akamai.android.sdk.model.AnaFeedItem;
import com.akamai.android.sdk.util.AnaUtils;
import com.akamai.android.sdk.util.ErrorUtils;
import com.akamai.android.sdk.util.VocUtils;
import com.akamai.android.utils.AkaCommonUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;

public class AkaURLConnection extends AkaDefHttpURLConn {
    /**
     * Values of mType: TYPE_CACHED serves the stored file, TYPE_HTTP and TYPE_HTTPS go to the
     * network on the request's scheme, and TYPE_CACHED_EXPIRED sends a conditional request that
     * falls back to the stored file on a 304.
     */
    public static final int TYPE_CACHED = 0;
    private static final int TYPE_HTTP = 1;
    private static final int TYPE_HTTPS = 2;
    private static final int TYPE_CACHED_EXPIRED = 3;
    /**
     * Chunk size used when setChunkedStreamingMode is given zero or a negative length.
     */
    private static final int DEFAULT_CHUNK_LENGTH = 1024;
    private static final String TAG = "AkaURLConnection";
    /**
     * Header the platform connection can add to a response; isOSCached reads its first word, plus
     * a status for the conditional form, to tell whether the OS HTTP cache answered.
     */
    private static final String X_ANDROID_RESPONSE_HEADER = "X-Android-Response-Source";
    private static final String X_ANDROID_RESPONSE_HEADER_VALUE_CACHE = "CACHE";
    private static final String X_ANDROID_RESPONSE_HEADER_VALUE_COND_CACHE = "CONDITIONAL_CACHE";

    private static final String ACCEPT_ENCODING_HEADER = "Accept-Encoding";
    /**
     * Sent only when brotli decoding is enabled and the caller set no Accept-Encoding of its own;
     * getBrotliEnabledStream then decodes the body, which is why Content-Encoding is hidden from
     * callers.
     */
    private static final String ACCEPT_ENCODING_HEADER_VALUE = "gzip, br";
    private static final String CONTENT_ENCODING_HEADER = "Content-Encoding";
    private static final String CONTENT_LENGTH_HEADER = "Content-Length";


    /**
     * setRequestMethod accepts only these exact, case-sensitive names; a lower-case "get" is
     * rejected with a ProtocolException.
     */
    private static final String[] PERMITTED_USER_METHODS = new String[]{
            "OPTIONS",
            "GET",
            "HEAD",
            "POST",
            "PUT",
            "DELETE",
            "TRACE"
    };


    /**
     * Replaced with a new set, sized for four entries, before each DNS race in sendRequest.
     */
    public HashSet<String> mIPTested;
    public HostnameVerifier mHostnameVerifier;
    public SSLSocketFactory mSSLSocketFactory;
    /**
     * Wrapper handed out by getInputStream; it is built on the first call and returned again on
     * later calls, and closing it is how closeStreams ends a read.
     */
    private AkaInputStream mInputStream;
    /**
     * Time the caller started reading, set by onUserReadStart; logStats subtracts mStartTime from
     * it to get time to first byte.
     */
    private long mTTFB = 0;
    public boolean mIsSecureRequest;
    private boolean mIsJpgRequest;
    /**
     * Request URL as text; createUrlConnection may replace it with a URL returned by
     * AkaHttpUtils.getAkaUrl, while mOriginalUrl_toString keeps the URL given at construction.
     */
    public String mUrl_toString;
    public String mOriginalUrl_toString;
    /**
     * Set only in the TYPE_CACHED branch of connect(), after the file has been found non-empty;
     * getInputStream opens it.
     */
    private String mPathToContent;
    /**
     * Chosen in init and later changed by setRequestMethod, setRequestProperty, connect and
     * getInputStream; most accessors branch on it.
     */
    private int mType;
    /**
     * Filled only when the stored file is served; keys are looked up in lower case, and cookie
     * values are kept as JSON array text.
     */
    private Map<String, String> mResponseHeaders;
    public Proxy mProxy;
    /**
     * Caller headers, copied onto the delegate by setDelegateRequestHeaders; lookups here are
     * case-sensitive.
     */
    public Map<String, String> mRequestHeaders;
    public String mRequestMethod = "GET";
    /**
     * -1 means the caller never set the value, so createUrlConnection leaves the delegate's
     * default in place; the same holds for the two timeouts and both streaming modes.
     */
    public int mReadTimeout = -1;
    public int mConnectTimeout = -1;
    public int mFixedContentLength = -1;
    public int mChunkLength = -1;
    /**
     * Set by onConnect from a failed race path; while it is set and the connection is not
     * connected, each later connect() rethrows it instead of trying again.
     */
    private IOException mConnectException;
    /**
     * Set by an x-user-type request header; such requests never use the stored file, the race or
     * QUIC, are labelled CACHE_FILL in stats, and skip debug logging.
     */
    private boolean mIsCacheFill;
    /**
     * Race path whose connection becomes mUrlConnection: the first one to succeed, or the second
     * one to fail when both fail.
     */
    private MultiPathRequest mMainRequest;
    /**
     * Path method from the multipath handler; 2 marks reuse of a remembered winning IP, and
     * onConnect downloads a losing path's body only when it is 1.
     */
    private int mMultiPathMethod = -1;

    /**
     * Count of failed race paths; reaching 2 ends the wait in sendRequest.
     */
    private volatile int mErrorCount = 0;
    private boolean mNoCache_request;
    private int mWinningIpType = -1;
    private boolean mIsMultiPath;
    private boolean mSetInstanceFollowRedirects = true;
    private boolean mSinglePathUsingMPWinner = false;
    private boolean mWasSecondaryAbortedByGhost;
    private boolean mIsCookieUpdated = false;
    private boolean mIsQUIC;
    private boolean mIsBrotliEnabled = false;
    private boolean mIsBrotliUsed = false;
    /**
     * Written under this object's monitor; sendRequest waits on the monitor until onConnect sets
     * it.
     */
    private volatile boolean mIsWinnerSelected;
    private boolean mUniversalCacheEnabled;
    private long mConnectTime = 0;
    public VocAccelerator mAccelerator;
    public byte[] mPostData;
    private boolean mUseCaches = true;
    /**
     * Taken when the object is built, so a request created long before connect() is judged for
     * freshness against that earlier time.
     */
    private long mRequestTime = System.currentTimeMillis(); //used for expiry check

    // This thread pool is never shut down.
    public static final ExecutorService sThreadPool = Executors.newCachedThreadPool();

    // debug/stats related data
    public static boolean sIsDNSLibraryPresent = DnsHandler.sDNSWrapperImpl != null;
    private AnaFeedItem mFeedItem;
    /**
     * Process-wide totals updated under sLock by debugLog(long, long) only while
     * ENABLE_DEBUG_STATS is true; resetDebugLog zeroes them and turns collection on.
     */
    public static int NETWORK_REQUESTS = 0;
    public static int CACHED_REQUESTS = 0;
    public static long NETWORK_DOWNLOAD_SZ = 0;
    public static long CACHED_DOWNLOAD_SZ = 0;
    public static long NETWORK_LOAD_TIME = 0;
    public static long CACHED_LOAD_TIME = 0;
    private static final Object sLock = new Object();
    private static volatile boolean ENABLE_DEBUG_STATS = false;

    /**
     * Fails at once when the accelerator has no application context, because init and every cache
     * and stats path read it.
     */
    public AkaURLConnection(URL url) {
        super(url);
        mAccelerator = VocAccelerator.getInstance();
        if(mAccelerator.getAppContext() == null) {
            throw new IllegalStateException("SDK not initialized. Refer integration guide to see if there is any missing setup.");
        }
        init();
    }

    /**
     * A second value for a key already present is appended to the first after a semicolon, e.g.
     * adding "b" where "a" exists stores "a;b". The update goes through setRequestProperty, so the
     * already-connected check and the special header handling there still apply. A null value is
     * ignored.
     */
    @Override
    public void addRequestProperty(String field, String newValue) {
        Objects.requireNonNull(field, "key is null");

        if (newValue == null) {
            // don't care
            return;
        }

        if (mRequestHeaders.containsKey(field)) {
            String oldValue = mRequestHeaders.get(field);
            String updatedValue = oldValue + ";" + newValue;
            setRequestProperty(field, updatedValue);
        } else {
            setRequestProperty(field, newValue);
        }
    }

    /**
     * Dispatches on mType. A cache path that proves unusable switches mType to the network type
     * for its scheme and calls connect() again, so a request ends up either served from the file
     * or sent over the network. An IOException is recorded for stats and rethrown; any other
     * exception is only logged and leaves connected false.
     */
    @Override
    public void connect() throws IOException {
        if (connected) {
            return;
        }
        if (mConnectException != null) {
            throw mConnectException;
        }
        try {
            switch (mType) {
                case TYPE_CACHED: {
                    boolean validCache = false;
                    try {
                        String contentPath = VocUtils.getContentPath(mAccelerator.getAppContext(), mFeedItem);
                        File file = new File(contentPath);
                        // The stored copy is used only when the file exists and is non-empty and
                        // caching has not been turned off; Content-Length is the feed item's size
                        // when positive, otherwise the file length.
                        if (file.exists() && file.length() > 0 && mUseCaches) {
                            long size = mFeedItem.getSize() > 0 ? mFeedItem.getSize() : file.length();
                            // Connect and start times share one timestamp because no network
                            // connection is made for a cached answer.
                            mConnectTime = mStartTime = AkaCommonUtils.getCurrentUTCTimeInMillis();
                            validCache = true;
                            mPathToContent = contentPath;
                            mResponseHeaders = AkaHttpUtils.parseHeadersFromString(mFeedItem.getRespHeaders());
                            mResponseHeaders.put(CONTENT_LENGTH_HEADER.toLowerCase(), Long.toString(size));
                            mResponseHeaders.put("Content-Type".toLowerCase(), mFeedItem.getMimeType());
                            mAccelerator.updateFeedStats(mFeedItem, mStartTime, true);
                        }
                    } catch (Exception e) {
                        Logger.e("AkaSdkLogger-map", "AkaURLConnection: File not found: Invalid cache entry");
                    }
                    // Any failure above, or a missing file, falls through to a network request on
                    // the same scheme.
                    if (!validCache) {
                        // cached content unusable, load from network
                        if (!mIsSecureRequest) {
                            mType = TYPE_HTTP;
                        } else {
                            mType = TYPE_HTTPS;
                        }
                        connect();
                        return;
                    }
                    break;
                }
                case TYPE_HTTP:
                case TYPE_HTTPS:
                    sendRequest(false);
                    break;
                case TYPE_CACHED_EXPIRED: {
                    // Without a stored Last-Modified or ETag there is nothing to revalidate with,
                    // so the request goes straight to the network.
                    if (TextUtils.isEmpty(mFeedItem.getRespHeaders())
                            || !AkaHttpUtils.containsRevalidationHeaders(mFeedItem.getRespHeaders())) {
                        debugLog(TAG, "cache expired: no revalidation headers");
                        if (!mIsSecureRequest) {
                            mType = TYPE_HTTP;
                        } else {
                            mType = TYPE_HTTPS;
                        }
                        connect();
                        return;
                    }
                    // The stored validators become If-Modified-Since and If-None-Match; the ETag
                    // is quoted by AkaHttpUtils.getQuotedString.
                    Map<String, String> cachedHeaders = AkaHttpUtils.parseHeadersFromString(mFeedItem.getRespHeaders());
                    String lastModified = cachedHeaders.get("last-modified");
                    if (!TextUtils.isEmpty(lastModified)) {
                        mRequestHeaders.put("If-Modified-Since", lastModified);
                    }
                    String etag = cachedHeaders.get("etag");
                    if (!TextUtils.isEmpty(etag)) {
                        mRequestHeaders.put("If-None-Match", AkaHttpUtils.getQuotedString(etag));
                    }
                    // true skips the DNS race and QUIC for the revalidation request.
                    sendRequest(true);
                    // On 304 the new headers are merged into the stored ones, the network
                    // connection is dropped, and connect() runs again as TYPE_CACHED to read the
                    // file.
                    if (((HttpURLConnection) mUrlConnection).getResponseCode() == 304) {
                        debugLog(TAG, "Content not modified, serve from cache");
                        AkaHttpUtils.updateResponseHeaders(AkaHttpUtils.convertToWebViewHeaders(mUrlConnection.getHeaderFields(), true),
                                cachedHeaders, mAccelerator.getAppContext(), mFeedItem);
                        mType = TYPE_CACHED;
                        ((HttpURLConnection) mUrlConnection).disconnect();
                        connect();
                        return;
                    }
                    debugLog(TAG, "Content modified");
                    // Any other status keeps the response already received; mType changes so later
                    // accessors read the delegate instead of the stored headers.
                    if (!mIsSecureRequest) {
                        mType = TYPE_HTTP;
                    } else {
                        mType = TYPE_HTTPS;
                    }
                    break;
                }
                default:
                    break;
            }
            connected = true;
        } catch (IOException e) {
            updateException(e);
            throw e;
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", "AkaURLConnection: connect() failed with : " + e);
        }
    }

    /**
     * Closing the input stream, or reporting a zero-byte read when none was opened, triggers stats
     * logging before the delegate is disconnected.
     */
    @Override
    public void disconnect() {
        closeStreams();
        releaseConnection();
    }

    public URLConnection getConnection() {
        return mUrlConnection;
    }

    @Override
    public String getContentEncoding() {
        return getHeaderField(AkaURLConnection.CONTENT_ENCODING_HEADER);
    }

    /**
     * A cached answer has no error stream. Otherwise connect() runs first and the delegate's error
     * stream, when present, is wrapped together with this connection; failures give null.
     */
    @Override
    public InputStream getErrorStream() {
        if (mType == TYPE_CACHED) {
            return null;
        }
        AkaDefErrorStream akaDefErrorStream = null;
        try {
            connect();
            if (mUrlConnection != null && ((HttpURLConnection) mUrlConnection).getErrorStream() != null) {
                InputStream errorStream = ((HttpURLConnection) mUrlConnection).getErrorStream();
                akaDefErrorStream = new AkaDefErrorStream(errorStream, this);
            }
        } catch (IOException e) {
            updateException(e);
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", TAG, e);
        }
        return akaDefErrorStream;
    }

    /**
     * Only the delegate has positional headers; a cached answer returns null for every position,
     * as getHeaderField(int) does.
     */
    @Override
    public String getHeaderFieldKey(int position) {
        try {
            connect();
            if (mType == TYPE_CACHED) {
                return null;
            }
            return mUrlConnection.getHeaderFieldKey(position);
        } catch (IOException e) {
            updateException(e);
            return null;
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", "AkaURLConnection: connect() failed with : " + e);
            return null;
        }
    }

    /**
     * Stored headers are rebuilt into list form, with cookie JSON arrays expanded into separate
     * values. When brotli is enabled the Content-Encoding entry is dropped with a case-insensitive
     * match and the result is made unmodifiable. Any failure yields an empty map.
     */
    @Override
    public Map<String, List<String>> getHeaderFields() {
        try {
            connect();
            Map<String, List<String>> headers;
            if (mType == TYPE_CACHED) {
                headers = convertToUrlConnectionHeaders(mResponseHeaders, false);
            } else {
                headers = mUrlConnection.getHeaderFields();
            }
            // content is decoded here when brotli is enabled, so the encoding header is hidden
            if (headers != null && !headers.isEmpty() && mIsBrotliEnabled) {
                Map<String, List<String>> filteredHeaders = new HashMap<>();
                for (String key : headers.keySet()) {
                    if (key != null && key.equalsIgnoreCase(CONTENT_ENCODING_HEADER)) {
                        continue;
                    }
                    filteredHeaders.put(key, headers.get(key));
                }
                headers = Collections.unmodifiableMap(filteredHeaders);
            }
            return headers;
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", TAG, e);
            return Collections.emptyMap();
        }
    }

    /**
     * For a cached answer the name is lower-cased to match the stored keys. For cookies only the
     * first element of the stored JSON array is returned, and a value that does not parse as an
     * array is returned unchanged. A null field throws inside the try block and yields null.
     */
    @Override
    public String getHeaderField(String field) {
        try {
            connect();
            String value;
            if (mType == TYPE_CACHED) {
                field = field.toLowerCase();
                value = mResponseHeaders.get(field);
                // cached cookies are stored as a JSON array
                if (field.equals("set-cookie") || field.equals("set-cookie2")) {
                    try {
                        value = new JSONArray(value).getString(0);
                    } catch (Exception ignore) {}
                }
            } else {
                value = mUrlConnection.getHeaderField(field);
                // The first header read from the network marks the connect time used by the stats.
                updateConnectTime();
            }
            // Hidden for the same reason as in getHeaderFields, since the body returned is already
            // decoded.
            if (field != null && field.equalsIgnoreCase(CONTENT_ENCODING_HEADER) && mIsBrotliEnabled) {
                return null;
            }
            return value;
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", TAG, e);
            return null;
        }
    }

    @Override
    public String getHeaderField(int position) {
        try {
            connect();
            if (mType == TYPE_CACHED) {
                return null;
            }
            return mUrlConnection.getHeaderField(position);
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", TAG, e);
            return null;
        }
    }

    /**
     * Builds the stream once. A stored file is opened from disk and, for HTTPS while
     * encryption_enabled is on (default true), decrypted; a network body comes from the delegate.
     * Either is buffered, brotli-decoded when enabled, and wrapped so reads are counted. Returns
     * null only when an exception other than IOException or IllegalArgumentException is logged.
     */
    @Override
    public InputStream getInputStream() throws IOException {
        connect();
        try {
            if (mInputStream == null) {
                InputStream is;
                if (mType == TYPE_CACHED) {
                    is = new FileInputStream(mPathToContent);
                    SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(mAccelerator.getAppContext());
                    Boolean encryptionEnabledFlag = prefs.getBoolean("encryption_enabled", true);
                    if (mIsSecureRequest && encryptionEnabledFlag) {
                        AkaCryptoHandler crypto = new AkaCryptoHandler(mAccelerator.getAppContext());
                        Cipher cipher = crypto.getCipher(Cipher.DECRYPT_MODE);
                        // Without a decrypt cipher the stored file cannot be read, so connected is
                        // cleared and mType set to HTTPS; the recursive call's connect() then
                        // sends a network request.
                        if (cipher == null) {
                            Logger.d("AkaSdkLogger-map", "AkaURLConnection: Can't decrypt, switch");
                            connected = false;
                            mType = TYPE_HTTPS;
                            return this.getInputStream();
                        }
                        is = new CipherInputStream(is, cipher);
                    }
                } else {
                    is = mUrlConnection.getInputStream();
                    updateConnectTime();
                }
                if(mIsBrotliEnabled) {
                    mInputStream = new AkaInputStream(new BufferedInputStream(getBrotliEnabledStream(is)), this);
                } else {
                    mInputStream = new AkaInputStream(new BufferedInputStream(is), this);
                }
            }
            // The flag makes response cookies stored once, whether getInputStream or
            // getResponseCode is called first.
            if(!mIsCookieUpdated) {
                AkaHttpUtils.setCookies(mUrlConnection, super.getURL(), mIsQUIC);
                mIsCookieUpdated = true;
            }
            return mInputStream;
        } catch (IOException e) {
            updateException(e);
            throw e;
        } catch (IllegalArgumentException e) {
            updateException(e);
            throw e;
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", TAG, e);
        }
        return null;
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return this.mSetInstanceFollowRedirects;
    }

    /**
     * A POST with no chunked mode, before connecting, is buffered in memory and connect() is
     * deferred; sendRequest later takes the buffered bytes and setPostData writes them. Other
     * requests connect first and write straight to the delegate's stream. A cached answer returns
     * null.
     */
    @Override
    public OutputStream getOutputStream() throws IOException {
        try {
            boolean isPost = mRequestMethod.equals("POST");
            // E.g. a POST with mChunkLength -1 before connect() gives true; a GET, or a POST after
            // setChunkedStreamingMode, gives false.
            boolean bufferRequest = isPost && mChunkLength == -1 && !connected;

            if (!bufferRequest) {
                connect();
            }

            if (mOutputStream == null) {
                if (mType == TYPE_CACHED) {
                    return null;
                }
                OutputStream os;
                if (bufferRequest) {
                    os = new ByteArrayOutputStream();
                } else {
                    os = mUrlConnection.getOutputStream();
                }

                mOutputStream = new AkaDefOutputStream(os, bufferRequest);
            }
            return mOutputStream;
        } catch (Exception e) {
            if (e instanceof IOException) {
                updateException(e);
                throw (IOException) e;
            }
            Logger.e("AkaSdkLogger-map", TAG, e);
        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return mRequestMethod;
    }

    /**
     * Available only before connecting; since isClientCall is true, cookie values are returned as
     * single strings rather than expanded from JSON.
     */
    @Override
    public Map<String, List<String>> getRequestProperties() {
        if (connected) {
            throw new IllegalStateException("Already connected");
        } else {
           return convertToUrlConnectionHeaders(mRequestHeaders, true);
        }
    }

    @Override
    public String getRequestProperty(String field) {
        if (field != null && mRequestHeaders != null && mRequestHeaders.containsKey(field)) {
            return mRequestHeaders.get(field);
        } else {
            return null;
        }
    }

    /**
     * A cached answer always reports 200. -1 is returned when no delegate exists or a non-IO
     * exception is logged.
     */
    @Override
    public int getResponseCode() throws IOException {
        try {
            connect();

            if (mType == TYPE_CACHED) {
                return HttpURLConnection.HTTP_OK;
            } else if (mUrlConnection != null) {
                int responseCode = ((HttpURLConnection) mUrlConnection).getResponseCode();
                updateConnectTime();
                if(!mIsCookieUpdated) {
                    AkaHttpUtils.setCookies(mUrlConnection, super.getURL(), mIsQUIC);
                    mIsCookieUpdated = true;
                }
                return responseCode;
            }
        } catch (IOException e) {
            updateException(e);
            throw e;
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", TAG, e);
        }
        return -1;
    }

    /**
     * For a client call on a connected cached answer the stored map itself is returned; in every
     * other case the list-form headers are flattened by convertToWebViewHeaders.
     */
    public Map<String, String> getResponseHeaders(boolean isClientCall) {
        if (connected && mType == TYPE_CACHED && isClientCall) {
            return mResponseHeaders;
        }
        return AkaHttpUtils.convertToWebViewHeaders(getHeaderFields(), isClientCall);
    }

    /**
     * A cached answer reports "OK"; null is returned when no delegate exists or a non-IO exception
     * is logged.
     */
    @Override
    public String getResponseMessage() throws IOException {
        try {
            connect();
            if (mType == TYPE_CACHED) {
                return "OK";
            } else if (mUrlConnection != null) {
                return ((HttpURLConnection) mUrlConnection).getResponseMessage();
            }
        } catch (Exception e) {
            if (e instanceof IOException) {
                updateException(e);
                throw (IOException) e;
            }
            Logger.e("AkaSdkLogger-map", TAG, e);
        }
        return null;
    }

    public int getType() {
        return this.mType;
    }

    /**
     * Reports the delegate's URL once one exists, so a caller sees the address the delegate
     * actually used, such as a rewritten URL.
     */
    @Override
    public URL getURL() {
        if (mUrlConnection != null) {
            return mUrlConnection.getURL();
        } else {
            return super.getURL();
        }
    }

    @Override
    public boolean getUseCaches() {
        return mUseCaches;
    }

    /**
     * Returns true, if the request was successfully connected
     *
     * @return true, if the request was successfully connected
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     * Throws before connect(), since mType can still change until then.
     */
    public boolean isResponseFromCache() {
        if (!connected) {
            throw new IllegalStateException("Not connected");
        }
        return mType == TYPE_CACHED;
    }

    /**
     * Throws before connect(), since mIsMultiPath is set only by sendRequest.
     */
    public boolean isUsingMultiPath() {
        if (!connected) {
            throw new IllegalStateException("Not connected");
        }
        return mIsMultiPath;
    }

    /**
     * Called by MultiPathRequest when its connection attempt has succeeded or failed
     *
     * @param connection the request which finished its connection attempt
     */
    public void onConnect(MultiPathRequest connection) {
        // Called from race worker threads. The first success, checked under the monitor, becomes
        // the winner, clears any stored exception, records the connect time and wakes sendRequest;
        // any later success is a loser.
        if (!connection.isError()) {
            synchronized (this) { // first come first serve
                if (!mIsWinnerSelected) {
                    mIsWinnerSelected = true;
                    connection.setWinner(true);
                    mConnectException = null; //nullify last exception, if any.
                    mMainRequest = connection;
                    updateConnectTime();
                    notifyAll();
                }
            }

            // A losing path's body is downloaded only under method 1 when its length is within
            // maxContentLen (default 131072 bytes); e.g. a 200000-byte loser is closed unread.
            // Either way its stats are logged and it is disconnected.
            if (!connection.isWinner()) {
                int maxLength = mAccelerator.getSharedPreferences().getInt("maxContentLen", 131072);
                if (mMultiPathMethod == 1 && connection.getContentLength() <= maxLength) {
                    connection.executeDownload(maxLength);
                } else {
                    connection.closeInputStream();
                }
                long immediateEndTime = AkaCommonUtils.getCurrentUTCTimeInMillis();
                logStats(connection, immediateEndTime);
                connection.disconnect();
            } else {
                // The winner's server IP and path type are remembered for the host, which lets
                // later requests skip the race through createUrlConnection.
                mAccelerator.getMultiPathHandler().addWinner(url.getHost(), connection.getEndServerIp(), connection.getRequestType());
            }
        } else {
            long startTime = AkaCommonUtils.getCurrentUTCTimeInMillis();
            boolean keepConnection = false;
            // A type-2 path aborted this way is recorded so that, if both paths fail, sendRequest
            // retries without the race instead of throwing.
            if(connection.getRequestType() == 2 && connection.isAbortedByGhost()) {
                mWasSecondaryAbortedByGhost = true;
            }
            synchronized (this) {
                mErrorCount++;
                // Only the first failure's exception is kept, and only while no winner has been
                // chosen.
                if (mConnectException == null && connection.getException() != null && !mIsWinnerSelected) {
                    mConnectException = connection.getException();
                }
                // After the second failure this path becomes mMainRequest so sendRequest has a
                // connection to hand on, and it is kept open unless the type-2 path was aborted,
                // in which case sendRequest retries.
                if (mErrorCount == 2) {
                    keepConnection = !mWasSecondaryAbortedByGhost;
                    mIsWinnerSelected = true;
                    mMainRequest = connection;
                    notifyAll();
                }
            }

            if (!keepConnection) {
                logStats(connection, startTime);
                connection.disconnect();
            }
        }
    }

    /**
     * Called with the byte count when reading ends, and with 0 for errors or when no stream was
     * opened; the end time is taken now while the stats work runs on the accelerator's task
     * executor.
     */
    public void onReadComplete(final long bytesRead) {
        final long endTime = AkaCommonUtils.getCurrentUTCTimeInMillis();
        mAccelerator.submitTask(new Runnable() {
            @Override
            public void run() {
                logStats(bytesRead, mTTFB, endTime, mUrlConnection, mMainRequest, mConnectTime);
            }
        });
    }

    public void onUserReadStart(long time) {
        mTTFB = time;
    }

    /**
     * Zero or a negative length selects 1024. Rejected after connecting, after an output stream
     * exists, or once a fixed length is set; a positive chunk length also makes getOutputStream
     * stream directly rather than buffer a POST.
     */
    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        if (connected || mOutputStream != null) {
            throw new IllegalStateException("Already connected");
        }

        if (mFixedContentLength >= 0) {
            throw new IllegalStateException("Already in fixed-length mode");
        }

        if (chunkLength <= 0) {
            this.mChunkLength = DEFAULT_CHUNK_LENGTH;
        } else {
            this.mChunkLength = chunkLength;
        }
    }

    /**
     * Stored and applied to the delegate in createUrlConnection; 0 is accepted and passed through.
     */
    @Override
    public void setConnectTimeout(int timeoutMillis) {
        if (timeoutMillis < 0) {
            throw new IllegalArgumentException("timeoutMillis < 0");
        }

        if (connected) {
            throw new IllegalStateException("Already connected");
        }

        this.mConnectTimeout = timeoutMillis;
    }

    /**
     * Because -1 means unset, 0 is a valid fixed length; rejected once chunked mode is chosen.
     */
    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        if (connected || mOutputStream != null) {
            throw new IllegalStateException("Already connected");
        }
        if (mChunkLength > 0) {
            throw new IllegalStateException("Already in chunked mode");
        }

        if (contentLength < 0) {
            throw new IllegalArgumentException("contentLength < 0");
        }

        this.mFixedContentLength = contentLength;
    }

    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.mHostnameVerifier = hostnameVerifier;
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        this.mSetInstanceFollowRedirects = followRedirects;
    }

    /**
     * Stored and used by createUrlConnection when opening the delegate.
     */
    @Override
    public void setProxy(Proxy proxy) {
        this.mProxy = proxy;
   }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        if (timeoutMillis < 0) {
            throw new IllegalArgumentException("timeoutMillis < 0");
        }

        if (connected) {
            throw new IllegalStateException("Already connected");
        }

        this.mReadTimeout = timeoutMillis;
    }

    /**
     * Rejected after connecting. A non-GET on a cached or expired-cache request moves it to the
     * network on its scheme, since the stored copy answers GET only.
     */
    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        if (connected) {
            throw new ProtocolException("Already connected");
        }

        boolean foundMethod = false;
        for (String permittedMethod : PERMITTED_USER_METHODS) {
            if (permittedMethod.equals(method)) {
                this.mRequestMethod = method;
                foundMethod = true;
                break;
            }
        }
        if (!foundMethod) {
            throw new ProtocolException("Unknown method '" + method + "'; must be one of "
                    + Arrays.toString(PERMITTED_USER_METHODS));
        }
        if ((mType == TYPE_CACHED || mType == TYPE_CACHED_EXPIRED) && !method.equals("GET")) {
            debugLog("AkaURLConnection", "non-GET request: Serve from network");
            if (!mIsSecureRequest) {
                mType = TYPE_HTTP;
            } else {
                mType = TYPE_HTTPS;
            }
        }
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        if (connected) {
            throw new IllegalStateException("Already connected");
        }

        Objects.requireNonNull(field, "key is null");

        if (newValue == null) {
            return;
        }

        boolean overridden = false;

        //x-user-type
        if (field.equalsIgnoreCase("x-user-type")) {
            mIsCacheFill = true;
            if (mType == TYPE_CACHED || mType == TYPE_CACHED_EXPIRED) {
                if (!mIsSecureRequest) {
                    mType = TYPE_HTTP;
                } else {
                    mType = TYPE_HTTPS;
                }
            }
            return;
        }

        if(field.equalsIgnoreCase("x-akamai-log")) {
            boolean logRequest = true;
            try {
                // parseBoolean does not throw; any value other than a case-insensitive "true"
                // turns logging off.
                logRequest = Boolean.parseBoolean(newValue);
            } catch (Exception e) {}
            this.mLogStats = logRequest;
            return;
        }

        mRequestHeaders.put(field, newValue);

        //Pragma: no-cache
        if (field.equalsIgnoreCase("pragma")) {
            String value = newValue.toLowerCase();
            if (value.contains("no-cache")) {
                mNoCache_request = true;
                if(mType == TYPE_CACHED) {
                    debugLog("AkaURLConnection", "Revalidate cached content");
                    mType = TYPE_CACHED_EXPIRED;
                }
            }
        }

        if (field.equalsIgnoreCase("cache-control")) {
            AkaHttpUtils.CacheControlRequestParser requestParser =
                    new AkaHttpUtils.CacheControlRequestParser(newValue);
            // no-store also keeps the response out of the universal cache.
            if(requestParser.isNoStore()) {
                mUniversalCacheEnabled = false;
                mNoCache_request = true;
            }
            overridden = requestParser.isNoCache() || mNoCache_request;
            if(overridden) {
                mNoCache_request = true;
                if(mType == TYPE_CACHED) {
                    debugLog("AkaURLConnection", "Revalidate cached content");
                    mType = TYPE_CACHED_EXPIRED;
                }
                return;
            }
            if(mType == TYPE_CACHED || mType == TYPE_CACHED_EXPIRED) {
                // Integer.MIN_VALUE stands for no max-stale, also forced when the item must be
                // revalidated, and counts as 0; -1 serves the stored copy without any freshness
                // check.
                int maxStale = Integer.MIN_VALUE;
                if(!mFeedItem.mustRevalidate()) {
                     maxStale = requestParser.getMaxStale();
                }
                if(maxStale == Integer.MIN_VALUE) {
                    maxStale = 0;
                } else if (maxStale == -1) {
                    // serve stale content
                    if(mType == TYPE_CACHED_EXPIRED) {
                        debugLog("AkaURLConnection", "Serve stale content");
                    }
                    mType = TYPE_CACHED;
                    return;
                }
                // Freshness is the smaller of the request max-age and the item's own max age, plus
                // max-stale. E.g. item max age 600 s, max-age=60, max-stale=30 gives 90 s: a copy
                // refreshed 100 s before the request time is revalidated, one refreshed 80 s
                // before is served.
                int maxAge = requestParser.getMaxAge();
                int freshness =  AkaHttpUtils.getMaxAge(mFeedItem, mAccelerator.getSharedPreferences());
                if(maxAge >= 0) {
                    freshness = Math.min(maxAge, freshness);
                }
                freshness += maxStale;
                long refreshTimeStamp = mFeedItem.getRefreshTimeStamp();
                refreshTimeStamp += TimeUnit.SECONDS.toMillis(freshness);
                if(mRequestTime > refreshTimeStamp) {
                    if(mType == TYPE_CACHED) {
                        debugLog("AkaURLConnection", "Revalidate cached content");
                    }
                    mType = TYPE_CACHED_EXPIRED;
                } else  {
                    // serve from cache
                    if(mType == TYPE_CACHED_EXPIRED) {
                        debugLog("AkaURLConnection", "Serve stale content");
                    }
                    mType = TYPE_CACHED;
                }
            }
        }
    }

    public void setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.mSSLSocketFactory = sslSocketFactory;
    }

    @Override
    public void setUseCaches(boolean useCaches) {
        this.mUseCaches = useCaches;
    }

    /**
     * Throws before connecting; a cached answer reports no proxy, and any delegate error is
     * swallowed as false.
     */
    @Override
    public boolean usingProxy() {
        if (!connected) {
            throw new IllegalStateException("Not connected");
        }

        if (mType == TYPE_CACHED) {
            // Cache will not use proxies
            return false;
        }

        try {
            if (mUrlConnection != null) {
                return ((HttpURLConnection) mUrlConnection).usingProxy();
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Records the failure for the stats exception field and logs it as a zero-byte read.
     */
    public void updateException(Exception exception) {
        mException = exception;
        onReadComplete(0);
    }

    /**
     * Runs on the task executor and is synchronized so race paths log one at a time. Skips unless
     * logging is on or a race path is given. Duration and TTFB are 0 when the start is missing or
     * later than the end; e.g. start 1000, end 1600, ttfb 1150 gives 600 and 150.
     */
    private synchronized void logStats(long bytesRead, long ttfb, long endTime, URLConnection connection, MultiPathRequest connectionThread, long connectTime) {
        long startTime = mStartTime;
        boolean log = mLogStats || (connectionThread != null);
        if(!log) {
            return;
        }

        long duration = endTime > startTime && startTime > 0 ? (endTime - startTime) : 0;
        long timeToFirstByte = ttfb > startTime && startTime > 0 ? (ttfb - startTime) : 0;

        // The platform's sent and received millisecond headers give the round trip; e.g. 50000
        // bytes in 400 ms with sent 100 and received 160 adds 400000 bits over 400 ms with a 60 ms
        // RTT. Missing headers throw and skip the sample.
        try {
            String connectMillis = connection.getHeaderField("X-Android-Sent-Millis");
            String receivedMillis = connection.getHeaderField("X-Android-Received-Millis");
            long rtt = Long.parseLong(receivedMillis) - Long.parseLong(connectMillis);
            long bitsRead = bytesRead * 8;
            if(bitsRead > 0 && duration > 0 && rtt > 0) {
                AnaBitRateCalculator.getInstance().addBitRate(bitsRead, duration, rtt);
            }
        } catch (Exception e) {}

        // QUIC stats and the alt-svc max age are read only when the request used QUIC.
        boolean quicEnabled = mIsQUIC ? updateQuicMaxAgeifEnabled(connection) : false;

        final Context context = mAccelerator.getAppContext();
        boolean isDebugRecord = mAccelerator.getSecurePreferenceBoolean("log_analytics", false);

        String url = AkaHttpUtils.getUrl(mUrl_toString);
        AkaHttpStatsCollector stats = new AkaHttpStatsCollector(url);

        super.logStats(endTime, bytesRead);

        if (isDebugRecord || !MapSdkInfo.isEnabled()) {
            String connType;
            int responseCode = 0;
            // Type labels: stored answers are CACHE_FETCH or CACHE_FETCH_ADHOC with status 200,
            // network answers CACHE_FETCH_OS or CACHE_MISS, and a cache fill overrides either as
            // CACHE_FILL.
            if (mType == TYPE_CACHED) {
                connType = mFeedItem.isUniversalCacheItem() ? "CACHE_FETCH_ADHOC" : "CACHE_FETCH";
                responseCode = 200;
            } else {
                connType = isOSCached(connection) ? "CACHE_FETCH_OS" : "CACHE_MISS";
                try {
                    responseCode = ((HttpURLConnection) connection).getResponseCode();
                } catch (Exception e) {
                }
            }
            connType = mIsCacheFill ? "CACHE_FILL" : connType;

            stats.insert("s_quic_enabled", quicEnabled ? 1 : 0);
            stats.insert("s_uniqueId", (mFeedItem != null && !mFeedItem.isUniversalCacheItem())? mFeedItem.getId() : "");
            stats.insert("i_responseCode", responseCode < 0 ? 0 : responseCode);
            stats.insert("l_requestHeaderSize", getRequestSize());
            Map<String, String> headers = mType == TYPE_CACHED ? getResponseHeaders(false) : getResponseHeadersForLogging(connection);
            stats.insert("l_responseHeaderSize", AkaHttpUtils.getHeaderSize(headers));
            stats.insert("l_contentLength", bytesRead);
            stats.insert("l_timeStamp", mStartTime);
            stats.insert("l_duration", duration);
            stats.insert("l_ttfb", timeToFirstByte);
            stats.insert("s_type", connType);
            stats.insert("i_batteryLevel", AkaHttpUtils.getBatteryLevel(context));
            stats.insert("b_isCharging", AkaHttpUtils.isCharging(context));
            stats.insert("s_connectionType", AkaHttpUtils.getConnectionType());
            stats.insert("s_location", AkaHttpUtils.getLocation());
            stats.insert("i_signalStrength", AkaHttpUtils.getSignalStrength());

            String mimeType = getContentTypeForLogging(connection);
            stats.insert("s_mimeType", TextUtils.isEmpty(mimeType) ? "" : mimeType);

            String serverProfile = "";
            String amcId = "";
            String contentLength = "";
            // Server profile, id and Content-Length come only from network responses; cached
            // answers report empty strings.
            if (mType != TYPE_CACHED) {
                // serverProfile
                serverProfile = getHeaderField(connection, "Akamai-Mobile-Connectivity");
                amcId = getHeaderField(connection, "AMC-ID");
                contentLength = getHeaderField(connection, CONTENT_LENGTH_HEADER);
            }
            stats.insert("s_serverProfile", serverProfile);
            stats.insert("s_amcId", amcId);
            stats.insert("s_contentLengthHeader", contentLength);

            stats.insert("l_maxRwnd", AkaHttpUtils.getRmemMax());

            // Persisted to the SDK preferences, overwriting the previous request's values each
            // time a record is built.
            SharedPreferences.Editor sharedPrefs = AnaUtils.getSDKSharedPreferences(mAccelerator.getAppContext()).edit();
            sharedPrefs.putString("last_server_profile", serverProfile);
            sharedPrefs.putString("last_amc_id", amcId);
            sharedPrefs.putString("last_url_connected", url);
            sharedPrefs.apply();

            int mpType = -1;
            int mpIsWinner = -1;
            int mpMethod = -1;
            int aTries = 0;
            int aaaaTries = 0;
            // Method 2 reuses the remembered winner with its stored IP type. For a race path,
            // method becomes 3 when aborted and 4 when no server IP was found. A single path
            // reports type 3 when it used a remembered winner and 0 otherwise; -1 means not
            // applicable.
            if(mIsMultiPath) {
                mpMethod = mMultiPathMethod;
                if(mMultiPathMethod == 2) {
                    mpIsWinner = 1;
                    mpType = mWinningIpType; // previous type
                } else if(connectionThread != null){
                    mpType = connectionThread.getRequestType();
                    mpIsWinner = connectionThread.isWinner() ? 1: 0;
                    if (connectionThread.isAbortedByGhost()) {
                        mpMethod = 3;
                    } else if (TextUtils.isEmpty(connectionThread.getEndServerIp())) {
                        mpMethod = 4;
                    }
                    aTries = connectionThread.getATries();
                    aaaaTries = connectionThread.getAAAATries();
                }
            } else {
                if(mSinglePathUsingMPWinner) {
                    mpType = 3;
                } else {
                    mpType = 0;
                }
            }

            int cacheable = -1;
            // Only network responses are judged: cacheable when the header parser allows download
            // and fewer than 3000000 bytes were read.
            if (mType == TYPE_HTTP || mType == TYPE_HTTPS) {
                AkaResponseHeaderParser headerParser = new AkaResponseHeaderParser(getResponseHeadersForLogging(connection));
                cacheable = (headerParser.canDownload() && (bytesRead < 3000000)) ? 1 : 0;
            }
            stats.insert("s_cacheable", cacheable);

            stats.insert("i_mpType", mpType);
            stats.insert("i_mpWinner", mpIsWinner);
            stats.insert("i_mpMethod", mpMethod);

            stats.insert("s_ATries", aTries);
            stats.insert("s_AAAATries", aaaaTries);
            stats.insert("s_brotliEnabled", mIsBrotliEnabled ? 1 : 0);
            stats.insert("s_brotliUsed", mIsBrotliUsed ? 1 : 0);
            stats.insert("s_requestType", mRequestMethod);

            String exception = (mException == null) ? "" : ErrorUtils.getError(mException);
            stats.insert("s_exception_message", exception);
            stats.insert("s_pre_cached", (mFeedItem != null && AkaSessionHandler.isFgSegment(mFeedItem.getSegment())? Boolean.TRUE : Boolean.FALSE).toString());

            // A final delegate URL different from the request URL is reported as a redirect;
            // failures leave "false".
            String redirected = "false";
            try {
                String finalUrl = connection.getURL().toString();
                redirected = finalUrl.equals(mUrl_toString) ? "false" : "true";
            } catch (Exception e) {

            }
            stats.insert("s_redirected", redirected);

            AkaHttpUtils.insertHttpStats(stats);
            // TTFB over 60 s is saved as a debug record, with the flag passed set only when TTFB
            // is below 300 s.
            if(timeToFirstByte > 60000) {
                String key = mUrl_toString;
                long timestamp = mStartTime;
                boolean urlChanged = timeToFirstByte < 300000;
                AnaWebDebugRecord.setHighTtfbRecord(key, timestamp, connectTime, ttfb, urlChanged, mAccelerator.getAppContext());
            }
            // The aggregate totals count only a direct request or the winning race path, so one
            // race adds one entry.
            if(connectionThread == null || connectionThread.isWinner()) {
                //received network response
                debugLog(bytesRead, endTime);
            }
        }

        if(!mIsCacheFill) {
            if(mIsJpgRequest && connection != null) {
                String productHeader = getHeaderField(connection, "X-Image-Server-Product");
                Logger.dd("AkaSdkLogger-map", TAG, "AIC", !TextUtils.isEmpty(productHeader) && productHeader.equalsIgnoreCase("aic"));
            }
            if (connectionThread != null) {
                Logger.dd("AkaSdkLogger-map", TAG, "Stats", stats, "MultiPath related info", connectionThread);
            } else {
                Logger.dd("AkaSdkLogger-map", TAG, "Stats", stats);
            }
        }
        // Runs on every logged request, so a decryption failure seen while reading clears the
        // cache and turns encryption off for later requests.
        handleBadPaddingException(context);
    }

    /**
     * Closing the wrapper ends the read; without one, a zero-byte read is reported so the request
     * is still logged.
     */
    private void closeStreams() {
        if (mInputStream != null) {
            try {
                mInputStream.close();
            } catch (Exception e) {
                // ignore exception
            }
        } else {
            onReadComplete(0);
        }
    }

    /**
     * Each value becomes a one-element list, except cookies for internal calls, whose stored JSON
     * arrays are expanded into one entry per cookie.
     */
    private Map<String, List<String>> convertToUrlConnectionHeaders(Map<String, String> map, boolean isClientCall) {
        Map<String, List<String>> headersMap = new HashMap<>();
        List<String> valueList;
        for(Map.Entry<String, String> entry: map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            valueList = new ArrayList<>();
            if((key.equalsIgnoreCase("set-cookie") || key.equalsIgnoreCase("set-cookie2")) && !isClientCall) {
                valueList = getCookiesFromJson(value);
            } else {
                valueList.add(value);
            }
            headersMap.put(entry.getKey(), valueList);
        }
        return headersMap;
    }
    
    /**
     * Builds the delegate. With a remembered IP, plain HTTP puts the IP in place of the host
     * (bracketed when it has a colon, e.g. ::1 becomes [::1]) and sends the real host in Host;
     * HTTPS keeps the hostname URL and uses a socket factory given both. Otherwise QUIC through
     * Cronet is used when allowed and an engine exists, else a platform connection with any caller
     * verifier and socket factory.
     */
    private void createUrlConnection(String winningIp) throws IOException{
        String urlToLoad = mUrl_toString;
        // An empty string means no remembered winner.
        if(!winningIp.equals("")) {
            String url = this.url.getHost();
            if(!mIsSecureRequest) {
                if(winningIp.contains(":")) {
                    winningIp = "[" + winningIp + "]";
                }
                urlToLoad = mUrl_toString.replaceFirst(url, winningIp);
            }
            if(mProxy == null) {
                mUrlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(AkaHttpHelper.getURLWithDefaultHandlers(urlToLoad, mIsSecureRequest).openConnection());
            } else {
                mUrlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(AkaHttpHelper.getURLWithDefaultHandlers(urlToLoad, mIsSecureRequest).openConnection(mProxy));
            }
            if(!mIsSecureRequest) {
                mUrlConnection.setRequestProperty("Host", url);
            } else {
                MultiPathRequest.CustomSSLSocketFactory customSSLSocketFactory = new MultiPathRequest.CustomSSLSocketFactory(winningIp, url);
                ((HttpsURLConnection) mUrlConnection).setSSLSocketFactory(customSSLSocketFactory);
            }
            ((HttpURLConnection) mUrlConnection).setInstanceFollowRedirects(false);
        } else {
            // The URL may be rewritten for this method; the result becomes mUrl_toString for stats
            // and redirect detection.
            String quicUrl = AkaHttpUtils.getAkaUrl(url, mRequestMethod);
            if(!TextUtils.isEmpty(quicUrl)) {
                mUrl_toString = quicUrl;
            }
            urlToLoad = mUrl_toString;
            IAkaCronetEngine quicEngine = mAccelerator.getCronetEngine();
            if(mIsQUIC && quicEngine != null) {
                mUrlConnection = quicEngine.getUrlConnection(mAccelerator.getAppContext(), new URL(urlToLoad));
                debugLog(TAG, "Request served using Cronet library", urlToLoad);
            } else {
                // Cleared so cookie handling and stats treat the request as non-QUIC when Cronet
                // is unavailable.
                mIsQUIC = false;
                if(mProxy == null) {
                    mUrlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(AkaHttpHelper.getURLWithDefaultHandlers(urlToLoad, mIsSecureRequest).openConnection());
                } else {
                    mUrlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(AkaHttpHelper.getURLWithDefaultHandlers(urlToLoad, mIsSecureRequest).openConnection(mProxy));
                }
                if (mUrlConnection instanceof HttpsURLConnection) {
                    if (mHostnameVerifier != null) {
                        ((HttpsURLConnection) mUrlConnection).setHostnameVerifier(mHostnameVerifier);
                    }
                    if (mSSLSocketFactory != null) {
                        ((HttpsURLConnection) mUrlConnection).setSSLSocketFactory(mSSLSocketFactory);
                    }
                }
            }
        }

        // set the HttpURLConnection properties.
        if (mConnectTimeout != -1) {
            mUrlConnection.setConnectTimeout(mConnectTimeout);
        }

        if (mReadTimeout != -1) {
            mUrlConnection.setReadTimeout(mReadTimeout);
        }

        mUrlConnection.setDoInput(this.doInput);
        mUrlConnection.setDoOutput(this.doOutput);

        // The setters never allow both modes, so at most one branch applies.
        if (mFixedContentLength >= 0) {
            ((HttpURLConnection) mUrlConnection).setFixedLengthStreamingMode(mFixedContentLength);
        } else if (mChunkLength > 0) {
            ((HttpURLConnection) mUrlConnection).setChunkedStreamingMode(mChunkLength);
        }
        ((HttpURLConnection) mUrlConnection).setInstanceFollowRedirects(mSetInstanceFollowRedirects);
        mUrlConnection.setUseCaches(mUseCaches);

        // Only logged requests register a start record, and that runs on the task executor, not
        // this thread.
        if(mLogStats) {
            mAccelerator.submitTask(new Runnable() {
                @Override
                public void run() {
                    AkaUrlStat stat = new AkaUrlStat();
                    stat.mUrl = mOriginalUrl == null ? url : mOriginalUrl;
                    stat.mStartTime = mStartTime;
                    AkaUrlStatCollector.getInstance().urlReqStart(mUrlConnection, stat);
                }
            });
        }
    }

    /**
     * Debug output is limited to logged requests that are not cache fills.
     */
    private void debugLog(Object ... params) {
        if(mLogStats && !mIsCacheFill) {
            Logger.dd("AkaSdkLogger-map", params);
        }
    }

    /**
     * Adds this request to the cached or network totals when collection is on; load time is 0 when
     * the start is missing or not before the end.
     */
    private void debugLog(long bytesRead, long endTime) {
        if(!ENABLE_DEBUG_STATS) {
            return;
        }
        if(mIsCacheFill) {
            return;
        }
        long startTime = mStartTime;
        long loadTime = 0;
        if(endTime > startTime && startTime > 0) {
            loadTime = (endTime - startTime);
        }

        synchronized (sLock) {
            if(mType == TYPE_CACHED) {
                CACHED_REQUESTS++;
                CACHED_DOWNLOAD_SZ += bytesRead;
                CACHED_LOAD_TIME += loadTime;
            } else {
                NETWORK_REQUESTS++;
                NETWORK_DOWNLOAD_SZ += bytesRead;
                NETWORK_LOAD_TIME += loadTime;
            }
        }
    }

    public static void disableDebugLog() {
        ENABLE_DEBUG_STATS = false;
    }

    /**
     * Splits Content-Encoding on commas with optional spaces, e.g. "gzip, br" gives gzip then br,
     * and handles them in that order; other tokens are skipped. Without an encoding header the
     * stream is returned unchanged.
     */
    private InputStream getBrotliEnabledStream(InputStream is) throws IOException {
        if(mUrlConnection == null || mUrlConnection.getContentEncoding() == null)
            return is;

        String encoding = mUrlConnection.getContentEncoding();
        List<String> encodings = Arrays.asList(encoding.split("\\s*,\\s*"));

        InputStream decoded = is;
        for (String contentEncoding : encodings) {
            switch (contentEncoding) {
                case "br":
                    // brotli decodes the raw network stream
                    decoded = mAccelerator.getBrotliDecoder().getDecodedStream(is);
                    mIsBrotliUsed = true;
                    break;
                case "gzip":
                    decoded = new GZIPInputStream(decoded);
                    break;
            }
        }
        return decoded;
    }

    /**
     * A cached answer takes its type from this connection's stored headers, a network one from the
     * given connection; errors give an empty string.
     */
    private String getContentTypeForLogging(URLConnection connection) {
        String mimeTyp = "";
        try {
            if(mType == TYPE_CACHED) {
                mimeTyp = getContentType();
            } else {
                if(connection != null) {
                    mimeTyp = connection.getContentType();
                }
            }
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", TAG, e);
        }
        return mimeTyp;
    }

    /**
     * A value that does not parse as a JSON array yields an empty list after logging.
     */
    private List<String> getCookiesFromJson(String jsonString) {
        List<String> cookies = new ArrayList<>(1);
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for(int i=0; i < jsonArray.length(); i++) {
                cookies.add(jsonArray.getString(i));
            }
        } catch (Exception ignore) {
            Logger.e("AkaSdkLogger-map", TAG, ignore);
        }
        return cookies;
    }

    /**
     * Never returns null: a missing header or an exception gives an empty string.
     */
    private String getHeaderField(URLConnection connection, String field) {
        String value = "";
        try {
            String val = connection.getHeaderField(field);
            value = val == null ? "" : val;
        } catch (Exception e) {
            AkaLogger.in("AkaSdkLogger-map", TAG, e);
        }
        return value;
    }

    /**
     * Sums key and value bytes in the default charset, e.g. "Accept: text/html" counts 6 + 9 = 15,
     * plus the bytes written to the output stream.
     */
    private long getRequestSize() {
        long size = 0l;
        for (Map.Entry<String, String> entry : mRequestHeaders.entrySet()) {
            size += entry.getKey().getBytes().length + entry.getValue().getBytes().length;
        }
        size  +=  (mOutputStream != null) ? mOutputStream.getBytesWritten() : 0;
        return size;
    }

    /**
     * A null connection or a failure gives an empty map, so callers can always compute a header
     * size.
     */
    private Map<String,String> getResponseHeadersForLogging(URLConnection connection) {
        Map<String,String> responseHeaders = new HashMap<>();
        if (connection == null) {
            return responseHeaders;
        }

        try {
            Map<String, List<String>> map = connection.getHeaderFields();
            responseHeaders = AkaHttpUtils.convertToWebViewHeaders(map, false);
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", TAG, e);
        }
        return responseHeaders;
    }

    /**
     * A cipher finalisation or bad-padding IOException means the stored files cannot be decrypted,
     * so the cache is cleared and encryption_enabled set false; commit writes it before returning.
     */
    private void handleBadPaddingException(Context ctx) {
        SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(ctx);
        prefs.getString("media_path", "");
        if(mException != null && mException instanceof IOException) {
            String message = mException.getMessage();
            if("Error while finalizing cipher".equals(message) || (message != null && message.contains("javax.crypto.BadPaddingException"))) {
                AkaCacheHandler.clearCache(mAccelerator.getAppContext(), true);
                SharedPreferences.Editor editor = prefs.edit();
                Logger.d("AkaSdkLogger-map","AkaURLConnectionHandling BadPaddingException. Clearing cache and turn off encryption flag");
                editor.putBoolean("encryption_enabled",false);
                editor.commit();
            }
        }
    }

    /**
     * Adds a referrer header carrying the app package name. A ready feed item is fresh while the
     * request time is no later than its refresh time plus its max age, e.g. refreshed at T with
     * max age 300 s it is served until T + 300000 ms, then revalidated.
     */
    private void init() {
        mRequestHeaders = new HashMap<>();
        mUrl_toString = url.toString();
        mOriginalUrl_toString = url.toString();
        mIsSecureRequest = url.getProtocol().equalsIgnoreCase("https");
        mRequestHeaders.put("Akamai-Referrer", VocAccelerator.sPackageName);
        mUniversalCacheEnabled = mAccelerator.getSecurePreferenceBoolean("universal_cache", false);
        if (mAccelerator.isURLCachedAndReady(mUrl_toString)) {
            mFeedItem = AnaFeedController.getWebFeedItemByUrl(mAccelerator.getAppContext(), mUrl_toString);
        }

        if (mFeedItem != null && mFeedItem.isResourceReady()) {
            long refreshTimeStamp = mFeedItem.getRefreshTimeStamp();
            long maxAge = AkaHttpUtils.getMaxAge(mFeedItem, mAccelerator.getSharedPreferences());
            refreshTimeStamp += TimeUnit.SECONDS.toMillis(maxAge);
            if (mRequestTime <= refreshTimeStamp) {
                // valid cache download. We are downloading from cache
                mType = TYPE_CACHED;
                debugLog(TAG, "type: cached");
            } else {
                // valid cache but expired, i.e. download from network
                mType = TYPE_CACHED_EXPIRED;
                debugLog(TAG, "type: cached expired");
            }
        } else if (!mIsSecureRequest) {
            mType = TYPE_HTTP;
        } else {
            mType = TYPE_HTTPS;
        }
    }

    /**
     * A first word of CACHE counts as cached; CONDITIONAL_CACHE counts only when followed by 304.
     * E.g. "CONDITIONAL_CACHE 304" is true, while "CONDITIONAL_CACHE 200" and "NETWORK 200" are
     * false.
     */
    private boolean isOSCached(URLConnection connection) {
        boolean isOSCached = false;
        if(connection != null) {
            String responseSource = connection.getHeaderField(X_ANDROID_RESPONSE_HEADER);
            if (!TextUtils.isEmpty(responseSource)) {
                String[] pieces = responseSource.split(" ", 2);
                if(X_ANDROID_RESPONSE_HEADER_VALUE_CACHE.equals(pieces[0])) {
                    isOSCached = true;
                } else if (pieces.length == 1) {
                    isOSCached = false;
                } else {
                    try {
                        if(X_ANDROID_RESPONSE_HEADER_VALUE_COND_CACHE.equals(pieces[0]) && Integer.parseInt(pieces[1]) == 304) {
                            isOSCached = true;
                        }
                    } catch (NumberFormatException e) {
                        isOSCached = false;
                    }
                }
            }
        }
        return isOSCached;
    }

    /**
     * Reads the race path's counters on the calling thread and passes the end time as both end and
     * connect time to the background log.
     */
    private void logStats(final MultiPathRequest connection, long endTime) {
        final URLConnection urlConnection = connection.getConnection();
        final long ttfb = connection.getTTFB();
        final int bytesRead = connection.getBytesRead();
        mAccelerator.submitTask(new Runnable() {
            @Override
            public void run() {
                logStats(bytesRead, ttfb, endTime, urlConnection, connection, endTime);
            }
        });
    }

    /**
     * Only the delegate is disconnected; errors from it are ignored.
     */
    private void releaseConnection() {
        if (mUrlConnection != null) {
            try {
                ((HttpURLConnection) mUrlConnection).disconnect();
            } catch (Exception ignore) {}
        }
    }

    /**
     * Zeroes the totals and turns collection on.
     */
    public static void resetDebugLog() {
        ENABLE_DEBUG_STATS = true; // enable it if reset is called
        NETWORK_REQUESTS = 0;
        CACHED_REQUESTS = 0;
        NETWORK_DOWNLOAD_SZ = 0;
        CACHED_DOWNLOAD_SZ = 0;
        NETWORK_LOAD_TIME = 0;
        CACHED_LOAD_TIME = 0;
    }

    /**
     * Prepares headers and body, then builds the delegate on a single path or runs the DNS race.
     * The race is used only for matching GET requests when the DNS wrapper is present and no race
     * for the host is running; a remembered winning IP is tried first. true skips the race and
     * QUIC, and is passed when retrying after a race.
     */
    private void sendRequest(boolean shouldSkipDnsRace) throws IOException {
        mIsMultiPath = false;
        // The connectivity header is added unless the caller supplied one.
        if(!mRequestHeaders.containsKey("Akamai-Mobile-Connectivity")) {
            String amcHeaderString = AkaHttpUtils.getAMCHeaderString(mIsCacheFill);
            if(!TextUtils.isEmpty(amcHeaderString)) {
                mRequestHeaders.put("Akamai-Mobile-Connectivity", amcHeaderString);
            }
        }
        if(Logger.getCurrentLogLevel() == Logger.LEVEL.DEBUG) {
            try {
                boolean isJpgReq = AkaHttpUtils.isJPGRequest(getURL().toURI());
                if (isJpgReq) {
                    mIsJpgRequest = true;
                    String jpgPragmaHeader = "Pragma: akamai-x-flush-log, " + "akamai-x-cache-on, akamai-x-get-cache-key," +
                            "akamai-x-check-cacheable, akamai-x-serial-no," +
                            " akamai-x-get-extracted-values," +
                            "akamai-x-get-true-cache-key," +
                            " akamai-x-get-request-id," +
                            " akamai-" + " x-cache-remote-on," + " x-akamai-logging-mode: verbose";
                    mRequestHeaders.put("Pragma", jpgPragmaHeader);
                }
            } catch (Exception e) {
                // Ignore
            }
        }
        // Takes the buffered POST body from getOutputStream so setPostData can write it to the
        // delegate.
        mPostData = mOutputStream == null ? null : mOutputStream.getPostData();
        // && binds tighter than ||, so this is a GET, or a POST with a buffered body.
        final boolean requestCanCache = mRequestMethod.equals("GET") || mRequestMethod.equals("POST") && mPostData != null;
        // A caller-supplied hostname verifier or socket factory keeps the race, QUIC and a remembered
        // winning IP off so those objects stay in effect; those paths do not apply them.
        final boolean dontSkipDns = mHostnameVerifier != null || mSSLSocketFactory != null;
        final boolean useMultiPathRequest =
                sIsDNSLibraryPresent && !dontSkipDns && !shouldSkipDnsRace //if dns util not found, skip it
                && !mIsCacheFill && mRequestMethod.equals("GET") // multipath with method get only
                && mAccelerator.getSecurePreferenceBoolean("use_multipath", false) && mAccelerator.getMultiPathHandler().match(mUrl_toString)
                && !mAccelerator.getMultiPathHandler().isRaceInProgress(url.getHost());

        Logger.dd("AkaSdkLogger-map", "Request headers for Url: " + mUrl_toString + mRequestHeaders.entrySet().toString());

        AkaMultiPathHandler.WinnerIP winningIpObj = mAccelerator.getMultiPathHandler().getWinningIp(url.getHost());
        String winningIp = "";
        // A caller verifier or socket factory also keeps a remembered IP out of use.
        if(winningIpObj != null && !dontSkipDns) {
            winningIp = winningIpObj.ip;
            mWinningIpType = winningIpObj.ipType;
        }
        if(!useMultiPathRequest) {
            try {
                boolean isAllowedQuicRequest = !dontSkipDns && !mIsCacheFill && !shouldSkipDnsRace && requestCanCache && !mIsCacheFill && mAccelerator.getSecurePreferenceBoolean("use_quic", false);
                mIsQUIC = isAllowedQuicRequest;
                mSinglePathUsingMPWinner = !TextUtils.isEmpty(winningIp);
                debugLog(TAG, "Single path using previous multipath winner: " + mSinglePathUsingMPWinner);
                createUrlConnection(winningIp);
                setDelegateRequestMethod();
                setDelegateRequestHeaders();
                AkaHttpUtils.addCookies(mUrlConnection, super.getURL(), mIsQUIC);
                setPostData();
                mStartTime = AkaCommonUtils.getCurrentUTCTimeInMillis();
            } catch (IOException e) {
                // A failure while using a remembered IP forgets that IP for the host and calls
                // sendRequest again.
                if(!TextUtils.isEmpty(winningIp)) {
                    mAccelerator.getMultiPathHandler().removeWinningIp(url.getHost());
                    sendRequest(shouldSkipDnsRace);
                }
            }
        } else {
            mIsMultiPath = true;
            debugLog(TAG, "MultiPath: " + mIsMultiPath);
            IOException excep;
            if(!TextUtils.isEmpty(winningIp)) {
                debugLog(TAG, "Multipath using previous winner",winningIp ,"for request", mUrl_toString);
                try {
                    createUrlConnection(winningIp);
                    setDelegateRequestMethod();
                    setDelegateRequestHeaders();
                    AkaHttpUtils.addCookies(mUrlConnection, super.getURL(), false);
                    setPostData();
                    mStartTime = AkaCommonUtils.getCurrentUTCTimeInMillis();
                    // Reusing the remembered winner ends here without a race; on failure the IP is
                    // forgotten and the race runs.
                    mMultiPathMethod = 2;
                    return;
                } catch (IOException e) {
                    mAccelerator.getMultiPathHandler().removeWinningIp(url.getHost());
                }
            }
            // Secondary address for the second path comes from preferences; an empty value falls
            // back to a request without the race.
            String secondaryIp = mAccelerator.getSharedPreferences().getString("dns", "208.67.222.222");
            if(TextUtils.isEmpty(secondaryIp)) {
                sendRequest(true);
                return;
            }
            mIPTested = new HashSet<>(4);
            mMultiPathMethod = mAccelerator.getMultiPathHandler().selectMethod();
            mStartTime = AkaCommonUtils.getCurrentUTCTimeInMillis();
            mAccelerator.getMultiPathHandler().markRaceInProgress(url.getHost());
            // The two workers run on the shared pool while this thread blocks on the monitor until
            // onConnect selects a winner or both fail; interrupts are swallowed so the wait
            // continues.
            sThreadPool.submit(new MultiPathRequest(this, 1, "", 1));
            sThreadPool.submit(new MultiPathRequest(this, 2, secondaryIp, 2));
            synchronized (this) {
                while (!mIsWinnerSelected) {
                    try {
                        this.wait();
                    } catch (InterruptedException e) {
                        //ignore
                    }
                }
            }

            // The race mark is cleared so later requests to the host may race again.
            mAccelerator.getMultiPathHandler().clearRaceInProgress(url.getHost());
            mUrlConnection = mMainRequest.getConnection();

            // If both paths failed and the type-2 path was aborted, the request is retried without
            // the race; otherwise the first recorded exception is thrown to connect().
            if(mErrorCount == 2) {
                // both paths failed: retry without the DNS race
                if (mWasSecondaryAbortedByGhost) {
                    mWasSecondaryAbortedByGhost = false;
                    sendRequest(true);
                    return;
                }
                //handle exception in method caller
                excep = mConnectException;
                if(excep != null) {
                    throw excep;
                }
            }
        }
    }

    /**
     * Keeps the first time recorded; later calls do not move it.
     */
    private void updateConnectTime() {
        if(mConnectTime == 0) {
            mConnectTime = AkaCommonUtils.getCurrentUTCTimeInMillis();
        }
    }

    /**
     * Returns false without a quic-version header. Otherwise splits alt-svc on ";": a part
     * containing "quic" enables QUIC, a part containing "ma" gives seconds after "=". E.g. "quic;
     * ma=60" stores now + 60000 ms for the host. Any exception is logged and returns false.
     */
    private boolean updateQuicMaxAgeifEnabled(URLConnection connection) {

       if(connection == null) {
           return false;
       }

        String altSvc = "", quicVersion = "";
        boolean isQuicEnabled = false;
        long maxAge = 0;
        try {
            altSvc = connection.getHeaderField("alt-svc");
            quicVersion = connection.getHeaderField("quic-version");
            if(TextUtils.isEmpty(quicVersion)) {
                return false;
            }

            if(!TextUtils.isEmpty(altSvc)) {
                String formattedAltSvc = "AkaURLConnection alt-svc received " + altSvc + " quic version " + quicVersion;
                Logger.dd("AkaSdkLogger-map", formattedAltSvc);

                String[] altSvcHeader = altSvc.split(";");
                for(String header : altSvcHeader) {
                    if(header.contains("quic")) {
                        isQuicEnabled = true;
                    } else if (header.contains("ma")) {
                        String[] qKeyVals = header.split("=");
                        maxAge = Long.parseLong(qKeyVals[1]);
                    }
                }

                if(isQuicEnabled && maxAge > 0) {
                    maxAge = maxAge * 1000;
                    mAccelerator.updateQuicMaxAge(url.getHost(), maxAge + System.currentTimeMillis());
                }
            }
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", TAG, e);
            return false;
        }
        return true;
    }

    /**
     * Only a network GET that is neither a cache fill nor excluded by no-store, and whose status
     * is 200, is eligible; reading the status may connect first.
     */
    public boolean shouldAddToUniversalCache() {
        boolean skipUc = mIsCacheFill //Cache Fill request OR
                || !mUniversalCacheEnabled //Universal cache flag not enabled OR
                || mType == TYPE_CACHED //cached item OR
                || !mRequestMethod.equals("GET"); //not GET request
        if(!skipUc) {
            int statusCode = 0;
            try {
                statusCode = getResponseCode();
            } catch (Exception e) {}
            skipUc = statusCode != 200;
        }
        return !skipUc;
    }

    /**
     * Brotli is enabled only with a decoder, a network answer and the use_brotli preference, and
     * turned off again if the caller set Accept-Encoding themselves, so their value is not
     * replaced.
     */
    private void setDelegateRequestHeaders() {
        mIsBrotliEnabled = mAccelerator.getBrotliDecoder() != null && mType != TYPE_CACHED && mAccelerator.getSecurePreferenceBoolean("use_brotli", false);
        if (mRequestHeaders != null && mRequestHeaders.size() > 0) {
            for (Map.Entry<String, String> header : mRequestHeaders.entrySet()) {
                mUrlConnection.setRequestProperty(header.getKey(), header.getValue());
                if(mIsBrotliEnabled && header.getKey().equalsIgnoreCase(ACCEPT_ENCODING_HEADER)) {
                    mIsBrotliEnabled = false;
                }
            }
        }
        if(mIsBrotliEnabled) {
            mUrlConnection.setRequestProperty(ACCEPT_ENCODING_HEADER, ACCEPT_ENCODING_HEADER_VALUE);
            debugLog(TAG, "Enabling brotli");
        }
    }

    /**
     * An empty method leaves the delegate's own default.
     */
    private void setDelegateRequestMethod() throws ProtocolException {
        if (!TextUtils.isEmpty(mRequestMethod)) {
            ((HttpURLConnection) mUrlConnection).setRequestMethod(mRequestMethod);
        }
    }

    /**
     * Only a POST with a buffered body is written, in one call, and the stream is closed
     * afterward.
     */
    private void setPostData() throws IOException {
        if (!(mRequestMethod.equals("POST") && mPostData != null)) {
            return;
        }
        
        OutputStream os = mUrlConnection.getOutputStream();
        os.write(mPostData);
        os.flush();
        os.close();
    }
}
