/*
 * Keeps a current non-null value in a BehaviorRelay seeded with a default, so state is readable at
 * once and each new observer receives it first. The nested singletons start at 0 or false. LATEST
 * keeps only the newest value for a slow subscriber.
 */
package app.state

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

abstract class StateRelay<T : Any> private constructor(defaultValue: T) : StateSource<T> {
    object IntegerStateRelay : StateRelay<Int>(0)
    object BooleanStateRelay : StateRelay<Boolean>(false)
    object FlagStateRelay : StateRelay<Boolean>(false)

    /**
     * Seeding the relay here is what keeps the !! in state from throwing.
     */
    private val relay: BehaviorRelay<T> = BehaviorRelay.createDefault(defaultValue)

    override fun publish(value: T) {
        relay.accept(value)
    }

    override fun observe(): Flowable<T> = relay.toFlowable(BackpressureStrategy.LATEST)

    /**
     * The `!!` throws if the relay holds no value.
     */
    override val state: T
        get() = relay.value!!
}
