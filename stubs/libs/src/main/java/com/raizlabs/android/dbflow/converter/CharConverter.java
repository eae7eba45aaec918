// Stand-in for DBFlow 4 (not served here): stores a Character as a one-letter string.
package com.raizlabs.android.dbflow.converter;

public class CharConverter extends TypeConverter<String, Character> {
    @Override
    public String getDBValue(Character model) {
        return model == null ? null : String.valueOf(model);
    }

    @Override
    public Character getModelValue(String data) {
        return data == null || data.isEmpty() ? null : data.charAt(0);
    }
}
