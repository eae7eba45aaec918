/*
 * Extension helpers for RxJava 2 types, grouped into Timber error logging, subscribe wrappers,
 * scheduler placement through SchedulersProvider, and unwrapping of Optional values. The logged
 * subscribe wrappers call the matching logErrors helper first, so an error is written to Timber
 * and then passed to the given onError. The "JobLogged" helpers chain the two steps: subscribeOn
 * the io scheduler, then the logged subscribe with its default no-op callbacks. The "AndObserveOn"
 * variants also move delivery to the main scheduler.
 */
package app.ext

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.optional.Optional
import app.optional.empty
import app.optional.toOptional
import app.notification.base.SchedulersProvider
import timber.log.Timber

/**
 * doOnError only observes the error: it is logged and then still passed downstream, so callers
 * must handle it as before.
 */
fun <T> Single<T>.logErrorsSingle(): Single<T> {
    return doOnError { Timber.e(it) }
}

fun <T> Observable<T>.logErrorsObservable(): Observable<T> {
    return doOnError { Timber.e(it) }
}

fun <T> Maybe<T>.logErrorsMaybe(): Maybe<T> {
    return doOnError { Timber.e(it) }
}

fun <T> Flowable<T>.logErrorsFlowable(): Flowable<T> {
    return doOnError { Timber.e(it) }
}

fun Completable.logErrorsCompletable(): Completable {
    return doOnError { Timber.e(it) }
}

fun <T> List<Single<T>>.zipListOfSingles(): Single<List<T>> {
    // The empty case returns an empty list directly rather than going through zip.
    return if (isEmpty()) {
        Single.just(emptyList())
    } else {
        // zip hands over the results as an untyped array in source order, so the cast is
        // unchecked; for example [just(1), just(2)] yields [1, 2], and an error from any one
        // source fails the whole result.
        Single.zip(this) { array -> array.map { it as T } }
    }
}

fun <T> T.toSingleJust(): Single<T> {
    return Single.just(this)
}

fun <T> T.toFlowableJust(): Flowable<T> {
    return Flowable.just(this)
}

fun <T> T?.toMaybeNullable(): Maybe<T> {
    return if (this != null) {
        Maybe.just(this)
    } else {
        // A null receiver gives a Maybe that completes without a value.
        Maybe.empty()
    }
}

fun <T : Any> Single<Optional<T>>.unwrapOptionalSingle(): Single<T> {
    return map { it.requirePresent() }
}

fun Completable.delayCompletable(timeInMs: Long): Completable {
    // delaySubscription postpones subscribing to the upstream, so with timeInMs = 500 the work
    // begins 500 ms after subscription rather than finishing late.
    return delaySubscription(
        timeInMs,
        TimeUnit.MILLISECONDS
    )
}

fun emptyCompletable(): Completable {
    return Completable.complete()
}

fun Completable.subscribeCompletableLogged(
    onComplete: () -> Unit = {},
    onError: (Throwable) -> Unit = {}
): Disposable {
    return logErrorsCompletable().subscribe(
        onComplete,
        onError
    )
}

fun <T> Single<T>.subscribeSingleLogged(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {}
): Disposable {
    return logErrorsSingle().subscribe(
        onSuccess,
        onError
    )
}

fun <T> Observable<T>.subscribeObservableLogged(
    onNext: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
): Disposable {
    return logErrorsObservable().subscribe(
        onNext,
        onError,
        onComplete
    )
}

/**
 * Unlike the other wrappers, all three Maybe callbacks must be passed.
 */
fun <T> Maybe<T>.subscribeMaybeLogged(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit
): Disposable {
    return logErrorsMaybe().subscribe(
        onSuccess,
        onError,
        onComplete
    )
}

fun <T> Flowable<T>.subscribeFlowableLogged(
    onNext: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
): Disposable {
    return logErrorsFlowable().subscribe(
        onNext,
        onError,
        onComplete
    )
}

/**
 * condition is read when the chain is built, not on subscription; when it is false the receiver is
 * returned unchanged.
 */
fun Completable.andThenIf(condition: Boolean, other: Completable): Completable {
    return when {
        condition -> andThen(other)
        else -> this
    }
}

fun <T : Any> Single<Optional<T>>.orElseSingle(other: SingleSource<T>): Single<T> {
    // other is subscribed only when the emitted Optional is empty.
    return flatMap {
        return@flatMap if (it.isPresent) {
            it.requirePresent().toSingleJust()
        } else {
            other
        }
    }
}

fun <T : Any> Observable<Optional<T>>.filterPresentObservable(): Observable<T> {
    return filter { it.isPresent }
        .map { it.requirePresent() }
}

fun <T : Any> Flowable<Optional<T>>.filterPresentFlowable(): Flowable<T> {
    return filter { it.isPresent }
        .map { it.requirePresent() }
}

