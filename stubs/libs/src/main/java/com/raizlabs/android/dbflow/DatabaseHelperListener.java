// Stand-in for DBFlow 4 (not served here): told when the database is opened, created, upgraded or downgraded.
package com.raizlabs.android.dbflow;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface DatabaseHelperListener {
    void onOpen(DatabaseWrapper database);

    void onCreate(DatabaseWrapper database);

    void onUpgrade(DatabaseWrapper database, int oldVersion, int newVersion);

    void onDowngrade(DatabaseWrapper database, int oldVersion, int newVersion);
}
