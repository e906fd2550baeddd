/*
 * Intercepts WebView GET requests on API 21 and later and loads them through HttpURLConnection,
 * wrapped by Firebase Performance instrumentation, instead of the WebView's own network stack. The
 * MIME type is inferred from the URL's file extension. Images and a fixed set of document types,
 * requested without CORS headers, get a lazy response whose body stream opens the connection on
 * first read. Other typed requests are fetched at once. Returning null hands the request back to
 * the WebView. The constructor makes sure a process-wide default CookieManager exists, and both
 * paths copy that manager's stored cookies into the response headers.
 */
package com.akamai.android.sdk.net.webkit;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.net.AkaHttpUtils;
import com.akamai.android.sdk.net.VocAccelerator;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@TargetApi(21)
public class AkaWebViewL21Client extends WebViewClient {

    private static final String TAG = "AkaWebViewL21Client";

    /**
     * Exact MIME types, besides any "image/" prefix, that qualify for lazy loading in
     * shouldLazyLoadRequest.
     */
    private static HashSet<String> sMimeTypeSet = new HashSet<String>();

    /**
     * Fallback reason phrases for 2xx codes whose server response message is empty; a code missing
     * here, such as 209, leaves the message empty and the request is not intercepted.
     */
    private static HashMap<Integer, String> sResponseMessageMap = new HashMap<Integer, String>();

    /**
     * Holds the CookieManager that is also installed as the process default, so cookies stored by
     * any HttpURLConnection in the app are visible here.
     */
    public CookieManager mCookieManager;

    static {
        sMimeTypeSet.add("text/plain");
        sMimeTypeSet.add("text/xml");
        sMimeTypeSet.add("text/css");
        sMimeTypeSet.add("application/pdf");
        sMimeTypeSet.add("application/zip");
        sMimeTypeSet.add("application/json");
        sMimeTypeSet.add("application/x-font");

        sResponseMessageMap.put(200, "OK");
        sResponseMessageMap.put(201, "Created");
        sResponseMessageMap.put(202, "Accepted");
        sResponseMessageMap.put(203, "Non-Authoritative Information");
        sResponseMessageMap.put(204, "No Content");
        sResponseMessageMap.put(205, "Reset Content");
        sResponseMessageMap.put(206, "Partial Content");
        sResponseMessageMap.put(207, "Multi-Status");
        sResponseMessageMap.put(208, "Multi-Status");
        sResponseMessageMap.put(226, "IM Used");
    }

    /**
     * Body stream for AkaWebResourceResponse that opens no connection until the first read; until
     * then, the other methods fall back to InputStream defaults or do nothing.
     */
    public class AkaWebInputStream extends InputStream {

        private WebResourceResponse mWebResourceResponse;
        private WebResourceRequest mResourceRequest;
        private boolean mInitialized = false;
        private InputStream mInputStream;

        public AkaWebInputStream(WebResourceRequest resourceRequest, WebResourceResponse webResourceResponse) {
            this.mResourceRequest = resourceRequest;
            this.mInitialized = false;
            this.mWebResourceResponse = webResourceResponse;
        }

        /**
         * Runs at most once successfully, guarded by mInitialized. It copies the WebView's request
         * headers, adds X-Requested-With, and writes the connection's content type, encoding and
         * headers into the owning response before taking its stream. A non-IO exception is
         * swallowed and leaves mInitialized false, so that read returns -1 and the next read tries
         * again.
         */
        private void createUrlConnection() throws IOException {
            try {
                if (!mInitialized) {
                    HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(mResourceRequest.getUrl().toString()).openConnection());

                    Iterator<Map.Entry<String, String>> it = mResourceRequest.getRequestHeaders().entrySet().iterator();

                    while (it.hasNext()) {
                        Map.Entry<String, String> keyValue = it.next();
                        connection.setRequestProperty(keyValue.getKey(), keyValue.getValue());
                    }

                    Context appContext = VocAccelerator.getInstance().getAppContext();
                    if (appContext != null) {
                        connection.setRequestProperty("X-Requested-With", appContext.getPackageName());
                    }
                    mWebResourceResponse.setMimeType(connection.getContentType());
                    mWebResourceResponse.setEncoding(connection.getContentEncoding());
                    mWebResourceResponse.setResponseHeaders(AkaHttpUtils.convertToWebViewHeaders(connection.getHeaderFields(), false));
                    // If getInputStream throws, for example on a 404, mInitialized stays false and
                    // the IOException reaches the caller of read.
                    mInputStream = connection.getInputStream();
                    mInitialized = true;
                }
            } catch (Exception e) {
                if (e instanceof IOException) throw ((IOException) e);
            }
        }

