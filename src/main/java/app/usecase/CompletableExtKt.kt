package app.usecase

import io.reactivex.Completable

/**
 * Adapts a SyncTask to Completable by calling its parameterless getCompletable().
 */
fun SyncTask.toCompletable(): Completable = getCompletable()
