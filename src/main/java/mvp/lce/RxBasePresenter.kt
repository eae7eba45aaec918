/*
 * Base presenter that queues view actions through ActionQueue and keeps Rx subscriptions by string
 * key in a DisposableMap, as SubscriptionManager requires. Its extension helpers attach the
 * provided schedulers to each Rx type, so subclasses chain them before subscribing.
 */
package mvp.lce

import disposables.DisposableMap
import app.ext.subscribeCompletableOnAndObserveOn
import app.ext.subscribeCompletableOnJobLogged
import app.ext.subscribeFlowableOnAndObserveOn
import app.ext.subscribeMaybeOnAndObserveOn
import app.ext.subscribeObservableOnAndObserveOn
import app.ext.subscribeSingleOnAndObserveOn
import app.notification.base.SchedulersProvider
import app.rx.disposables.SubscriptionManager
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import mvp.base.ActionQueue
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * [RxBasePresenter] is where does business logic of application
 * reside. It receives requests from [V].
 */
abstract class RxBasePresenter<V : MvpView>(
    private val schedulersProvider: SchedulersProvider
) : ActionQueue<V>(), SubscriptionManager {

    override val disposablesMap = DisposableMap<String, Disposable>()

    /**
     * The parent's destroy runs first, then the tracked subscriptions are cleared so keyed streams
     * do not outlive the presenter.
     */
    override fun destroy() {
        super.destroy()
        clearSubscriptions()
    }

    fun Completable.applyCompletableSchedulers(): Completable = this.subscribeCompletableOnAndObserveOn(schedulersProvider)

    fun <T : Any> Flowable<T>.applyFlowableSchedulers(): Flowable<T> = this.subscribeFlowableOnAndObserveOn(schedulersProvider)

    fun <T : Any> Maybe<T>.applyMaybeSchedulers(): Maybe<T> = this.subscribeMaybeOnAndObserveOn(schedulersProvider)

    fun <T : Any> Observable<T>.applyObservableSchedulers(): Observable<T> = this.subscribeObservableOnAndObserveOn(schedulersProvider)

    fun <T : Any> Single<T>.applySingleSchedulers(): Single<T> = this.subscribeSingleOnAndObserveOn(schedulersProvider)

    /**
     * Unlike the apply helpers, this one subscribes the Completable itself and returns a
     * Disposable, which disposablesMap holds only if the caller adds it.
     */
    fun Completable.applyCompletableAsDisposable(): Disposable = this.subscribeCompletableOnJobLogged(schedulersProvider)

}
