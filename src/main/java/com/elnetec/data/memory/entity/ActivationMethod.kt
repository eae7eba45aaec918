/*
 * Holds one activation option: its type, platform and operator lists, payment link, regular and
 * promo display prices, and an optional Google Play subscription with its billing SkuDetails.
 */
package com.elnetec.data.memory.entity

import com.android.billingclient.api.SkuDetails
import com.elnetec.data.memory.entity.enums.ActivationMethodType

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class ActivationMethod (
        var id: String = "",
        var type: ActivationMethodType = ActivationMethodType.EXTERNAL,
        var platforms: Array<String> = arrayOf(),
        var operators: Array<String> = arrayOf(),
        var logoUrl: String? = null,
        var paymentUrl: String? = null,
        var displayPrice: String? = null,
        var promoDisplayPrice: String? = null,
        var price: Price? = null,
        var merchantId: String? = null,
        var googlePlaySubscriptionId: String? = null,
        var googlePlaySubscriptionSkuDetails: SkuDetails? = null
)
