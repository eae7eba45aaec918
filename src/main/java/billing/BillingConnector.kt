package billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.jalvivo.rxbilling.exception.BillingException
import m2.b_2
import m2.g_2
import yd.h_2
import yd.l_2

internal class BillingConnector constructor(
    private val context: Context,
    private val transformer: l_2<BillingClient, BillingClient> = SharedFlowableTransformer()
) {

    fun connect(listener: g_2): h_2<BillingClient> =
        h_2.h<BillingClient>(
            { emitter ->

                val billingClient =
                    BillingClient.newBuilder(context).b().c(listener).build()
                // A new BillingClient is built and connected for each subscription.
                vj.a_2.a.a("startConnection")

                billingClient.startConnection(
                    object : b_2 {
                        override fun a(billingResult: BillingResult) {
                            val response = billingResult.responseCode
                            vj.a_2.a.a("onBillingSetupFinished response $response isReady ${billingClient.isReady}")
                            if (!emitter.isCancelled
                            ) {
                                // Code 0 is BillingClient's OK. Any other code becomes a
                                // BillingException.
                                if (response == 0) {
                                    emitter.b(billingClient)
                                } else {
                                    emitter.onError(BillingException.a.a(billingResult))
                                }
                            } else {
                                // If the subscriber cancelled before setup finished, no one
                                // receives the client, so its connection is ended here.
                                if (billingClient.isReady
                                ) {
                                    billingClient.endConnection()
                                }
                            }
                        }

                        override fun b() {
                            vj.a_2.a.a("onBillingServiceDisconnected")
                            // A disconnect completes the stream instead of failing it, unless the
                            // stream is already cancelled.
                            if (!emitter.isCancelled) {
                                emitter.onComplete()
                            }
                        }
                    }
                )
                // On cancellation the connection is ended only if the client reports ready.
                emitter.a {
                    vj.a_2.a.a("endConnection")
                    if (billingClient.isReady) {
                        billingClient.endConnection()
                    }
                }
            },
            yd.a_2.LATEST
        ).f(transformer)
}
