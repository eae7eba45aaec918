// Stand-in for DBFlow 4 (not served here): the library's log, silent below the chosen level.
package com.raizlabs.android.dbflow.config;

import android.util.Log;

public final class FlowLog {
    public enum Level { V, D, I, W, E, WTF }

    private static Level minimumLevel = Level.E;

    private FlowLog() {
    }

    public static void setMinimumLoggingLevel(Level level) {
        minimumLevel = level;
    }

    public static void log(Level level, String message) {
        if (level.ordinal() >= minimumLevel.ordinal()) {
            Log.println(Log.VERBOSE + level.ordinal(), "FlowLog", message);
        }
    }
}
