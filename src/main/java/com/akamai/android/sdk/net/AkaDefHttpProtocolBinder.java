/*
 * Installs a process-wide URLStreamHandlerFactory once, after first capturing the platform default
 * HTTP and HTTPS handlers. For each http or https lookup, the factory returns a handler supplied
 * by AkaCommon if there is one. Otherwise it returns the default handler while AkaUrlStatCollector
 * has no listeners, and a monitoring AkaURLDefStreamHandler once it has any. Other protocols get
 * null, so URL falls back to its built-in handlers.
 */
package com.akamai.android.sdk.net;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.sdk.AkaCommon;
import com.akamai.android.sdk.Logger;

import java.net.URL;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

@AkamaiInternal
// Class required for default UrlConnection monitoring
public class AkaDefHttpProtocolBinder {

    /**
     * Set only after the factory is installed; the static synchronized init makes a repeat call
     * return true without reinstalling.
     */
    public static boolean initialized;
    public static URLStreamHandler httpHandler;
    public static URLStreamHandler httpsHandler;

    // Installs the URL stream handler factory used for HTTP/S monitoring
    @Keep
    @AkamaiInternal
    public synchronized static boolean init() {
        if (initialized) {
            Logger.dd("AkaSdkLogger-common", "AkaDefHttpProtocolBinder: Def protocol init already initialized");
            return true;
        } else {
            Logger.dd("AkaSdkLogger-common", "AkaDefHttpProtocolBinder: Def protocol init");
        }

        httpHandler = AkaHttpHelper.getDefaultHandler(false);
        httpsHandler = AkaHttpHelper.getDefaultHandler(true);
        // Without both defaults nothing is installed and false is returned, so a later call can
        // try again.
        if (httpHandler == null || httpsHandler == null) {
            return initialized;
        }

        try {
            // The factory can be set only once per JVM; a second attempt throws an Error, which
            // the Throwable catch turns into a false result.
            URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                @Override
                public URLStreamHandler createURLStreamHandler(String protocol) {
                    if (protocol.equals("http") || protocol.equals("https")) {
                        URLStreamHandler urlStreamHandler = AkaCommon.getInstance().getUrlStreamHandler(protocol);

                        if (urlStreamHandler != null) {
                            return urlStreamHandler;
                        }

                        if (AkaUrlStatCollector.getInstance().listenerCount() == 0) {
                            return AkaHttpHelper.getDefaultHandler(protocol.equals("https"));
                        } else {

                            return new AkaURLDefStreamHandler(protocol.equals("https"));
                        }
                    } else {
                        return null;
                    }
                }

            });
            initialized = true;
        } catch (Throwable t) {
            initialized = false;
            Logger.e("AkaSdkLogger-common", "AkaDefHttpProtocolBinder: HTTP/S monitoring will not work:" + t.getMessage());
        }
        return initialized;
    }
}
