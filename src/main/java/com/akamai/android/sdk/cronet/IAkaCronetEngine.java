package com.akamai.android.sdk.cronet;

import android.content.Context;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

/**
 * QUIC engine plug-in: the optional akamai-cronet library supplies the implementation
 * (com.akamai.android.sdk.quic.AkaCronetEngineImpl), which the accelerator loads by reflection.
 */
public interface IAkaCronetEngine {
    /** (Re)builds the engine, with the hosts known to speak QUIC as hints (null: none), and Brotli on or off. */
    void buildEngine(List<String> quicHints, boolean useBrotli);

    /** Opens a connection to the URL through the engine. */
    URLConnection getUrlConnection(Context context, URL url) throws IOException;
}
