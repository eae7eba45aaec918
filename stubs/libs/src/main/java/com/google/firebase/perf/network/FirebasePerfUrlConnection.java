package com.google.firebase.perf.network;

import java.io.IOException;

/**
 * Stand-in for Firebase Performance Monitoring's URL connection instrumentation (firebase-perf is
 * not served): with no performance backend here, a connection is handed back as it is, so the
 * request runs untraced.
 */
public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