        @Override
        public int available() throws IOException {
            // Before the first read, InputStream.available returns 0.
            if (mInitialized && mInputStream != null) {
                return mInputStream.available();
            } else {
                return super.available();
            }
        }

        @Override
        public void close() throws IOException {
            // Closing before any read has nothing to release, because no connection was opened.
            if (mInitialized && mInputStream != null) {
                mInputStream.close();
            }
        }

        @Override
        public void mark(int readlimit) {
            if (mInitialized && mInputStream != null) {
                mInputStream.mark(readlimit);
            }
        }

        @Override
        public boolean markSupported() {
            if (mInitialized && mInputStream != null) {
                return mInputStream.markSupported();
            } else {
                return super.markSupported();
            }
        }

        @Override
        public int read(byte[] buffer) throws IOException {
            // Each read variant first ensures the connection; -1 reports end of stream when no
            // connection could be made.
            createUrlConnection();
            if (mInitialized && mInputStream != null) {
                return mInputStream.read(buffer);
            } else {
                return -1;
            }
        }

        @Override
        public synchronized void reset() throws IOException {
            if (mInitialized && mInputStream != null) {
                mInputStream.reset();
            }
        }

        @Override
        public long skip(long byteCount) throws IOException {
            if (mInitialized && mInputStream != null) {
                return mInputStream.skip(byteCount);
            } else {
                // InputStream's default skip reads through read(byte[], int, int), so skipping
                // first also opens the connection.
                return super.skip(byteCount);
            }
        }

