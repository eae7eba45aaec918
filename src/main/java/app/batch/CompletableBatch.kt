package app.batch

import io.reactivex.Completable
import io.reactivex.rxkotlin.concatAll

interface CompletableBatch<in Param> {

    /**
     * Called once per param by completeAll, so each call should build its own completable.
     */
    fun completeOne(param: Param): Completable

    // Merges the completables of all params into one
    fun completeAll(params: List<Param>): Completable =
        params.map { completeOne(it) }.concatAll()
}
