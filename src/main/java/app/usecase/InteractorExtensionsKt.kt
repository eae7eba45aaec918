package app.usecase

import yd.Completable

/**
 * Returns the [Completable] of this [AppAction].
 */
fun AppAction.toCompletable(): Completable =
        create()
