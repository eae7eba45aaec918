/*
 * Binds RxBillingWrapper as BillingWrapper and builds a billing client. provideImageLoader creates
 * a new BillingConnector from the context on each call and wraps it in RxBillingImpl.
 */
package app.di

import android.content.Context
import com.gen.rxbilling.client.RxBillingImpl as CoilImageLoader
import com.gen.rxbilling.client.RxBilling as ImageLoader
import billing.BillingConnector
import billing.subscription.BillingWrapper
import billing.subscription.RxBillingWrapper

class ImageLoaderModule {

    fun bindImageLoaderImpl(impl: RxBillingWrapper): BillingWrapper = impl

    fun provideImageLoader(context: Context): ImageLoader {
        val billingConnector = BillingConnector(context)
        return CoilImageLoader(billingConnector)
    }
}
