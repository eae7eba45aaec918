// Stand-in for DBFlow 4 (not served here): a condition or assignment that writes itself into a
// statement as SQL text with '?' placeholders and the values that go with them.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
