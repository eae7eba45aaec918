/*
 * Contract for running a Completable periodically, skipping initial ticks, with cancellation.
 */
package app.notification.base

import io.reactivex.Completable

interface CompletableScheduler {
  fun schedule(completable: Completable, intervalInS: Long, skipCount: Long)

  fun cancel()
}
