// Stand-in for DBFlow 4 (not served here): adds the columns named in onPreMigrate to a table.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class AlterTableMigration<T> extends BaseMigration {
    private final Class<T> table;
    private final List<String> columnDefinitions = new ArrayList<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    public AlterTableMigration<T> addColumn(SQLiteType type, String columnName) {
        columnDefinitions.add(QueryBuilder.quoteIfNeeded(columnName) + " " + type.name());
        return this;
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        // Every column is added without a check, so a column that already exists makes SQLite
        // throw. DBFlow skips columns the table already has.
        String tableName = FlowManager.getTableName(table);
        for (String column : columnDefinitions) {
            database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + column);
        }
    }

    @Override
    public void onPostMigrate() {
        columnDefinitions.clear();
    }
}
