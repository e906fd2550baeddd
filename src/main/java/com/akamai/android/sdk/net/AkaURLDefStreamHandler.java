package com.akamai.android.sdk.net;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * A {@link URLStreamHandler} that opens {@link AkaDefHttpURLConn} or {@link AkaDefHttpsURLConn}
 * connections, depending on whether it is secure.
 */
@AkamaiInternal
public class AkaURLDefStreamHandler extends URLStreamHandler {
    //represents secure or insecure connection instances
    private Boolean secure = null;

    /**
     * A null value is treated as insecure everywhere in this class.
     */
    public AkaURLDefStreamHandler(Boolean isSecure){
        secure = isSecure;
    }

    /**
     * <p>
     * Returns the default port for https [443] or http [80]
     * </p>
     * @see URLStreamHandler#getDefaultPort
     * @return the default port for the [secure | insecure] protocol.
     */
    @Override
    public int getDefaultPort() {
        // A null secure flag counts as insecure, so the default port is 80.
        return secure != null && secure? 443: 80;
    }

    /**
     * Returns whether this is a secure https connection
     * @return Returns whether this is a secure https connection
     */
    @Keep
    @AkamaiInternal
    public Boolean getIsSecure() {
        return secure;
    }

    /**
     * Opens a secure or insecure default connection for the url.
     * @param url the url
     * @return the object
     */
    @Keep
    @Override
    @AkamaiInternal
    public URLConnection openConnection(URL url) throws IOException {
        if(secure != null && secure) return new AkaDefHttpsURLConn(url);
        else return new AkaDefHttpURLConn(url);
    }

    /**
     * Opens a default connection for the url that uses the given proxy.
     * @param url the url
     * @param proxy a proxy
     * @return the connection object
     * @throws IOException on error
     */
    @Keep
    @Override
    @AkamaiInternal
    public URLConnection openConnection(URL url, Proxy proxy) throws IOException {
        // The proxy is set after the connection object is created; any other connection type comes
        // back without a proxy.
        URLConnection conn = openConnection(url);
        if(conn instanceof AkaDefHttpURLConn) ((AkaDefHttpURLConn)conn).setProxy(proxy);
        else if(conn instanceof AkaDefHttpsURLConn) ((AkaDefHttpsURLConn)conn).setProxy(proxy);

        return  conn;
    }
}
