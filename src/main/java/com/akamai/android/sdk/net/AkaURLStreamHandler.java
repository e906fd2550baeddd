package com.akamai.android.sdk.net;

import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.sdk.MapSdkInfo;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.Set;

/**
 * A {@link java.net.URLStreamHandler} that handles resources by returning a new
 * {@link AkaURLConnection} or {@link AkaSURLConnection} instance for the specified {@link URL}.
 * If the sdk is disabled, or the host is filtered out, a default connection is returned instead.
 */
@Keep
@AkamaiInternal
public class AkaURLStreamHandler extends AkaURLDefStreamHandler {
    public AkaURLStreamHandler() {
        super(false);
    }

    public AkaURLStreamHandler(Boolean isSecure){
        super(isSecure);
    }

    /**
     * <p>
     * Returns the default port for https [443] or http [80]
     * </p>
     * @see java.net.URLStreamHandler#getDefaultPort
     * @return the default port for the [secure | insecure] protocol.
     */
    @Override
    public int getDefaultPort() {
        return isSecure()? 443: 80;
    }

    /**
     * Opens an sdk or default connection for the url, depending on whether the sdk is enabled
     * and on the host name filter.
     * @param url the url
     * @return the object
     */
    @Keep
    @Override
    @AkamaiInternal
    public URLConnection openConnection(URL url) throws IOException {
        final SharedPreferences prefs = VocAccelerator.getInstance().getSharedPreferences();
        // Mode 0 sends all hosts through the sdk, mode 1 only listed hosts, and mode 2 all hosts
        // except listed ones. Unknown modes act like 0.
        int mode = prefs.getInt("hostname_filter_mode", 0);

        //if the sdk is disabled, always return a default connection.
        if(!MapSdkInfo.isEnabled()) return getDefaultUrlConnection(url);

        Set<String> filter;
        switch(mode) {
            case 0:
                return getSdkUrlConnection(url);

            case 1:
                //only listed hosts go through the sdk
                filter = prefs.getStringSet("hostname_filter_list", null);
                // With no stored list, mode 1 routes every host to the default connection.
                if(filter != null && filter.contains(url.getHost())) return getSdkUrlConnection(url);
                else return getDefaultUrlConnection(url);

            case 2:
                //listed hosts bypass the sdk
                filter = prefs.getStringSet("hostname_filter_list", null);
                if(filter != null && filter.contains(url.getHost())) return getDefaultUrlConnection(url);
                else return getSdkUrlConnection(url);

            default:
                return getSdkUrlConnection(url);
        }
    }

    //helper that returns the appropriate instrumented or default connection implementation
    private URLConnection getDefaultUrlConnection(URL url) throws IOException {
        // With no stat listeners, the platform handler opens the connection, instrumented by
        // Firebase Performance. Otherwise an sdk-owned default connection is used so that stats
        // can still be collected.
        if(AkaUrlStatCollector.getInstance().listenerCount() == 0) {
            //delegate to true default implementation [may be Http or Https]
            return (URLConnection)FirebasePerfUrlConnection.instrument(new URL(url, url.toExternalForm(), AkaHttpHelper.getDefaultHandler(isSecure())).openConnection());
        }

        //delegate to the non-sdk implementation
        if(isSecure()) return new AkaDefHttpsURLConn(url);
        else return new AkaDefHttpURLConn(url);
    }

    //helper that returns the appropriate sdk connection implementation
    private URLConnection getSdkUrlConnection(URL url) {
        if(!isSecure()) return new AkaURLConnection(url);
        else return new AkaSURLConnection(url);
    }

    private boolean isSecure() {
        return super.getIsSecure() != null && super.getIsSecure();
    }

    /**
     * Opens a connection for the url that uses the given proxy.
     *
     * @param url the url
     * @param proxy any proxy
     * @return a valid connection instance ready for connection
     * @throws IOException on error
     */
    @Keep
    @Override
    @AkamaiInternal
    public URLConnection openConnection(URL url, Proxy proxy) throws IOException {
       // With the sdk disabled, the proxy path always uses the sdk-owned default connections,
       // whatever the listener count is.
       if(!MapSdkInfo.isEnabled()) {
           return getDefaultUrlConnection(url, proxy);
       }

       //Determine the connection to open based on the host filter...
       URLConnection connection = openConnection(url);
       if(connection instanceof AkaURLConnection) ((AkaURLConnection)connection).setProxy(proxy);
       else if(connection instanceof AkaSURLConnection)((AkaSURLConnection)connection).setProxy(proxy);
       else return getDefaultUrlConnection(url, proxy);
       return connection;
    }

    //helper that returns the default connection implementation for a specified proxy
    private URLConnection getDefaultUrlConnection(URL url, Proxy proxy) {
        //delegate to the non-sdk implementation
        if(!isSecure()) {
            AkaDefHttpURLConn connection = new AkaDefHttpURLConn(url);
            connection.setProxy(proxy);
            return connection;
        }

        AkaDefHttpsURLConn connection = new AkaDefHttpsURLConn(url);
        connection.setProxy(proxy);
        return connection;
    }
}
