// Stand-in for DBFlow 4 (not served here): stores a Calendar as its epoch milliseconds.
package com.raizlabs.android.dbflow.converter;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarConverter extends TypeConverter<Long, Calendar> {
    @Override
    public Long getDBValue(Calendar model) {
        return model == null ? null : model.getTimeInMillis();
    }

    @Override
    public Calendar getModelValue(Long data) {
        if (data == null) return null;
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(data);
        return calendar;
    }
}
