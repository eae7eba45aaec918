package selrito

import sql.ColumnCondition
import sqlproperty.Property2

/**
 * Infix forms let conditions read as column equalTo value.
 */
infix fun <T> Property2<T>.equalTo(value: T): ColumnCondition<T> = eq(value)

infix fun <T> Property2<T>.notEqualTo(value: T): ColumnCondition<T> = notEq(value)
