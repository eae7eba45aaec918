package app.di

import android.content.Context
import app.image.CoilImageLoader
import app.image.ImageLoader
import billing.BillingConnector
import billing.subscription.BillingWrapper
import billing.subscription.RxBillingWrapper

class ImageLoaderModule {

    fun bindImageLoaderImpl(impl: RxBillingWrapper): BillingWrapper = impl

    fun provideImageLoader(context: Context): ImageLoader {
        // A new BillingConnector is built for each call, so two ImageLoaders never share one
        // connector.
        val billingConnector = BillingConnector(context)
        return CoilImageLoader(billingConnector)
    }
}
