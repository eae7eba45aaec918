// Stand-in for DBFlow 4 (not served here): the entry point. init loads the app's
// GeneratedDatabaseHolder and opens each of its databases; the lookups find a table's adapter or database.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {
    private static final String GENERATED_HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static DatabaseHolder holder;
    private static FlowConfig config;

    private FlowManager() {
    }

    public static synchronized void init(FlowConfig flowConfig) {
        destroy();
        try {
            holder = (DatabaseHolder) Class.forName(GENERATED_HOLDER).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + GENERATED_HOLDER, e);
        }
        config = flowConfig;
        // Every database is opened here on init, whereas DBFlow opens databases on init only when
        // the FlowConfig asks for it.
        for (DatabaseDefinition database : holder.getDatabaseDefinitions()) {
            database.open(flowConfig.getContext(), flowConfig.getConfigForDatabase(database.getAssociatedDatabaseClassFile()));
        }
    }

    /** Closes every open database and forgets the configuration. */
    public static synchronized void destroy() {
        if (holder != null) {
            for (DatabaseDefinition database : holder.getDatabaseDefinitions()) {
                database.close();
            }
        }
        holder = null;
        config = null;
    }

    private static synchronized DatabaseHolder holder() {
        if (holder == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return holder;
    }

    public static Context getContext() {
        FlowConfig current = config;
        if (current == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return current.getContext();
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition database = holder().getDatabase(databaseClass);
        if (database == null) {
            throw new IllegalArgumentException("No database registered for " + databaseClass);
        }
        return database;
    }

    public static DatabaseDefinition getDatabase(String databaseName) {
        DatabaseDefinition database = holder().getDatabase(databaseName);
        if (database == null) {
            throw new IllegalArgumentException("No database named " + databaseName);
        }
        return database;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition database = holder().getDatabaseForTable(table);
        if (database == null) {
            throw new IllegalArgumentException(table + " is not a table of any registered database");
        }
        return database;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    /**
     * Only table adapters are found here; DBFlow also falls back to model-view and query-model
     * adapters.
     */
    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> table) {
        return getModelAdapter(table);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}
