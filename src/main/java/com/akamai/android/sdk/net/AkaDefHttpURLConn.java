/*
 * Wraps a platform HttpURLConnection so each request can be timed and reported. Setup calls such
 * as headers, timeouts, method and streaming mode are kept on this object until the first
 * connect(). At that point connectInternal opens a real connection through AkaHttpHelper, wraps it
 * with the Firebase Performance instrument call, copies those settings across, writes any buffered
 * POST body and connects. Every response accessor calls connect() first and then reads from
 * mUrlConnection, wrapping the body streams in AkaDefInputStream or AkaDefErrorStream. Stats go to
 * AkaUrlStatCollector on a per-connection single-thread executor: urlReqStart after connecting,
 * and urlReqEnd from logStats, which shuts the executor down once it has reported. Failures pass
 * through recordException, which stores the exception and queues a report.
 */
package com.akamai.android.sdk.net;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.akamai.android.AkaLogger;
import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.sdk.Logger;
import com.akamai.android.utils.AkaCommonUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;

/*
 * Class that is used to intercept API calls made to HttpURLConnection API.
 * - all stream management is forwarded to the mUrlConnection object
 *   and a proxy stream is generated and returned to the apps.
 */
@AkamaiInternal
public class AkaDefHttpURLConn extends HttpURLConnection {
    /**
     * The real connection built in connectInternal. It is null until connect() succeeds, and most
     * getters cast it to HttpURLConnection.
     */
    @Keep @AkamaiInternal public URLConnection mUrlConnection;
    /**
     * Set by getOutputStream. In buffered mode its getPostData bytes are replayed into the real
     * connection by connectInternal.
     */
    @Keep @AkamaiInternal public AkaDefOutputStream mOutputStream;
    /**
     * UTC millis taken when connect() starts. logStats treats 0 as unknown and then reports ttfb
     * and duration as 0.
     */
    @Keep @AkamaiInternal public long mStartTime;
    /**
     * Last IOException passed to recordException. It is reported as the stat's exception, with its
     * message as the reason phrase.
     */
    @Keep @AkamaiInternal public Exception mException;
    /**
     * URL given to the constructor. Stats prefer it over the real connection's URL, which can
     * differ after redirects.
     */
    @Keep @AkamaiInternal public URL mOriginalUrl ;
    /**
     * Gates both the start and end reports. It is cleared by an x-akamai-log header of false, or
     * by logStats after a report.
     */
    @Keep @AkamaiInternal public boolean mLogStats = true;

    private static final String[] HTTP_METHODS = new String[] {
            "OPTIONS", "GET", "HEAD", "POST", "PUT", "DELETE", "TRACE"
    };

    private Proxy proxy;
    /**
     * One executor per connection, with a single thread so stat tasks run in order: urlReqStart
     * before urlReqEnd. After disconnect() or logStats shuts it down, submitTask drops new tasks.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Time of the first read, set through onUserReadStart. logStats subtracts mStartTime from it
     * to get ttfb.
     */
    private long mEndTime = 0;
    /**
     * Created once, on the first getInputStream. closeStreams checks it to decide whether stats
     * are logged directly.
     */
    private AkaDefInputStream inputStream;
    /**
     * Makes setCookies run once, whichever of getInputStream or getResponseCode comes first.
     */
    private boolean cookiesSet;
    private SSLSocketFactory sslSocketFactory;
    /**
     * Headers held until connect, one string per key; addRequestProperty joins repeats with ";".
     * connectInternal copies them to the real connection.
     */
    public Map<String, String> requestProperties;
    private javax.net.ssl.HostnameVerifier hostnameVerifier;

    /**
     * Create a new HttpURLConnection for the specified {@code url}.
     */
    public AkaDefHttpURLConn(URL url) {
        // The inherited url field is set here; getConnectionUrl and connectInternal read it.
        super(url);
        mOriginalUrl = url;
        // Must exist before any setRequestProperty call, which writes into it.
        this.requestProperties = new HashMap<>();
    }

    /**
     * Static accessor for the inherited url field. The stats Runnable in connect() uses it when
     * mOriginalUrl is null.
     */
    public static URL getConnectionUrl(AkaDefHttpURLConn conn) {
        return conn.url;
    }

