/*
 * Contract for starting a user-data sync or syncing favourites alone.
 */
package app.sync

import io.reactivex.Completable

interface SyncTask {
    fun start()
    fun syncFavourites(): Completable
}
