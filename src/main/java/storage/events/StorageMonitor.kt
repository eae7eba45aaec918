/*
 * Turns media mount and unmount broadcasts into an RxJava stream of the raw Intents, logging each
 * one on the way.
 */
package storage.events

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.cantrowitz.rxbroadcast.RxBroadcast
import timber.log.Timber
import io.reactivex.Observable

class StorageMonitor {
    /**
     * Media broadcasts carry a file data URI, and a filter with no data scheme would not match
     * intents that have data.
     */
    private val filter = IntentFilter().apply {
        addAction(Intent.ACTION_MEDIA_MOUNTED)
        addAction(Intent.ACTION_MEDIA_UNMOUNTED)
        addDataScheme(ContentResolver.SCHEME_FILE)
    }

    fun observe(c: Context): Observable<Intent> {
        return RxBroadcast.fromBroadcast(c, filter)
                .doOnNext {
                    // Logs each received broadcast only when a logging tree is planted
                    if (Timber.treeCount > 0) {
                        Timber.i("broadcast received [action: ${it.action}")
                    }
                }
    }

    companion object
}
