/*
 * Holds the latest nullable T in a BehaviorRelay of Optional, because RxJava 2 relays reject null;
 * publish wraps the value, null included, with toOptional. Each nested object is a singleton with
 * its own relay, seeded from null. New observers get the current value first, and LATEST keeps
 * only the newest value under backpressure.
 */
package app.state

import app.optional.Optional
import app.optional.getOrNull
import app.optional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import playlist.Playlist
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

abstract class OptionalStateRelay<T : Any> private constructor(
    defaultValue: T? = null
) : OptionalStateSource<T> {
    object OptionalStringRelay : OptionalStateRelay<String>()
    object EmptyOptionalRelay : OptionalStateRelay<Playlist>()
    object OptionalFloatRelay : OptionalStateRelay<Float>()

    private val relay: BehaviorRelay<Optional<T>> =
        BehaviorRelay.createDefault(defaultValue.toOptional())

    override val state: T?
        get() = relay.value?.getOrNull()

    override fun publish(value: T?) {
        relay.accept(value.toOptional())
    }

    override fun observe(): Flowable<Optional<T>> = relay.toFlowable(BackpressureStrategy.LATEST)
}
