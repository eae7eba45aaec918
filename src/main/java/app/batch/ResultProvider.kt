/*
 * Lets a caller fetch a Single result on demand through one method.
 */
package app.batch

import io.reactivex.Single

fun interface ResultProvider<Result> {

    fun getResult(): Single<Result>
}
