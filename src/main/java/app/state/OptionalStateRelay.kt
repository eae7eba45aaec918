package app.state

import app.optional.Optional
import app.optional.getOrNull
import app.optional.toOptional
import kc.b_2
import playlist.Playlist
import yd.a_2
import yd.h_2

/**
 * The private constructor limits instances to the nested objects, and they all start from a null
 * default.
 */
abstract class OptionalStateRelay<T> private constructor(
    defaultValue: T? = null
) : OptionalStateSource<T> {
    object OptionalStringRelay : OptionalStateRelay<String>()
    object EmptyOptionalRelay : OptionalStateRelay<Playlist>()
    object OptionalFloatRelay : OptionalStateRelay<Float>()

    private val relay: b_2<Optional<T>> =
        b_2.t0(defaultValue.toOptional())

    override val state: T?
        get() = relay.u0()?.getOrNull()

    /**
     * The value is wrapped with toOptional, so a nullable T can pass through the relay.
     */
    override fun publish(value: T) {
        relay.accept(value.toOptional())
    }

    override fun observe(): h_2<Optional<T>> = relay.p0(a_2.LATEST)
}
