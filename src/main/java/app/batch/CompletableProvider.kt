/*
 * Lets a caller fetch a Completable on demand through one method.
 */
package app.batch

import io.reactivex.Completable

fun interface CompletableProvider {

    fun getCompletable(): Completable
}
