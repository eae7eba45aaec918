/*
 * Infix aliases over DBFlow's query builder, so a query chains as select selectFrom Model::class
 * chainOperator a appendOperator b.
 */
package selrito

import kotlin.reflect.KClass
import com.raizlabs.android.dbflow.sql.language.From
import com.raizlabs.android.dbflow.sql.language.Set
import com.raizlabs.android.dbflow.sql.language.Update
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.sql.language.Where

infix fun <T> From<T>.chainOperator(sqlOperator: SQLOperator): Where<T> = where(sqlOperator)

infix fun <T> Update<T>.updateOperator(sqlOperator: SQLOperator): Set<T> = set(sqlOperator)

/**
 * Joins the condition to the existing WHERE clause with AND.
 */
infix fun <T> Where<T>.appendOperator(sqlOperator: SQLOperator): Where<T> = and(sqlOperator)

/**
 * DBFlow's from takes a Java class, so the KClass is converted.
 */
infix fun <T : Any> Select.selectFrom(modelClass: KClass<T>): From<T> = from(modelClass.java)
