/*
 * Pairs an audiobook id with an email under the "ReportPurchaseIntent" command name.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class ReportPurchaseIntentCommand(
    val audiobook_id:String,
    val email:String
): BaseCommand("ReportPurchaseIntent")
