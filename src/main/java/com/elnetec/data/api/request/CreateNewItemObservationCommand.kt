/*
 * Builds the CreateNewItemObservation command from the observable's id and type plus the loud-push
 * flag, all three required.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class CreateNewItemObservationCommand (
        val new_item_observable_id: String,
        val new_item_observable_type: String,
        val mobile_loud_push_enabled: Boolean
        ) : BaseCommand("CreateNewItemObservation")
