/*
 * Lets a caller fetch an Observable of results on demand through one method.
 */
package app.batch

import io.reactivex.Observable

fun interface SingleProvider<Result> {

    fun getSingle(): Observable<Result>
}
