/*
 * Wraps a Play Billing client connection as a Flowable. Each subscription builds a client with
 * pending purchases and the given purchase listener, then starts the connection. The stream emits
 * the client when setup succeeds, fails with a BillingException otherwise, and completes when the
 * service disconnects. The transformer, which is shared by default, decides how subscribers share
 * and reconnect this stream.
 */
package billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.jalvivo.rxbilling.exception.BillingException
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.gen.rxbilling.connection.BillingConnection
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import timber.log.Timber

internal class BillingConnector constructor(
    private val context: Context,
    private val transformer: FlowableTransformer<BillingClient, BillingClient> = SharedFlowableTransformer()
) : BillingConnection {

    override fun connect(listener: PurchasesUpdatedListener): Flowable<BillingClient> =
        Flowable.create<BillingClient>(
            { emitter ->

                val billingClient =
                    BillingClient.newBuilder(context).enablePendingPurchases().setListener(listener).build()
                Timber.v("startConnection")

                billingClient.startConnection(
                    object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            val response = billingResult.responseCode
                            Timber.v("onBillingSetupFinished response $response isReady ${billingClient.isReady}")
                            // If the subscriber cancelled while setup was running, the client is
                            // ended here instead of being emitted.
                            if (!emitter.isCancelled
                            ) {
                                // 0 is the library's OK response code.
                                if (response == 0) {
                                    emitter.onNext(billingClient)
                                } else {
                                    emitter.onError(BillingException.fromResult(billingResult))
                                }
                            } else {
                                if (billingClient.isReady
                                ) {
                                    billingClient.endConnection()
                                }
                            }
                        }

                        override fun onBillingServiceDisconnected() {
                            Timber.v("onBillingServiceDisconnected")
                            if (!emitter.isCancelled) {
                                // Completing rather than failing lets the default transformer's
                                // repeat start a new connection.
                                emitter.onComplete()
                            }
                        }
                    }
                )
                // This runs on cancel, including when the shared stream loses its last subscriber;
                // the isReady check skips ending a client that is not ready.
                emitter.setCancellable {
                    Timber.v("endConnection")
                    if (billingClient.isReady) {
                        billingClient.endConnection()
                    }
                }
            },
            BackpressureStrategy.LATEST
        ).compose(transformer)
}
