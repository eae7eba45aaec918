/*
 * Subscribes RxJava sources through logging helpers and keeps each resulting Disposable in
 * disposablesMap under a caller-given id, so it can be released later by id or all at once. Every
 * subscribe variant passes through storeDisposable. When subId is null, the disposable is not kept
 * and cannot be released through this interface. Storing under an id that is already in use
 * disposes the earlier subscription first, so one id holds at most one subscription. The
 * one-argument overloads are shorthands that call the full overloads with only the first callback
 * set.
 */
package app.rx.disposables

import app.ext.subscribeCompletableLogged
import app.ext.subscribeFlowableLogged
import app.ext.subscribeMaybeLogged
import app.ext.subscribeObservableLogged
import app.ext.subscribeSingleLogged
import disposables.DisposableMap
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.UUID

interface SubscriptionManager {

    /**
     * Implementers own this map, and each kept subscription stays here until releaseSubscription,
     * disposeAll or clearSubscriptions removes it.
     */
    val disposablesMap: DisposableMap<String, Disposable>

    fun <T> Observable<T>.subscribeObservable2(
        onNext: (T) -> Unit
    ) {
        // Naming subId makes this call pick the full overload; with onNext alone it would resolve
        // to this same function and recurse.
        subscribeObservable2(onNext, subId = null)
    }

    fun <T> Observable<T>.subscribeObservable2(
        onNext: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {},
        subId: String? = null
    ) {
        val disposable = subscribeObservableLogged(onNext, onError, onComplete)
        storeDisposable(disposable, subId)
    }

    fun <T> Observable<T>.subscribeObservable(
        onNext: (T) -> Unit
    ) {
        subscribeObservable(onNext, subId = null)
    }

    /**
     * Delegates unchanged, so both names subscribe and store the same way.
     */
    fun <T> Observable<T>.subscribeObservable(
        onNext: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {},
        subId: String? = null
    ) = subscribeObservable2(onNext, onError, onComplete, subId)

    /**
     * Only items are handled (errors are logged). The subscription is kept under an id of its own,
     * so disposeAll() ends it with the others.
     */
    fun <T : Any> subscribeSingleSuccess(observable: Observable<T>, onNext: (T) -> Unit) {
        // The random key is never returned, so releaseSubscription cannot target this
        // subscription, and repeated calls never replace one another.
        observable.subscribeObservable(onNext, subId = UUID.randomUUID().toString())
    }

    fun <T> Flowable<T>.subscribeFlowable(
        onNext: (T) -> Unit
    ) {
        subscribeFlowable(onNext, subId = null)
    }

    fun <T> Flowable<T>.subscribeFlowable(
        onNext: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {},
        subId: String? = null
    ) {
        val disposable = subscribeFlowableLogged(onNext, onError, onComplete)
        storeDisposable(disposable, subId)
    }

    fun <T> Single<T>.subscribeSingle(
        onSuccess: (T) -> Unit
    ) {
        subscribeSingle(onSuccess, subId = null)
    }

    fun <T> Single<T>.subscribeSingle(
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        subId: String? = null
    ) {
        // Single ends in exactly one success or one error, so it takes no onComplete callback.
        val disposable = subscribeSingleLogged(onSuccess = onSuccess, onError = onError)
        storeDisposable(disposable, subId)
    }

    fun <T> Maybe<T>.subscribeMaybe(
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {},
        subId: String? = null
    ) {
        val disposable = subscribeMaybeLogged(onSuccess = onSuccess, onError = onError, onComplete = onComplete)
        storeDisposable(disposable, subId)
    }

    fun Completable.subscribeCompletable(
        onComplete: () -> Unit
    ) {
        subscribeCompletable(onComplete, subId = null)
    }

    fun Completable.subscribeCompletable(
        onComplete: () -> Unit = {},
        onError: (Throwable) -> Unit = {},
        subId: String? = null
    ) {
        val disposable = subscribeCompletableLogged(onComplete = onComplete, onError = onError)
        storeDisposable(disposable, subId)
    }

    /** Keeps a disposable made elsewhere under subId, like the subscribe functions above. */
    fun Disposable.autodispose(subId: String) {
        storeDisposable(this, subId)
    }

    private fun storeDisposable(disposable: Disposable, subId: String?) {
        // A null id drops the disposable, and the stream then runs until it finishes by itself.
        if (subId != null) {
            // Dispose if we already have subscription with such id
            releaseSubscription(subId)
            // Add new subscription to disposablesMap
            disposablesMap[subId] = disposable
        }
    }

    fun releaseSubscription(subId: String) {
        // A missing id makes both calls no-ops; for "load" holding d1, storing d2 under "load"
        // disposes d1 and then maps "load" to d2.
        disposablesMap[subId]?.dispose()
        disposablesMap.remove(subId)
    }

    fun clearSubscriptions() = disposeAll()

    fun disposeAll() {
        // Each entry is disposed before the map is cleared, so no subscription is left running
        // without an entry.
        disposablesMap.values.forEach { disposable ->
            disposable.dispose()
        }
        disposablesMap.clear()
    }

    /**
     * A null or unknown id gives false, and so does an id whose stored disposable is already
     * disposed.
     */
    fun isSubscribed(subId: String?) =
        disposablesMap[subId]?.isDisposed?.not() ?: false
}
