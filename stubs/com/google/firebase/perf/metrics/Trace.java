/*
 * Stand-in for Firebase Performance's Trace (firebase-perf is not served here): times one named
 * stretch of work and writes its duration and attributes to logcat when stopped.
 */
package com.google.firebase.perf.metrics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {

    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private long startNanos;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    public void stop() {
        long durationMs = (System.nanoTime() - startNanos) / 1000000L;
        Log.d("FirebasePerf", "trace " + name + " " + durationMs + "ms " + attributes);
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }
}
