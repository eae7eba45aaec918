package selrito

import kotlin.reflect.KClass
import sql.From
import sql.OperatorClause
import sql.SelectBuilder
import sql.SqlOperator
import sql.SqlSelect
import sql.Where

infix fun <T> From<T>.chainOperator(sqlOperator: SqlOperator): Where<T> = where(sqlOperator)

infix fun <T> SelectBuilder<T>.updateOperator(sqlOperator: SqlOperator): OperatorClause<T> = withOperator(sqlOperator)

/**
 * Joins the new operator to the existing clause with and.
 */
infix fun <T> Where<T>.appendOperator(sqlOperator: SqlOperator): Where<T> = and(sqlOperator)

/**
 * Accepts a Kotlin class and passes its Java class on to from.
 */
fun <T : Any> SqlSelect.selectFrom(modelClass: KClass<T>): From<T> = from(modelClass.java)
