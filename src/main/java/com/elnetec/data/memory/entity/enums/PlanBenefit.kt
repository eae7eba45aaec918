/*
 * Turns plan benefits into display text. External returns its given text as-is. Each Internal
 * subtype fixes a string resource and passes its constructor values as format arguments, so their
 * order must match the placeholder order in that resource.
 */
package com.elnetec.data.memory.entity.enums

import android.content.Context
import androidx.annotation.StringRes
import com.elnetec.R

sealed class PlanBenefit {
    abstract fun getString(context: Context): String

    /**
     * Skips resource lookup and formatting entirely, so any percent signs in the text come out
     * unchanged.
     */
    data class External(val text: String) : PlanBenefit() {
        override fun getString(context: Context): String = text
    }

    abstract class Internal(
        @StringRes val stringResId: Int,
        private vararg val formatArgs: Any
    ) : PlanBenefit() {
        override fun getString(context: Context): String {
            // Arguments fill placeholders in the order given: TrialAfter("9.99", 7) formats with
            // "9.99" first, then 7. The objects below pass no arguments, so their strings must
            // hold no format specifiers.
            return context.getString(stringResId).format(*formatArgs)
        }
    }

    data class TrialAfter(
        private val priceAfterTrial: String,
        private val trialInD: Int
    ) : Internal(R.string.plan_pay_benefit_trial_after, priceAfterTrial, trialInD)

    data class TrialOngoing(
        private val trialInD: Int
    ) : Internal(R.string.plan_pay_benefit_trial_ongoing, trialInD)

    data class DiscountAfter(
        private val priceAfterXMonthsDiscount: String,
        private val discountPeriodInM: Int
    ) : Internal(R.string.plan_pay_benefit_discount_after, priceAfterXMonthsDiscount, discountPeriodInM)

    data class DiscountOngoing(
        private val discountPeriodInM: Int,
        private val priceDuringXMonthsDiscount: String
    ) : Internal(R.string.plan_pay_benefit_discount_ongoing, discountPeriodInM, priceDuringXMonthsDiscount)

    object StartService : Internal(R.string.plan_pay_benefit_start_service_date)
    object CancelAnyTime : Internal(R.string.plan_pay_benefit_can_cancel_any_time)
    object NextPaymentInAMonth : Internal(R.string.plan_pay_benefit_next_payment_in_a_month)
}
