// Stand-in for DBFlow 4 (not served here): a migration that only needs its migrate step.
package com.raizlabs.android.dbflow.sql.migration;

public abstract class BaseMigration implements Migration {
    @Override
    public void onPreMigrate() {
    }

    @Override
    public void onPostMigrate() {
    }
}
