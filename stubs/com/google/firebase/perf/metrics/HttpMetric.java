/*
 * Stand-in for Firebase Performance's HttpMetric (firebase-perf is not served here): times one
 * HTTP request and writes what was set on it to logcat when stopped.
 */
package com.google.firebase.perf.metrics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpMetric {

    private final String url;
    private final String httpMethod;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private long startNanos;
    private long requestPayloadSize;
    private long responsePayloadSize;
    private int responseCode;
    private String responseContentType;

    public HttpMetric(String url, String httpMethod) {
        this.url = url;
        this.httpMethod = httpMethod;
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    public void stop() {
        long durationMs = (System.nanoTime() - startNanos) / 1000000L;
        Log.d("FirebasePerf", httpMethod + " " + url + " code=" + responseCode + " type=" + responseContentType
                + " req=" + requestPayloadSize + " resp=" + responsePayloadSize + " " + durationMs + "ms " + attributes);
    }

    public void setRequestPayloadSize(long bytes) {
        requestPayloadSize = bytes;
    }

    public void setResponsePayloadSize(long bytes) {
        responsePayloadSize = bytes;
    }

    public void setHttpResponseCode(int code) {
        responseCode = code;
    }

    public void setResponseContentType(String contentType) {
        responseContentType = contentType;
    }

    /**
     * Keeps any name and value with no limit, unlike Firebase Performance, which ignores
     * attributes past five per metric or with invalid names.
     */
    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }
}
