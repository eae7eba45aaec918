// Stand-in for DBFlow 4 (not served here): writes one model with its table's insert, update and
// delete statements; save updates the row and inserts it when there was none.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<T> {
    private final ModelAdapter<T> modelAdapter;

    public ModelSaver(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public boolean save(T model, DatabaseWrapper wrapper) {
        // This tries the update first and inserts only when no row changed, whereas DBFlow first
        // asks the adapter whether the row exists.
        return update(model, wrapper) || insert(model, wrapper) > -1;
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getCompiledStatementQuery());
        try {
            modelAdapter.bindToInsertStatement(statement, model, 0);
            // The new row id is only returned here. DBFlow also writes it back into the model's
            // auto-increment field.
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getDeleteStatementQuery());
        try {
            modelAdapter.bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }
}
