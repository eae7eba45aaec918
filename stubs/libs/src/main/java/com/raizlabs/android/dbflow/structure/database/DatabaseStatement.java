// Stand-in for DBFlow 4 (not served here): a compiled statement that the adapters bind model values to.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {
    void bindString(int index, String value);

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindBlob(int index, byte[] value);

    long executeUpdateDelete();

    long executeInsert();

    void close();

    default void bindStringOrNull(int index, String value) {
        if (value != null) bindString(index, value); else bindNull(index);
    }

    default void bindNumber(int index, Number value) {
        bindNumberOrNull(index, value);
    }

    /**
     * A Double or Float is bound as a double here, whereas DBFlow's BaseDatabaseStatement binds
     * every non-null Number through longValue and so drops the fraction.
     */
    default void bindNumberOrNull(int index, Number value) {
        if (value == null) {
            bindNull(index);
        } else if (value instanceof Double || value instanceof Float) {
            bindDouble(index, value.doubleValue());
        } else {
            bindLong(index, value.longValue());
        }
    }

    default void bindDoubleOrNull(int index, Double value) {
        if (value != null) bindDouble(index, value); else bindNull(index);
    }

    default void bindFloatOrNull(int index, Float value) {
        if (value != null) bindDouble(index, value); else bindNull(index);
    }

    default void bindBlobOrNull(int index, byte[] value) {
        if (value != null) bindBlob(index, value); else bindNull(index);
    }
}
