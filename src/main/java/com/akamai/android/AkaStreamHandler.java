package com.akamai.android;

import java.net.URLStreamHandler;

/**
 * An Akamai SDK that can serve URL streams; among several, the one with the highest priority is used.
 */
public interface AkaStreamHandler {
    URLStreamHandler getUrlStreamHandler(String protocol);

    int getStreamHandlerPriority();
}
