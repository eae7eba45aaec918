/*
 * Extension that wraps a product id in IsProductNotSampleParam and returns singleOne's Boolean.
 */
package app.usecase

import io.reactivex.Single

fun IsFeatureEnabledQuery.checkProductPurchasable(productId: String): Single<Boolean> =
    singleOne(IsProductNotSampleParam(productId))
