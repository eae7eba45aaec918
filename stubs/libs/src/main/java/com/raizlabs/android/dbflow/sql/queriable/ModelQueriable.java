// Stand-in for DBFlow 4 (not served here): a query that loads models.
package com.raizlabs.android.dbflow.sql.queriable;

import java.util.List;

public interface ModelQueriable<T> {
    List<T> queryList();

    T querySingle();
}
