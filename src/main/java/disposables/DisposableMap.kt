package disposables

import io.reactivex.disposables.Disposable

/**
 * Subscriptions kept by key (a subscription id), so that one can be disposed, or replaced, by its
 * key and all of them together.
 */
class DisposableMap<K, V : Disposable>(initialCapacity: Int = 16) : HashMap<K, V>(initialCapacity)
