/*
 * Broadcasts one-off events rather than state. A PublishRelay passes each published value only to
 * the subscribers present at that moment, so late subscribers never see earlier events and there
 * is nothing to read back. Each nested object is a singleton with its own relay, and several carry
 * Unit, acting as bare signals. Under backpressure, LATEST drops older undelivered values and
 * keeps the newest.
 */
package app.state

import app.download.MediaDownloadInfoEvent
import com.elnetec.data.memory.entity.ContentLang
import com.elnetec.data.memory.entity.ProductAndFav
import com.elnetec.data.memory.entity.RecentSearch
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

abstract class ValueRelay<T : Any> : ValueSource<T> {
    object StringRelay : ValueRelay<String>()
    object StringValueRelay : ValueRelay<String>()
    object StringRelayF : ValueRelay<String>()
    object StringRelayG : ValueRelay<String>()
    object RecentSearchRelay : ValueRelay<RecentSearch>()
    object ProgressRelay : ValueRelay<Unit>()
    object ErrorStateRelay : ValueRelay<Unit>()
    object ErrorRelay : ValueRelay<Unit>()
    object SleepTimerRelay : ValueRelay<Unit>()
    object ProductAndFavRelay : ValueRelay<ProductAndFav>()
    object MediaDownloadInfoRelay : ValueRelay<MediaDownloadInfoEvent>()
    object IntegerRelay : ValueRelay<Int>()
    object PlayerStateRelay : ValueRelay<Unit>()
    object PlayerEventRelay : ValueRelay<Unit>()
    object UnitRelay : ValueRelay<Unit>()
    object ThrowableRelay : ValueRelay<Unit>()
    object ContentLangRelay : ValueRelay<ContentLang>()

    /**
     * Has no default and no replay, unlike the BehaviorRelay in StateRelay.
     */
    private val relay: PublishRelay<T> = PublishRelay.create()

    override fun publish(value: T) {
        relay.accept(value)
    }

    override fun observe(): Flowable<T> = relay.toFlowable(BackpressureStrategy.LATEST)
}
