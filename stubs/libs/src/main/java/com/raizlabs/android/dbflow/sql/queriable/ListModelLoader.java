// Stand-in for DBFlow 4 (not served here): runs a query and loads every row into a new model.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class ListModelLoader<T> extends SingleModelLoader<T> {
    public ListModelLoader(Class<T> modelClass) {
        super(modelClass);
    }

    public List<T> loadList(DatabaseWrapper database, String query, String[] args) {
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = database.rawQuery(query, args)) {
            while (cursor.moveToNext()) {
                models.add(convertToData(cursor));
            }
        }
        return models;
    }
}
