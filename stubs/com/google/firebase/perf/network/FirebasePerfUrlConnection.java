package com.google.firebase.perf.network;

/*
 * Stand-in for firebase-perf's URL connection instrumentation (firebase-perf is served by no
 * registry here). With no performance monitoring to report to, a connection is handed back as it
 * is, so callers use the plain connection.
 */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
