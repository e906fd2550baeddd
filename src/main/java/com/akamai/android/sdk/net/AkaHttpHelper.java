/*
 * Looks up the platform HTTP and HTTPS stream handlers by class name through reflection and caches
 * each in a static field. Once the protocol binder reports it is initialized, it builds URL
 * objects bound to the cached handler.
 */
package com.akamai.android.sdk.net;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLStreamHandler;

@AkamaiInternal
public class AkaHttpHelper {

    @Keep
    @AkamaiInternal
    public static final String SDK_LOGGING_IDENTIFIER = "x-akamai-log";
    private static URLStreamHandler httpsHandler, httpHandler;

    @Keep
    @AkamaiInternal
    public static URLStreamHandler getDefaultHandler(final boolean secure) {

        if ((httpsHandler != null) && secure) {
            return httpsHandler;
        } else if ((httpHandler != null) && !secure) {
            return httpHandler;
        } else {
            // When the class cannot be loaded or instantiated, the exception is swallowed, null is
            // returned and nothing is cached, so the next call tries again.
            Object handler = null;
            String handlerClass = secure ? "com.android.okhttp.HttpsHandler" : "com.android.okhttp.HttpHandler";
            try {
                handler = Class.forName(handlerClass).newInstance();
            } catch (Exception ex) {
            }
            if ((handler != null) && (handler instanceof URLStreamHandler)) {
                if (!secure) {
                    httpHandler = (URLStreamHandler) handler;
                } else {
                    httpsHandler = (URLStreamHandler) handler;
                }

                return (URLStreamHandler) handler;
            } else {
                return null;
            }
        }
    }

    @Keep
    @AkamaiInternal
    public static URL getURLWithDefaultHandlers(String url, boolean secure) throws MalformedURLException {

        if (!AkaDefHttpProtocolBinder.initialized) {
            return new URL(url);
        } else {
            URL newURL = null;
            // Reads the cached field rather than calling getDefaultHandler, so the handler is null
            // unless a lookup has already succeeded, and URL then picks its usual handler.
            URLStreamHandler handler = secure ? httpsHandler : httpHandler;
            newURL = new URL(null, url, handler);
            return newURL;
        }
    }

}