        @Override
        public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
            createUrlConnection();
            if (mInitialized && mInputStream != null) {
                return mInputStream.read(buffer, byteOffset, byteCount);
            } else {
                return -1;
            }
        }

        @Override
        public int read() throws IOException {
            createUrlConnection();
            if (mInitialized && mInputStream != null) {
                return mInputStream.read();
            } else {
                return -1;
            }
        }

    }

    /**
     * Reuses an existing default CookieManager. Otherwise it installs a new ACCEPT_ALL manager as
     * the process default, replacing any other kind of CookieHandler.
     */
    public AkaWebViewL21Client() {
        CookieHandler cookieHandler = CookieHandler.getDefault();
        if (cookieHandler instanceof CookieManager) {
            mCookieManager = (CookieManager) cookieHandler;
        } else {
            mCookieManager = new CookieManager();
            mCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
            CookieHandler.setDefault(mCookieManager);
        }
    }

    /**
     * Response returned on the lazy path. It starts with UTF-8 and null data, and its real MIME
     * type, encoding and headers are filled in by the stream once it is read.
     */
    public class AkaWebResourceResponse extends WebResourceResponse {

        private WebResourceRequest mWebRequest;

        public AkaWebResourceResponse(WebResourceRequest webRequest, String mimeType) {
            super(mimeType, "UTF-8", null);
            mWebRequest = webRequest;
        }

        @Override
        public InputStream getData() {
            // Every call builds a fresh stream, and each one opens its own connection on first
            // read.
            return new AkaWebInputStream(mWebRequest, this);
        }

        @Override
        public String getEncoding() {
            // Falls back to UTF-8 when the stream stored a null or empty Content-Encoding value
            // from the connection.
            String reponseEncoding = super.getEncoding();
            if (TextUtils.isEmpty(reponseEncoding)) {
                reponseEncoding = "UTF-8";
            }
            return reponseEncoding;
        }

        @Override
        public Map<String, String> getResponseHeaders() {
            Map<String, String> headers = super.getResponseHeaders();
            if (headers == null) {
                headers = new HashMap<String, String>();
            }
            //Insert any stored, unexpired cookies for the request URL
            addCookiesIfNeeded(headers, mWebRequest.getUrl().toString());
            return headers;
        }
    }

    /**
     * Looks up the cookie store's cookies for the request URI and puts each unexpired one,
     * formatted as "name=value; ", under the Cookie key of the given map. A malformed URL is
     * logged and leaves the map unchanged.
     */
    private void addCookiesIfNeeded(Map<String, String> headers, String requestUrl) {
        try {
            URI requestUri = new URI(requestUrl);
            List<HttpCookie> cookieList = mCookieManager.getCookieStore().get(requestUri);
            for (HttpCookie cookie : cookieList) {
                if (!cookie.hasExpired()) {
                    headers.put("Cookie", String.format("%s=%s; ", cookie.getName(), cookie.getValue()));
                }
            }
        } catch (Exception e) {
            Logger.d("AkaSdkLogger-map", "AkaWebViewL21Client Failed to construct URI ", e);
        }
    }

    /**
     * Only requests without Origin or CORS preflight headers are lazy-loaded; null headers never
     * are. For example, "image/png" qualifies, while "text/html" does not because it is not in
     * sMimeTypeSet.
     */
    private boolean shouldLazyLoadRequest(Map<String, String> headers, String mimeType) {
        if (headers != null && !headers.containsKey("Origin") && !headers.containsKey("Access-Control-Request-Headers") && !headers.containsKey("Access-Control-Request-Method")) {
            return mimeType.startsWith("image/") || sMimeTypeSet.contains(mimeType);
        }
        return false;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A null or empty method is treated as GET; any other method returns null, so the WebView
        // sends it itself.
        String reqMethod = request.getMethod();

        if (!TextUtils.isEmpty(reqMethod)) {
            if (!reqMethod.equalsIgnoreCase("GET")) {
                return null;
            }
        }
        Uri resUri = request.getUrl();
        String resUrl = resUri.toString();


        // A URL ending in "app.js" yields "js"; if the platform map has no type for it, the
        // fallback below sets application/x-javascript.
        String resExt = AkaHttpUtils.getFileExtensionFromUrl(resUrl);
        String mimeType = "";
        if (resExt != null) {
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            // getMimeTypeFromExtension may return null, which the TextUtils.isEmpty check below
            // also covers.
            mimeType = mimeTypeMap.getMimeTypeFromExtension(resExt);
        }
        if (TextUtils.isEmpty(mimeType)) {
            if (resExt != null && resExt.equals("js")) {
                mimeType = "application/x-javascript";
            }
            if (resExt != null && resExt.equals("json")) {
                mimeType = "application/json";
            }
        }
        // Range requests and URLs with no known MIME type fall through to the final null.
        if (!TextUtils.isEmpty(mimeType) && (request.getRequestHeaders() == null || !request.getRequestHeaders().containsKey("Range"))) {
            if (shouldLazyLoadRequest(request.getRequestHeaders(), mimeType)) {
                return new AkaWebResourceResponse(request, mimeType);
            }

            // Eager path: fetch now, and intercept only a successful response.
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(resUrl).openConnection());

                Iterator<Map.Entry<String, String>> it = request.getRequestHeaders().entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> keyValue = it.next();
                    connection.setRequestProperty(keyValue.getKey(), keyValue.getValue());
                }

                Context appContext = VocAccelerator.getInstance().getAppContext();
                if (appContext != null) {
                    connection.setRequestProperty("X-Requested-With", appContext.getPackageName());
                }

                connection.connect();
                int responseCode = connection.getResponseCode();
                String contentType = connection.getContentType();
                String contentEncoding = connection.getContentEncoding();
                // For "text/html; charset=ISO-8859-1", contentType becomes "text/html". When
                // Content-Encoding is empty, the encoding becomes "ISO-8859-1"; the last charset
                // entry wins.
                if (!TextUtils.isEmpty(contentType)) {
                    String contentTypeArr[] = contentType.split(";");
                    contentType = contentTypeArr[0];
                    if (TextUtils.isEmpty(contentEncoding)) {
                        for (String contentTypeEntry : contentTypeArr) {
                            contentTypeEntry = contentTypeEntry.trim();
                            if (contentTypeEntry.toLowerCase(Locale.ENGLISH).startsWith("charset=")) {
                                contentEncoding = contentTypeEntry.substring("charset=".length());
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(contentEncoding)) {
                    contentEncoding = "UTF-8";
                }
                // Any non-2xx status returns null, leaving the request to the WebView.
                if (responseCode < 200 || responseCode >= 300) {
                    return null;
                }
                String responseMessage;
                if (!TextUtils.isEmpty(connection.getResponseMessage())) {
                    responseMessage = connection.getResponseMessage();
                } else {
                    //On a successful request with no response message, use a predefined response message.
                    responseMessage = (String) sResponseMessageMap.get(responseCode);
                }

                // The WebResourceResponse constructor that takes a status code rejects an empty
                // reason phrase, so such responses are not intercepted.
                if (TextUtils.isEmpty(responseMessage)) {
                    return null;
                }

                // Server headers are converted to the WebView's map form, and stored cookies for
                // the URL are added to them.
                Map<String, String> responseHeaders = AkaHttpUtils.convertToWebViewHeaders(connection.getHeaderFields(), false);
                addCookiesIfNeeded(responseHeaders, resUrl);
                return new WebResourceResponse(contentType, contentEncoding, connection.getResponseCode(), responseMessage, responseHeaders, connection.getInputStream());
            } catch (Exception e) {
                // Any failure while connecting or reading releases the connection and returns
                // null, so the WebView loads the URL itself.
                if (connection != null) {
                    connection.disconnect();
                }
                Logger.e("AkaSdkLogger-map", "AkaWebViewL21Client: Unable to process request: " + request.getUrl(), e);
                return null;
            }
        }
        return null;
    }
}
