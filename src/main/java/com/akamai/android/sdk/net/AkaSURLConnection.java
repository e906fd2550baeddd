/*
 * Presents the HTTPS connection API while sending almost every call to one AkaURLConnection built
 * from the same url. The TLS getters for the cipher suite and the local and server certificates
 * first require the delegate to be connected. They then read from the delegate's underlying
 * connection only when its type is non-zero and that connection is an HttpsURLConnection, and
 * otherwise return null or an empty array. The hostname verifier and socket factory setters are
 * refused once connected, and their getters report the platform defaults when the delegate holds
 * none.
 */
package com.akamai.android.sdk.net;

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

/**
 * <p>
 * This class provides SSL connection functionality. It delegates all work to an {@link AkaURLConnection}.
 * </p>
 * <p>
 * Connection resources are released by calling {@link #disconnect()}.
 * </p>
 */
public class AkaSURLConnection extends AkaDefHttpsURLConn {
    //delegate object that does all the work of this connection
    private final AkaURLConnection mDelegate;

    public AkaSURLConnection(URL url) {
        // The superclass is built with the same url, but every overridden method here reads or
        // writes mDelegate, so the delegate's state is what callers observe.
        super(url);
        mDelegate = new AkaURLConnection(url);
    }

    @Override
    public void connect() throws IOException {
        mDelegate.connect();
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        mDelegate.addRequestProperty(field, newValue);
    }

    @Override
    public void disconnect() {
        mDelegate.disconnect();
    }

    @Override
    public String getCipherSuite() {
        // Fails before any lookup when the delegate has not connected, as HttpsURLConnection does
        // for this getter.
        if(!mDelegate.isConnected()) throw new IllegalStateException("Not connected");
        
        // An underlying connection is consulted only when the delegate's type is non-zero; a type
        // of 0 skips straight to the null return.
        if(mDelegate.getType() != 0) {
            URLConnection connection = mDelegate.getConnection();
            // An absent or non-HTTPS underlying connection also falls through, so callers must
            // accept null here even after a successful connect.
            if(connection != null && connection instanceof HttpsURLConnection) {
                return ((HttpsURLConnection)connection).getCipherSuite();
            }
        }

        return null;
    }

    @Override
    public String getContentEncoding() {
        return mDelegate.getContentEncoding();
    }

    @Override
    public boolean getDoInput() {
        return mDelegate.getDoInput();
    }

    @Override
    public boolean getDoOutput() {
        return mDelegate.getDoOutput();
    }

    @Override
    public InputStream getErrorStream() {
       return mDelegate.getErrorStream();
    }

    @Override
    public String getHeaderField(String key) {
        return mDelegate.getHeaderField(key);
    }

    @Override
    public String getHeaderFieldKey(int position) {
        return mDelegate.getHeaderFieldKey(position);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return mDelegate.getHeaderFields();
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        // Reads the delegate's field directly; if no verifier was ever set, the process-wide
        // HttpsURLConnection default is reported instead of null.
        HostnameVerifier stock = mDelegate.mHostnameVerifier;
        if(stock == null) {
            stock = HttpsURLConnection.getDefaultHostnameVerifier();
        }

        return stock;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return mDelegate.getInputStream();
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return mDelegate.getInstanceFollowRedirects();
    }

    @Override
    public Certificate[] getLocalCertificates() {
        if(!mDelegate.isConnected()) throw new IllegalStateException("Not connected");

        // Same type and instanceof gate as getCipherSuite, but the fallback is an empty array
        // rather than null, so callers can iterate without a null check.
        if(mDelegate.getType() != 0) {
            URLConnection connection = mDelegate.getConnection();
            if(connection != null && connection instanceof HttpsURLConnection) {
                return ((HttpsURLConnection)connection).getLocalCertificates();
            }
        }

        return new Certificate[0];
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return mDelegate.getOutputStream();
    }

    @Override
    public String getRequestMethod() {
        return mDelegate.getRequestMethod();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return mDelegate.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String field) {
        return mDelegate.getRequestProperty(field);
    }

    @Override
    public int getResponseCode() throws IOException {
        return mDelegate.getResponseCode();
    }

    /**
     * Not part of the HttpsURLConnection API; the truncate flag goes to the delegate unchanged, so
     * its effect is defined by AkaURLConnection.
     */
    public Map<String, String> getResponseHeaders(boolean truncate) {
        return mDelegate.getResponseHeaders(truncate);
    }

    @Override
    public String getResponseMessage() throws IOException {
        return mDelegate.getResponseMessage();
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        // As with the hostname verifier, a null field in the delegate means none was set, and the
        // default factory from HttpsURLConnection is reported.
        SSLSocketFactory stock = mDelegate.mSSLSocketFactory;
        if(stock == null) {
            stock = HttpsURLConnection.getDefaultSSLSocketFactory();
        }

        return stock;
    }

    @Override
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        if(!mDelegate.isConnected()) throw new IllegalStateException("Not connected");

        // Server certificates are only available from an HTTPS underlying connection, so any other
        // delegate type returns an empty array rather than throwing SSLPeerUnverifiedException.
        if(mDelegate.getType() != 0) {
            URLConnection connection = mDelegate.getConnection();
            if(connection != null && connection instanceof HttpsURLConnection) {
                return ((HttpsURLConnection)connection).getServerCertificates();
            }
        }

        return new Certificate[0];
    }

    @Override
    public URL getURL() {
        return mDelegate.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return mDelegate.getUseCaches();
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        mDelegate.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        mDelegate.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDoInput(boolean newValue) {
        mDelegate.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue) {
        mDelegate.setDoOutput(newValue);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        mDelegate.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier v) {
        // Setting a verifier after connecting throws, following the HttpsURLConnection rule that
        // TLS settings are fixed once the connection exists.
        if(mDelegate.isConnected()) throw new IllegalStateException("Already connected");
        mDelegate.setHostnameVerifier(v);
    }

    @Override
    public void setInstanceFollowRedirects(boolean newValue) {
        mDelegate.setInstanceFollowRedirects(newValue);
    }

    @Override
    public void setProxy(Proxy proxy) {
        mDelegate.setProxy(proxy);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        mDelegate.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
         mDelegate.setRequestMethod(method);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        mDelegate.setRequestProperty(field, newValue);
    }

    @Override
    public void setSSLSocketFactory(SSLSocketFactory sf) {
        // The same connected-state check as setHostnameVerifier applies to the socket factory, so
        // both must be set before connect or any call that makes the delegate connect.
        if(mDelegate.isConnected()) throw new IllegalStateException("Already connected");
        mDelegate.setSSLSocketFactory(sf);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        mDelegate.setUseCaches(newValue);
    }

    @Override
    public boolean usingProxy() {
       return mDelegate.usingProxy();
    }

    @Override
    public String getHeaderField(int position) {
        return mDelegate.getHeaderField(position);
    }
}
