package app.state

import kc.b_2
import yd.a_2
import yd.h_2

/**
 * The relay is seeded with defaultValue when it is constructed. The `T : Any` bound forbids null
 * states.
 */
abstract class StateRelay<T : Any> private constructor(defaultValue: T) : StateSource<T> {
    object IntegerStateRelay : StateRelay<Int>(0)
    object BooleanStateRelay : StateRelay<Boolean>(false)
    object FlagStateRelay : StateRelay<Boolean>(false)

    private val relay: b_2<T> = b_2.t0(defaultValue)

    override fun publish(value: T) {
        relay.accept(value)
    }

    override fun observe(): h_2<T> = relay.p0(a_2.LATEST)

    /**
     * The `!!` throws if u0() returns null.
     */
    override val state: T
        get() = relay.u0()!!
}
