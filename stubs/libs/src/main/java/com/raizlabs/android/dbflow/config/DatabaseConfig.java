// Stand-in for DBFlow 4 (not served here): the settings that the app gives for one database.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.DatabaseHelperListener;

public final class DatabaseConfig {
    private final Class<?> databaseClass;
    private final DatabaseHelperListener helperListener;

    private DatabaseConfig(Builder builder) {
        databaseClass = builder.databaseClass;
        helperListener = builder.helperListener;
    }

    public Class<?> getDatabaseClass() {
        return databaseClass;
    }

    public DatabaseHelperListener getHelperListener() {
        return helperListener;
    }

    /**
     * This builder keeps only the database class and a helper listener, whereas DBFlow's builder
     * takes further settings, such as a custom open helper.
     */
    public static final class Builder {
        private final Class<?> databaseClass;
        private DatabaseHelperListener helperListener;

        public Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        public Builder helperListener(DatabaseHelperListener listener) {
            helperListener = listener;
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
