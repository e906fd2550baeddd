/*
 * Presents an HttpsURLConnection to callers while forwarding almost every call to an internal
 * AkaDefHttpURLConn built for the same URL, so setup, connecting, streams and stats all happen
 * there. The TLS queries (cipher suite and certificates) require the delegate to be connected and
 * read from its real connection when that is HTTPS. Otherwise they give null or an empty array.
 * The hostname verifier and socket factory setters store the value both in the delegate, which
 * applies it at connect, and in this object's inherited state.
 */
package com.akamai.android.sdk.net;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/*
 * Overriding HttpsURLConnection API class
 */
@AkamaiInternal
public class AkaDefHttpsURLConn extends HttpsURLConnection {
    /**
     * All request state and the real connection live here; this object's own connected flag stays
     * false.
     */
    private final AkaDefHttpURLConn delegate;

    public AkaDefHttpsURLConn(URL url) {
        super(url);
        // Passing the same URL keeps the delegate's mOriginalUrl, and so the reported URL, equal
        // to what the caller asked for.
        this.delegate = new AkaDefHttpURLConn(url);
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        delegate.addRequestProperty(field, newValue);
    }

    @Override
    public void connect() throws IOException {
        delegate.connect();
    }

    @Override
    public void disconnect() {
        delegate.disconnect();
    }

    @Override
    public String getCipherSuite() {
        // Throws before connect. Returns null when the real connection is not HTTPS.
        if (!delegate.isConnected()) {
            throw new IllegalStateException("Not connected");
        }
        URLConnection connection = delegate.getUrlConnection();
        if (connection instanceof HttpsURLConnection) {
            return ((HttpsURLConnection) connection).getCipherSuite();
        }
        return null;
    }

    @Override
    public String getContentEncoding() {
        return delegate.getContentEncoding();
    }

    @Override
    public boolean getDoInput() {
        return delegate.getDoInput();
    }

    @Override
    public boolean getDoOutput() {
        return delegate.getDoOutput();
    }

    @Override
    public InputStream getErrorStream() {
        return delegate.getErrorStream();
    }

    @Override
    public String getHeaderField(int pos) {
        return delegate.getHeaderField(pos);
    }

    @Override
    public String getHeaderField(String key) {
        return delegate.getHeaderField(key);
    }

    @Override
    public String getHeaderFieldKey(int pos) {
        return delegate.getHeaderFieldKey(pos);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return delegate.getHeaderFields();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return delegate.getInputStream();
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return delegate.getInstanceFollowRedirects();
    }

    @Override
    public Certificate[] getLocalCertificates() {
        // Gives an empty array rather than null when the real connection is not HTTPS.
        if (!delegate.isConnected()) {
            throw new IllegalStateException("Not connected");
        }
        URLConnection connection = delegate.getUrlConnection();
        if (connection instanceof HttpsURLConnection) {
            return ((HttpsURLConnection) connection).getLocalCertificates();
        }
        return new Certificate[0];
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return delegate.getOutputStream();
    }

    @Override
    public String getRequestMethod() {
        return delegate.getRequestMethod();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return delegate.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String field) {
        return delegate.getRequestProperty(field);
    }

    @Override
    public int getResponseCode() throws IOException {
        return delegate.getResponseCode();
    }

    /** {@inheritDoc} */
    @Override
    public Certificate[] getServerCertificates()
            throws SSLPeerUnverifiedException {
        // Same rule as getLocalCertificates. A real HTTPS connection can also throw
        // SSLPeerUnverifiedException here.
        if (!delegate.isConnected()) {
            throw new IllegalStateException("Not connected");
        }
        URLConnection connection = delegate.getUrlConnection();
        if (connection instanceof HttpsURLConnection) {
            return ((HttpsURLConnection) connection).getServerCertificates();
        }
        return new Certificate[0];
    }

    @Override
    public URL getURL() {
        return delegate.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return delegate.getUseCaches();
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        delegate.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        delegate.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDoInput(boolean doInput) {
        delegate.setDoInput(doInput);
    }

    @Override
    public void setDoOutput(boolean doOutput) {
        delegate.setDoOutput(doOutput);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        delegate.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        // Checks the delegate, since forwarded connects never set this object's own connected
        // flag.
        if (delegate.isConnected()) {
            throw new IllegalStateException("Already connected");
        }
        delegate.setHostnameVerifier2(hostnameVerifier);
        // Also stored on the superclass so that getHostnameVerifier, which is not overridden,
        // returns it.
        super.setHostnameVerifier(hostnameVerifier);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        delegate.setInstanceFollowRedirects(followRedirects);
    }

    @Keep @AkamaiInternal public void setProxy(Proxy proxy) {
        // Must be set before connect, because the delegate reads it only while opening the real
        // connection.
        delegate.setProxy(proxy);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        delegate.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        // The delegate's inherited setRequestMethod validates the method and throws
        // ProtocolException for unknown names.
        delegate.setRequestMethod(method);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        // The delegate also intercepts the x-akamai-log control header and throws once connected.
        delegate.setRequestProperty(field, newValue);
    }

    @Override
    public void setSSLSocketFactory(SSLSocketFactory socketFactory) {
        if (delegate.isConnected()) {
            throw new IllegalStateException("Already connected");
        }
        delegate.setSslSocketFactory(socketFactory);
        // Also stored on the superclass so that getSSLSocketFactory, which is not overridden,
        // returns it.
        super.setSSLSocketFactory(socketFactory);
    }

    @Override
    public void setUseCaches(boolean useCaches) {
        delegate.setUseCaches(useCaches);
    }

    @Override
    public boolean usingProxy() {
        // Throws IllegalStateException if the delegate has not connected yet.
        return delegate.usingProxy();
    }
}
