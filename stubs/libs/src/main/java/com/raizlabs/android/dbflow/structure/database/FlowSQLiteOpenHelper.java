// Stand-in for DBFlow 4 (not served here): opens a database file, creates its tables and runs its migrations.
package com.raizlabs.android.dbflow.structure.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.DatabaseHelperListener;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.List;
import java.util.Map;

public class FlowSQLiteOpenHelper extends SQLiteOpenHelper {
    private final DatabaseDefinition databaseDefinition;
    private final DatabaseHelperListener listener;

    public FlowSQLiteOpenHelper(Context context, DatabaseDefinition databaseDefinition, DatabaseHelperListener listener) {
        super(context, databaseDefinition.getDatabaseFileName(), null, databaseDefinition.getDatabaseVersion());
        this.databaseDefinition = databaseDefinition;
        this.listener = listener;
    }

    private void createTables(DatabaseWrapper database) {
        for (ModelAdapter<?> adapter : databaseDefinition.getModelAdapters()) {
            database.execSQL(adapter.getCreationQuery());
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DatabaseWrapper database = new AndroidDatabase(db);
        createTables(database);
        if (listener != null) listener.onCreate(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DatabaseWrapper database = new AndroidDatabase(db);
        // tables that came with a newer version are made first; the migrations then alter the old ones
        createTables(database);
        // Versions are taken in the order the migration map iterates, with no transaction around
        // them and no SQL asset scripts; DBFlow runs versions from oldVersion+1 up to newVersion
        // inside one transaction, with each version's asset scripts before its Migration classes.
        for (Map.Entry<Integer, List<Migration>> entry : databaseDefinition.getMigrations().entrySet()) {
            int version = entry.getKey();
            if (version <= oldVersion || version > newVersion) continue;
            for (Migration migration : entry.getValue()) {
                migration.onPreMigrate();
                migration.migrate(database);
                migration.onPostMigrate();
            }
        }
        if (listener != null) listener.onUpgrade(database, oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (listener != null) listener.onDowngrade(new AndroidDatabase(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        if (listener != null) listener.onOpen(new AndroidDatabase(db));
    }
}
