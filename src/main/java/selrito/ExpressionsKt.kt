/*
 * Infix aliases over DBFlow's eq and notEq, so a condition reads as id equalTo 5.
 */
package selrito

import com.raizlabs.android.dbflow.sql.language.Operator
import com.raizlabs.android.dbflow.sql.language.property.Property

infix fun <T> Property<T>.equalTo(value: T): Operator<T> = eq(value)

infix fun <T> Property<T>.notEqualTo(value: T): Operator<T> = notEq(value)