    private void connectInternal() throws IOException {
        // Passed to AkaHttpHelper together with the URL string to choose the handlers for the new
        // URL object.
        boolean isHttps = url.getProtocol().equalsIgnoreCase("https");
        if (proxy == null) {
            // With no proxy set, the connection opens directly; otherwise it opens through the
            // proxy given to setProxy. Either way the result is wrapped by
            // FirebasePerfUrlConnection.instrument.
            mUrlConnection = (URLConnection) FirebasePerfUrlConnection.instrument((AkaHttpHelper.getURLWithDefaultHandlers(url.toString(), isHttps)).openConnection());
        } else {
            mUrlConnection = (URLConnection) FirebasePerfUrlConnection.instrument((AkaHttpHelper.getURLWithDefaultHandlers(url.toString(), isHttps)).openConnection(proxy));
        }

        // If no connection was produced, nothing is configured here. connect() still marks this
        // wrapper connected, and the later getters fall into their exception handlers.
        if (mUrlConnection != null) {
            // The verifier and socket factory stored by setHostnameVerifier2 and
            // setSslSocketFactory apply only when the real connection is HTTPS.
            if (mUrlConnection instanceof HttpsURLConnection) {
                if (hostnameVerifier != null) {
                    ((HttpsURLConnection) mUrlConnection).setHostnameVerifier(hostnameVerifier);
                }
                if (sslSocketFactory != null) {
                    ((HttpsURLConnection) mUrlConnection).setSSLSocketFactory(sslSocketFactory);
                }
            }
            //Set basic attributes from this connection for HttpURLConnection
            if (super.getConnectTimeout() != -1) {
                // Copies the timeouts set on this wrapper. The inherited defaults are 0, which are
                // copied as well.
                mUrlConnection.setConnectTimeout(super.getConnectTimeout());
            }
            if(super.getReadTimeout() != -1) {
                mUrlConnection.setReadTimeout(super.getReadTimeout());
            }
            // The request method comes from this wrapper's inherited state, which defaults to GET.
            if (!TextUtils.isEmpty(super.getRequestMethod())) {
                ((HttpURLConnection) mUrlConnection).setRequestMethod(super.getRequestMethod());
            }
            //Request properties
            for (Map.Entry<String, String> entry : requestProperties.entrySet()) {
                // Each stored header becomes one setRequestProperty call, so a value joined as
                // "a;b" is sent as a single header.
                mUrlConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            // These inherited fields hold whatever the app set through the standard setters on
            // this wrapper.
            mUrlConnection.setAllowUserInteraction(allowUserInteraction);
            mUrlConnection.setDoInput(doInput);
            mUrlConnection.setDoOutput(doOutput);
            mUrlConnection.setIfModifiedSince(ifModifiedSince);
            // Fixed length takes precedence over chunked; both default to -1. For example, length
            // 100 and chunk 4096 gives fixed-length mode with 100 bytes.
            if (fixedContentLength >= 0) {
                ((HttpURLConnection)mUrlConnection).setFixedLengthStreamingMode(fixedContentLength);
            } else if (chunkLength > 0) {
                ((HttpURLConnection)mUrlConnection).setChunkedStreamingMode(chunkLength);
            }
            ((HttpURLConnection)mUrlConnection).setInstanceFollowRedirects(instanceFollowRedirects);
            mUrlConnection.setUseCaches(useCaches);

            // getOutputStream buffers POST bodies in memory; this is where those bytes reach the
            // network.
            byte[] bytes = mOutputStream == null ? null : mOutputStream.getPostData();
            if ((super.getRequestMethod().equals("POST")) && (bytes != null)) {
                // Opening the real output stream connects it implicitly, so the connect() call
                // below then has no further work.
                OutputStream os = mUrlConnection.getOutputStream();
                os.write(bytes);
                os.flush();
                os.close();
            }
            mUrlConnection.connect();
        }
    }

    /* private class method to close the current apps input/output stream */
    private void closeStreams() {
        // When a response stream was handed out, closing it is left to report the bytes read.
        // Otherwise stats are queued here with a content length of 0.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
                //IgnoreException
            }
        } else {
            logStatsAsync(0);
        }
    }

    /**
     * Errors are swallowed so that disconnect() always goes on to shut the executor down.
     */
    private void disconnectUrlConnection() {
        if (mUrlConnection != null) {
            try {
                ((HttpURLConnection)mUrlConnection).disconnect();
            } catch (Exception e) {
                //Ignore any exception.
            }
        }
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        // A null key throws, as on the platform; a null value is silently ignored.
        Objects.requireNonNull(field, "key is null");
        if (newValue == null) {
            return;
        }
        // Repeats are joined with ";": adding "a" then "b" stores "a;b". Going through
        // setRequestProperty keeps the connected check and the x-akamai-log handling.
        if (requestProperties.containsKey(field)) {
            setRequestProperty(field, new StringBuilder().append(requestProperties.get(field)).append(";").append(newValue).toString());
        } else {
            setRequestProperty(field, newValue);
        }
    }
    /**
     * Null until connect() has run connectInternal.
     */
    public URLConnection getUrlConnection() {
        return mUrlConnection;
    }

    @Override public void connect() throws IOException {
        // connect() is idempotent: after one success, later calls return at once.
        if (connected) {
            return;
        }
        // The start time is taken before the connection opens, so ttfb and duration include
        // connection setup.
        mStartTime = AkaCommonUtils.getCurrentUTCTimeInMillis();
        try {
            // An IOException is recorded, which queues a stats report, and then rethrown. Other
            // exceptions are only logged and rethrown. In both cases connected stays false, so the
            // next call tries again.
            connectInternal();
        } catch (IOException e) {
            recordException(e);
            throw e;
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", "AkaDefHttpURLConn: connect() failed with : " + e);
            throw e;
        }
        if (mLogStats) {
            // The task reads mStartTime and mUrlConnection when it runs on the executor thread.
            submitTask(new Runnable() {
                @Override
                public void run() {
                    AkaUrlStat stat = new AkaUrlStat();
                    URL url = mOriginalUrl;
                    if (url == null) {
                        AkaLogger.in("AkaSdkLogger-common", "AkaDefHttpURLConn mOriginalUrl is null");
                        url = getConnectionUrl(AkaDefHttpURLConn.this);
                    }
                    stat.mUrl = url;
                    stat.mStartTime = mStartTime;
                    AkaUrlStatCollector.getInstance().urlReqStart(mUrlConnection, stat);
                }});
        }
        // Set only after connectInternal returns without throwing.
        connected = true;
    }

    @Override public void disconnect() {
        // Runs before the executor shuts down, so any report it queues still runs.
        closeStreams();
        disconnectUrlConnection();
        // Tasks already queued still run; no new thread work is accepted afterwards.
        executor.shutdown();
    }

    /**
     * Rejection only happens after shutdown; the task is then dropped silently.
     */
    private void submitTask(Runnable task) {
        try {
            executor.submit(task);
        } catch (RejectedExecutionException e) {
            // Executor already shut down; nothing left to report.
        }
    }

    /**
     * Returns null when there is no error body, or on a null pointer. An IOException is recorded
     * but not thrown.
     */
    @Override public InputStream getErrorStream() {
        InputStream inputStream = null;
        try {
            connect();
            if (mUrlConnection != null && ((HttpURLConnection) mUrlConnection).getErrorStream() != null) {
                inputStream = new AkaDefErrorStream(((HttpURLConnection) mUrlConnection).getErrorStream(), this);
            }
        } catch (NullPointerException ne) {
            Logger.e("AkaSdkLogger-common", "AkaDefHttpURLConn: getErrorStream() failed with : " + ne);
        } catch (IOException e) {
            recordException(e);
        }
        return inputStream;
    }

    /**
     * The header getters swallow every failure and return null. An IOException is still recorded,
     * which queues a stats report.
     */
    @Override public String getHeaderField(int pos) {
        String value = null;
        try {
            connect();
            value = mUrlConnection.getHeaderField(pos);
        } catch (IOException e) {
            recordException(e);
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-common", "AkaDefHttpURLConn: getHeaderField() failed with : " + e);
        }
        return value;
    }

    @Override
    public String getHeaderField(String key) {
        String value = null;
        try {
            connect();
            value = mUrlConnection.getHeaderField(key);
        } catch (IOException e) {
            recordException(e);
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-common", "AkaDefHttpURLConn: getHeaderField() failed with : " + e);
        }
        return value;
    }

    /**
     * Unlike the other header getters, failures here are neither recorded nor logged.
     */
    @Override
    public String getHeaderFieldKey(int pos) {
        String value = null;
        try {
            connect();
            value = mUrlConnection.getHeaderFieldKey(pos);
        } catch (Exception e) {
            // Ignore any exception and return null
        }
        return value;
    }


    @Override
    public Map<String, List<String>> getHeaderFields() {
        // Callers get an empty map rather than null when the connection fails.
        Map<String, List<String>> result = Collections.emptyMap();
        try {
            connect();
            result = mUrlConnection.getHeaderFields();
        } catch (IOException e) {
            recordException(e);
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-common", "AkaDefHttpURLConn: getHeaderFields() failed with : " + e);
        }
        return result;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // Unlike the header getters, connect failures propagate to the caller here.
        connect();
        InputStream _inputStream = null;
        try {
            // Repeat calls return the same wrapped stream, so the read callbacks fire only for
            // this one instance.
            if (inputStream == null) {
                InputStream stream = mUrlConnection.getInputStream();
                inputStream = new AkaDefInputStream(new BufferedInputStream(stream), this);
            }
            if (!cookiesSet) {
                //Set the cookie after getting input stream.
                setCookies(mUrlConnection, super.getURL());
                cookiesSet = true;
            }
            _inputStream = inputStream;
        } catch (NullPointerException ne) {
            Logger.e("AkaSdkLogger-common", "AkaDefHttpURLConn: getInputStream() failed with : " + ne);
        } catch (IOException e) {
            recordException(e);
            throw e;
        }
        return _inputStream;
    }

    @Override public OutputStream getOutputStream() throws IOException {
        OutputStream outputStream = null;
        try {
            // If we're posting, and the user hasn't set a chunk length, we buffer the output.
            boolean doBuffering = super.getRequestMethod().equals("POST") && chunkLength == -1 && !connected;
            if(!doBuffering) {
                connect();
            }
            // Cached after the first call: later calls return the same stream even if the
            // buffering conditions have changed since.
            if (mOutputStream == null) {
                if (doBuffering) {
                    outputStream = new ByteArrayOutputStream();
                } else {
                    outputStream = mUrlConnection.getOutputStream();
                }
                mOutputStream = new AkaDefOutputStream(outputStream, doBuffering);
            }
        } catch (NullPointerException ne) {
            // On a null pointer the caller gets null rather than an exception.
            Logger.e("AkaSdkLogger-common", "AkaDefHttpURLConn", ne);
            return null;
        } catch (IOException e) {
            recordException(e);
            throw e;
        }
        return mOutputStream;
    }

    /**
     * Only allowed before connect. With isRequest true, each header comes back as a one-element
     * list holding the stored string.
     */
    @Override public Map<String, List<String>> getRequestProperties() {
        if (connected) {
            throw new IllegalStateException("Already connected");
        }
        return parseHeaders(requestProperties, true);
    }

    @Override public String getRequestProperty(String field) {
        // The lookup uses the exact key, because the HashMap is case-sensitive.
        return field == null || requestProperties == null ? null : requestProperties.containsKey(field) ? requestProperties.get(field) : null;
    }

    @Override public int getResponseCode() throws IOException {
        // Stays -1 when there is no real connection or a null pointer occurs. An IOException is
        // recorded and rethrown.
        int result = -1;
        try {
            connect();
            if (mUrlConnection!=null) {
                result = ((HttpURLConnection)mUrlConnection).getResponseCode();
                // we also set cookies in getInputStream, but if we don't call that - like getResponseCode
                // is called directly but not getInputStream, we still need to set cookies
                if (!cookiesSet) {
                    setCookies(mUrlConnection, super.getURL());
                    cookiesSet = true;
                }
            }
        } catch (IOException e) {
            recordException(e);
            throw e;
        } catch (NullPointerException ne) {
            Logger.e("AkaSdkLogger-common", "AkaDefHttpURLConn: getResponseCode() failed with : " + ne);
        }
        return result;
    }

    @Override
    public String getResponseMessage() throws IOException {
        String result = null;
        try {
            connect();
            if (mUrlConnection!=null) {
                result = ((HttpURLConnection)mUrlConnection).getResponseMessage();
            }
        } catch (IOException e) {
            recordException(e);
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-common", "AkaDefHttpURLConn: getResponseMessage() failed with : " + e);
        }
        return result;
    }

    @Override
    public URL getURL() {
        try {
            // Once connected, this is the real connection's URL, which reflects redirects. Before
            // that, it is the constructor URL.
            if (mUrlConnection != null) {
                return mUrlConnection.getURL();
            }
        } catch (Exception ne) {
            Logger.e("AkaSdkLogger-common", "AkaDefHttpURLConn: getURL() failed with : " + ne);
        }
        return super.getURL();
    }

    /**
     * Runs on the executor thread. After one successful urlReqEnd, mLogStats is false, so later
     * queued calls return early. Example: start 1000, first read 1150, end 1400 gives ttfb 150 and
     * duration 400.
     */
    @Keep @AkamaiInternal public void logStats(long endTime, long contentLength) {
        if (!mLogStats) {
            return;
        }
        // Nothing is reported for a connection that never opened.
        if (mUrlConnection == null) {
            AkaLogger.in("AkaSdkLogger-common", "AkaDefHttpURLConnURL connection is null");
            return;
        }
        try {
            URL url = mOriginalUrl;
            if (url == null) {
                Logger.dd("AkaSdkLogger-common", "AkaDefHttpURLConnOriginal URL is null");
                url = mUrlConnection.getURL();
            }
            if (url == null) {
                Logger.e("AkaSdkLogger-common", "AkaDefHttpURLConnURL is null");
                return;
            }
            AkaLogger.in("AkaSdkLogger-common", "AkaDefHttpURLConn Logged -" + url);
            long ttfb = 0;
            // With no first read recorded, mEndTime is 0 and ttfb stays 0.
            if (mEndTime > mStartTime && mStartTime > 0) {
                ttfb = mEndTime - mStartTime;
            }
            int duration = 0;
            if (endTime > mStartTime && mStartTime > 0) {
                duration = (int) (endTime - mStartTime);
            }
            AkaUrlStat stat = new AkaUrlStat();
            stat.mUrl = url;
            stat.mContentSize = contentLength;
            stat.mConnection = this;
            try {
                // If the status cannot be read, the stack trace is printed and the stat keeps its
                // default code.
                stat.mResponseCode = ((HttpURLConnection)mUrlConnection).getResponseCode();
            } catch (IOException e) {
                e.printStackTrace();
            }
            stat.mTtfb = (int) ttfb;
            stat.mTimeStamp = new Date(mStartTime);
            stat.mException = mException;
            if (mException != null) {
                stat.mReasonPhrase = mException.getMessage();
            }
            stat.mDuration = duration;
            AkaUrlStatCollector.getInstance().urlReqEnd(mUrlConnection, stat);
            // Both steps come after urlReqEnd, so a failed report leaves logging enabled and the
            // executor running.
            mLogStats = false;
            executor.shutdown();
        } catch (Exception e) {
            AkaLogger.in("AkaSdkLogger-common", new StringBuilder().append("AkaDefHttpURLConn Exception -").append(e.toString()).toString());
        }
    }

    /**
     * Read only in connectInternal, so it must be called before connect().
     */
    @Keep @AkamaiInternal public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    @Override public void setRequestProperty(String field, String newValue) {
        // Headers are frozen once connected, matching the platform rule.
        if (connected) {
            throw new IllegalStateException("Already connected");
        }
        Objects.requireNonNull(field, "key is null");
        if (newValue == null) {
            return;
        }
        // This control header is consumed here and never stored or sent. Boolean.parseBoolean is
        // true only for "true" in any case, so a value such as "yes" disables logging.
        if (field.equals("x-akamai-log")) {
            boolean enable = true;
            try {
                enable = Boolean.parseBoolean(newValue);
            } catch (Exception e) {
                //Ignore any exception and fallback to 'true'
            }
            mLogStats = enable;
            if (!enable) {
                AkaLogger.in("AkaSdkLogger-common", new StringBuilder().append("Instrumentation disabled for the url=").append(url).toString());
            }
            return;
        }
        // An existing value is replaced, not appended.
        requestProperties.put(field, newValue);
    }

    @Override public boolean usingProxy() {
        // Throws before connect. Returns false when there is no real connection or the query
        // fails.
        if (!connected) {
            throw new IllegalStateException("Not connected");
        }
        try {
            return (mUrlConnection!=null && ((HttpURLConnection)mUrlConnection).usingProxy());
        } catch (Exception ne) {
            // ignore
        }
        return false;
    }

    public void logStatsAsync(final long contentLength) {
        // The end time is captured at call time, so waiting in the executor queue does not
        // lengthen the reported duration.
        final long endTime = AkaCommonUtils.getCurrentUTCTimeInMillis();
        submitTask(new Runnable() {
            @Override
            public void run() {
                logStats(endTime, contentLength);
            }
        });
    }

    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
    }

    /*
     * Stores the response headers in the default cookie handler
     * when the URL of the connection differs from the given URL
     */
    public static void setCookies(URLConnection connection, URL url) {
        // Headers are stored only when the real connection's URL differs from the given one, for
        // example after a redirect. Callers here pass the wrapper's own URL.
        CookieHandler manager = CookieHandler.getDefault();
        if (manager != null && connection != null && !connection.getURL().equals(url)) {
            try {
                manager.put(url.toURI(), connection.getHeaderFields());
            } catch (Exception e) { //To avoid NPE and URISyntaxException
                Logger.d("AkaSdkLogger-common", "AkaDefHttpURLConn: setCookies exception");
            }
        }
    }

    /**
     * Parses the given headers and returns the corresponding list if the header is
     * a cookie. Keeps the header as string if it is not a cookie.
     *
     * @param headers the header you need to parse
     * @param isRequest indicates if this is a request or response header
     * @return the parsed header
     */
    private Map<String, List<String>> parseHeaders(Map<String, String> headers, boolean isRequest) {
        Map<String, List<String>> parsedHeaders =
                new HashMap<>();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            List<String> items;
            // Set-Cookie values are expanded only for response headers; request headers always
            // become one-element lists.
            if ((header.getKey().equalsIgnoreCase("set-cookie") ||
                    header.getKey().equalsIgnoreCase("set-cookie2"))
                    && !isRequest) {
                // Multiple cookies may be returned for a single key in response header so
                // parsing them as json array and adding them to headers
                items = parseJsonList(header.getValue());
            } else {
                items = new ArrayList<>();
                items.add(header.getValue());
            }
            parsedHeaders.put(header.getKey(), items);
        }
        return parsedHeaders;
    }

    private List<String> parseJsonList(String value) {
        // Expects a JSON array of strings: ["a=1","b=2"] gives two items. Malformed input is
        // logged and returns whatever was parsed before the error, possibly nothing.
        List<String> jsonList = new ArrayList<>(1);
        try {
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) {
                jsonList.add(array.getString(i));
            }
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-common", "AkaDefHttpURLConn", e);
        }
        return jsonList;
    }

    /**
     * Lets AkaDefHttpsURLConn check the connection state, since its own inherited flag is never
     * set.
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     * Stored and applied in connectInternal, so it has effect only before connect().
     */
    public void setHostnameVerifier2(javax.net.ssl.HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
    }

    public void setSslSocketFactory(SSLSocketFactory factory) {
        this.sslSocketFactory = factory;
    }

    /**
     * A later exception overwrites an earlier one. Each call queues a report, but after the first
     * successful one the rest return early.
     */
    public void recordException(Exception exception) {
        this.mException = exception;
        logStatsAsync(0);
    }

    /**
     * The input stream's first successful read: marks the time to first byte.
     */
    public void onUserReadStart(long readStartTime) {
        // A later call overwrites the value, so ttfb uses the last time passed in.
        setEndTime(readStartTime);
    }

    /**
     * The input stream reached its end or was closed: logs the stats with the bytes read.
     */
    public void onReadComplete(long bytesRead) {
        // bytesRead becomes the stat's content size, and the end time is taken at this call.
        logStatsAsync(bytesRead);
    }
}
