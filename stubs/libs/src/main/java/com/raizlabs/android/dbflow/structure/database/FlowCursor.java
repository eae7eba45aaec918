// Stand-in for DBFlow 4 (not served here): a Cursor with by-name reads that fall back to a default
// when the column is missing or NULL.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * Reads here take only a column name; DBFlow's FlowCursor also has by-index overloads of each
 * OrDefault read.
 */
public class FlowCursor extends CursorWrapper {
    private FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public static FlowCursor from(Cursor cursor) {
        return cursor instanceof FlowCursor ? (FlowCursor) cursor : new FlowCursor(cursor);
    }

    private boolean has(int index) {
        return index != -1 && !isNull(index);
    }

    public String getStringOrDefault(String columnName, String defValue) {
        int index = getColumnIndex(columnName);
        return has(index) ? getString(index) : defValue;
    }

    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(columnName, null);
    }

    public int getIntOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return has(index) ? getInt(index) : 0;
    }

    public Integer getIntOrDefault(String columnName, Integer defValue) {
        int index = getColumnIndex(columnName);
        return has(index) ? Integer.valueOf(getInt(index)) : defValue;
    }

    public long getLongOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return has(index) ? getLong(index) : 0L;
    }

    public Long getLongOrDefault(String columnName, Long defValue) {
        int index = getColumnIndex(columnName);
        return has(index) ? Long.valueOf(getLong(index)) : defValue;
    }

    public double getDoubleOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return has(index) ? getDouble(index) : 0.0;
    }

    public Double getDoubleOrDefault(String columnName, Double defValue) {
        int index = getColumnIndex(columnName);
        return has(index) ? Double.valueOf(getDouble(index)) : defValue;
    }

    public float getFloatOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return has(index) ? getFloat(index) : 0f;
    }

    public Float getFloatOrDefault(String columnName, Float defValue) {
        int index = getColumnIndex(columnName);
        return has(index) ? Float.valueOf(getFloat(index)) : defValue;
    }

    public boolean getBooleanOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return has(index) && getInt(index) == 1;
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }

    public byte[] getBlobOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return has(index) ? getBlob(index) : null;
    }
}
