package app.usecase

import io.reactivex.Completable

/**
 * Returns the [Completable] of this [AppAction].
 */
fun AppAction.toCompletable(): Completable =
        getCompletable()
