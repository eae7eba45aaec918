// Stand-in for DBFlow 4 (not served here): the context and the per-database settings given to FlowManager.init.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class FlowConfig {
    private final Context context;
    private final Map<Class<?>, DatabaseConfig> databaseConfigMap;

    private FlowConfig(Builder builder) {
        context = builder.context;
        databaseConfigMap = builder.databaseConfigMap;
    }

    public Context getContext() {
        return context;
    }

    public DatabaseConfig getConfigForDatabase(Class<?> databaseClass) {
        return databaseConfigMap.get(databaseClass);
    }

    public static final class Builder {
        private final Context context;
        private final Map<Class<?>, DatabaseConfig> databaseConfigMap = new HashMap<>();

        public Builder(Context context) {
            // If getApplicationContext gives null, this falls back to the given context. DBFlow
            // stores the application context as it is.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder addDatabaseConfig(DatabaseConfig config) {
            databaseConfigMap.put(config.getDatabaseClass(), config);
            return this;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
