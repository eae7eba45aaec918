/*
 * Describes a Google Play offer as one of four cases, each tied to a string resource. prepareLabel
 * fills that resource with the case's prices or period to build the shown text.
 */
package com.elnetec.data.memory.entity.enums

import android.content.Context
import androidx.annotation.StringRes
import com.elnetec.R

sealed class OfferExplanation(@StringRes val googlePlayExplanationResId: Int) {
    data class Trial(val priceAfterTrial: String) :
        OfferExplanation(R.string.plan_google_play_explanation_trial)

    data class TrialPossibleButUnavailable(val priceAfterTrial: String) :
        OfferExplanation(R.string.plan_google_play_explanation_trial_unavailable)

    data class NoPromo(val price: String) :
        OfferExplanation(R.string.plan_google_play_explanation_no_promo)

    data class XMonthsDiscount(
        val discountPeriodInM: Int,
        val priceDuringXMonthsDiscount: String,
        val priceAfterXMonthsDiscount: String
    ) : OfferExplanation(R.string.plan_google_play_explanation_x_month_discount)

    /**
     * Each branch passes its values to String.format in the listed order, so the resource's
     * placeholders must match. XMonthsDiscount supplies the period, then the price during the
     * discount, then the price after it. The when is an expression over a sealed class, so adding
     * a subclass fails to compile until it gets a branch here.
     */
    fun prepareLabel(context: Context): String {
        return when (this) {
            is NoPromo -> context.getString(googlePlayExplanationResId).format(price)
            is XMonthsDiscount -> context.getString(googlePlayExplanationResId).format(
                discountPeriodInM,
                priceDuringXMonthsDiscount,
                priceAfterXMonthsDiscount
            )
            is Trial -> context.getString(googlePlayExplanationResId).format(this.priceAfterTrial)
            is TrialPossibleButUnavailable -> context.getString(googlePlayExplanationResId).format(this.priceAfterTrial)
        }
    }
}
