package com.akamai.android.sdk.model;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * The class encapsulates a hostNameVerifier and SSLSocketFactory which can be added to Akamai library such that map can be set
 * for these
 */
@Keep
@PublicApi
public class MapConnectionParameters {

    /**
     * Both values start null until set; this class keeps them and adds no defaults.
     */
    private HostnameVerifier mHostnameVerifier;
    private SSLSocketFactory mSSLSocketFactory;

    /**
     * Returns the host-name verification that wraps underlying socket
     * connections.
     */
    @Keep
    @PublicApi
    public HostnameVerifier getHostnameVerifier() {
        return mHostnameVerifier;
    }

    /**
     * Returns the SSL socket factory used to set up the underlying
     * socket connection.
     */
    @Keep
    @PublicApi
    public SSLSocketFactory getSSLSocketFactory() {
        return mSSLSocketFactory;
    }

    /**
     * Sets the host-name verifier that will wrap underlying socket
     * connections.
     */
    @Keep
    @PublicApi
    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        mHostnameVerifier = hostnameVerifier;
    }

    /**
     * Sets the SSL socket factory used to set up the underlying
     * socket connection.
     */
    @Keep
    @PublicApi
    public void setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        mSSLSocketFactory = sslSocketFactory;
    }
}
