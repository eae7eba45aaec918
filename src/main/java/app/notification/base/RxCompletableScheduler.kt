/*
 * Runs a Completable repeatedly on a fixed period, keeping at most one live schedule per instance
 * in disposable.
 */
package app.notification.base

import app.ext.subscribeCompletableOnJobLogged
import app.ext.subscribeObservableOnAndObserveOn
import app.ext.subscribeObservableLogged
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.Observable

class RxCompletableScheduler(
  val schedulersProvider: SchedulersProvider
) : CompletableScheduler {

  private var disposable: Disposable? = null

  override fun schedule(completable: Completable, intervalInS: Long, skipCount: Long) {
    // Drops any previous schedule first, so a second call leaves only the newer one.
    cancel()

    // A zero or negative interval only cancels.
    if (intervalInS <= 0) {
      return
    }

    // interval first fires after one full period; with intervalInS 60 and skipCount 1, the first
    // run is at 120 s.
    disposable =
      Observable.interval(intervalInS, TimeUnit.SECONDS)
        .skip(skipCount)
        .subscribeObservableOnAndObserveOn(schedulersProvider)
        .subscribeObservableLogged({
          completable.subscribeCompletableOnJobLogged(schedulersProvider)
        })
  }

  override fun cancel() {
    disposable?.dispose()
    disposable = null
  }
}