fun <T : Any> Single<Optional<T>>.filterPresentSingle(): Single<T> {
    // filter turns the Single into a Maybe, and toSingle then fails with NoSuchElementException
    // when the Optional was empty.
    return filter { it.isPresent }
        .map { it.requirePresent() }.toSingle()
}

fun <T : Any> Single<T>.toOptionalSingle(): Single<Optional<T>> {
    // Every upstream error is swallowed and replaced by an empty Optional, so the result never
    // fails.
    return map {
        it.toOptional()
    }.onErrorResumeNext {
        empty<T>().toSingleJust()
    }
}

fun <T : Any> emptyOptionalSingle(): Single<Optional<T>> {
    return Optional.empty<T>().toSingleJust()
}

fun <T : Any> emptyOptionalFlowable(): Flowable<Optional<T>> {
    return Optional.empty<T>().toFlowableJust()
}

fun <E : Throwable> E.toCompletableError(): Completable {
    return Completable.error(this)
}

fun Completable.subscribeCompletableOn(schedulersProvider: SchedulersProvider): Completable {
    // Only the subscription moves to the io scheduler; results arrive on whatever thread emits
    // them.
    return subscribeOn(schedulersProvider.ioScheduler())
}

fun <T> Single<T>.subscribeSingleOn(schedulersProvider: SchedulersProvider): Single<T> {
    return subscribeOn(schedulersProvider.ioScheduler())
}

/**
 * Upstream subscription runs on ioScheduler(). Results are delivered downstream on
 * mainScheduler().
 */
fun <T> Single<T>.subscribeSingleOnAndObserveOn(schedulersProvider: SchedulersProvider): Single<T> {
    return subscribeOn(schedulersProvider.ioScheduler()).observeOn(schedulersProvider.mainScheduler())
}

/**
 * The returned Disposable is the only handle for cancelling the work; errors are only logged.
 */
fun <T> Single<T>.subscribeSingleOnJobLogged(schedulersProvider: SchedulersProvider): Disposable {
    return this
        .subscribeSingleOn(schedulersProvider)
        .subscribeSingleLogged()
}

fun Completable.subscribeCompletableOnJobLogged(schedulersProvider: SchedulersProvider): Disposable {
    return this
        .subscribeCompletableOn(schedulersProvider)
        .subscribeCompletableLogged()
}

fun Completable.subscribeCompletableOnAndObserveOn(schedulersProvider: SchedulersProvider): Completable {
    return subscribeOn(schedulersProvider.ioScheduler()).observeOn(schedulersProvider.mainScheduler())
}

fun <T> Observable<T>.subscribeObservableOn(schedulersProvider: SchedulersProvider): Observable<T> {
    return subscribeOn(schedulersProvider.ioScheduler())
}

fun <T> Observable<T>.subscribeObservableOnAndObserveOn(schedulersProvider: SchedulersProvider): Observable<T> {
    return subscribeOn(schedulersProvider.ioScheduler()).observeOn(schedulersProvider.mainScheduler())
}

fun <T> Observable<T>.subscribeObservableOnJobLogged(schedulersProvider: SchedulersProvider): Disposable {
    return this
        .subscribeObservableOn(schedulersProvider)
        .subscribeObservableLogged()
}

fun <T> Maybe<T>.subscribeMaybeOnAndObserveOn(schedulersProvider: SchedulersProvider): Maybe<T> {
    return subscribeOn(schedulersProvider.ioScheduler()).observeOn(schedulersProvider.mainScheduler())
}

fun <T> Flowable<T>.subscribeFlowableOn(schedulersProvider: SchedulersProvider): Flowable<T> {
    return subscribeOn(schedulersProvider.ioScheduler())
}

fun <T> Flowable<T>.subscribeFlowableOnAndObserveOn(schedulersProvider: SchedulersProvider): Flowable<T> {
    return subscribeOn(schedulersProvider.ioScheduler()).observeOn(schedulersProvider.mainScheduler())
}

fun <T> Flowable<T>.subscribeFlowableOnJobLogged(schedulersProvider: SchedulersProvider): Disposable {
    return this
        .subscribeFlowableOn(schedulersProvider)
        .subscribeFlowableLogged()
}

fun <T : Any> T?.toSingleOptional(): Single<Optional<T>> {
    // A null receiver becomes a Single of an empty Optional, so this never fails.
    return Single.just(Optional.ofNullable(this))
}

/** The message is built only when a tree is planted. */
inline fun logD(message: () -> String) {
    if (Timber.treeCount > 0) Timber.d(message())
}

inline fun logE(t: Throwable, message: () -> String) {
    // As in logD, the message lambda runs only when at least one tree is planted, and inlining
    // avoids allocating it.
    if (Timber.treeCount > 0) Timber.e(t, message())
}
