/*
 * Answers whether a product is used under something other than a sample license. The product is
 * loaded by id first. For audiobooks, the license info for that same id decides; every other
 * product type yields true without a license lookup. An error from either lookup ends the Single
 * with that error.
 */
package app.usecase

import app.ext.toSingleJust
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.enums.ProductType
import app.model.AvailabilityType
import io.reactivex.Single

class IsProductNotSampleInteractor(
    private val getProductInteractor: ProductsLoader,
    private val getAudiobookLicenseInfoInteractor: GetAudiobookLicenseInfoInteractor
) : IsFeatureEnabledQuery {

    override fun singleOne(param: IsProductNotSampleParam): Single<Boolean> =
        getProductInteractor.getProductById(param.productId)
            .flatMap(
                ProductPurchasabilityMapper(
                    getAudiobookLicenseInfoInteractor,
                    param
                )::invoke
            )

    private class ProductPurchasabilityMapper(
        private val getAudiobookLicenseInfoInteractor: GetAudiobookLicenseInfoInteractor,
        private val param: IsProductNotSampleParam
    ) : (Product) -> Single<Boolean> {

        private object AudiobookSampleFilter : (AudiobookLicenseInfo) -> Boolean {

            /**
             * True for every AvailabilityType except SAMPLE.
             */
            override fun invoke(p1: AudiobookLicenseInfo) =
                p1.audiobookUsedLicenseType != AvailabilityType.SAMPLE
        }

        // Example: an audiobook whose used license type is SAMPLE maps to false, while a
        // non-audiobook product maps to true.
        override fun invoke(product: Product): Single<Boolean> = when (product.type) {
            ProductType.AUDIOBOOK -> getAudiobookLicenseInfoInteractor.getAudiobookLicenseInfo(
                param.productId
            ).map(AudiobookSampleFilter::invoke)
            else -> true.toSingleJust()
        }
    }
}
