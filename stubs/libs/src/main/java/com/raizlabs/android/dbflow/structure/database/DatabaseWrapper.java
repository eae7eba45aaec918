// Stand-in for DBFlow 4 (not served here): the open database as the adapters, queries and migrations see it.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseWrapper {
    void execSQL(String query);

    void execSQL(String query, Object[] args);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    int getVersion();

    DatabaseStatement compileStatement(String rawQuery);

    FlowCursor rawQuery(String query, String[] selectionArgs);
}
