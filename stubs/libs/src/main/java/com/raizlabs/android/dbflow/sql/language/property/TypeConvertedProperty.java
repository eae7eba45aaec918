// Stand-in for DBFlow 4 (not served here): a column whose model values go through a TypeConverter.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class TypeConvertedProperty<T, V> extends Property<V> {
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    /**
     * Only the conversion is kept here; DBFlow's class also has invertProperty, which gives the
     * same column typed by its stored values.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected Object toDatabaseValue(V value) {
        if (!convertToDB || value == null) return value;
        return getter.getTypeConverter(getTable()).getDBValue(value);
    }
}
