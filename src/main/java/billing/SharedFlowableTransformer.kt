package billing

import pj.a_2
import yd.h_2
import yd.l_2

/**
 * BillingConnector.connect applies this by default, and the element type stays the same.
 */
internal class SharedFlowableTransformer<T : Any> : l_2<T, T> {

    override fun a(
        upstream: h_2<T>
    ): a_2<T> =
        upstream.W().T().V().k0()
}
