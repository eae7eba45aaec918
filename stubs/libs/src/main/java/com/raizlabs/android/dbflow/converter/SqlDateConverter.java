// Stand-in for DBFlow 4 (not served here): stores a java.sql.Date as its epoch milliseconds.
package com.raizlabs.android.dbflow.converter;

import java.util.Date;

public class SqlDateConverter extends TypeConverter<Long, Date> {
    @Override
    public Long getDBValue(Date model) {
        return model == null ? null : model.getTime();
    }

    @Override
    public Date getModelValue(Long data) {
        return data == null ? null : new java.sql.Date(data);
    }
}
