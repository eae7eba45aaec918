package app.sync

import yd.b_2

/**
 * start returns nothing, while syncFavourites returns its work to the caller.
 */
interface SyncTask {
    fun start()
    fun syncFavourites(): b_2
}
