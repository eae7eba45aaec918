/*
 * Pairs a purchase token with an order id under the "RegisterGoogleSubscription" command name.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RegisterGoogleSubscriptionCommand(
        val purchase_token: String,
        val order_id: String
): BaseCommand("RegisterGoogleSubscription")
