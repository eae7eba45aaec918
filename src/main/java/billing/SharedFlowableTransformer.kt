/*
 * Shares one upstream among subscribers, resubscribes it after each completion, replays it to late
 * subscribers and releases it when none remain.
 */
package billing

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

internal class SharedFlowableTransformer<T : Any> : FlowableTransformer<T, T> {

    override fun apply(
        upstream: Flowable<T>
    ): Publisher<T> =
        upstream.share().repeat().replay().refCount()
}
