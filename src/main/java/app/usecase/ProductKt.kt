package app.usecase

/**
 * The productId goes in as the feature key and comes back as one Boolean.
 */
fun IsFeatureEnabledQuery.checkProductPurchasable(productId: String): yd.v_2<Boolean> =
    singleOne(IsFeatureEnabledParam(productId))
