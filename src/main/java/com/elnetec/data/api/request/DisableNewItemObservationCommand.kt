/*
 * Builds the DisableNewItemObservation command, identified only by the observable id.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class DisableNewItemObservationCommand (
        val new_item_observable_id: String
        ) : BaseCommand("DisableNewItemObservation")
