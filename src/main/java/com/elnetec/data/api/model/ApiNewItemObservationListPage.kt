/*
 * One page of new-item observations, pairing a nullable link from the HAL link named next with
 * observations embedded under app:new-item-observation, empty by default.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalLink
import ch.halarious.core.HalResource

class ApiNewItemObservationListPage(
        @HalLink(name = "next") var linkNext: String? = null,
        @HalEmbedded(name = "app:new-item-observation") val newItemObservations: ArrayList<ApiNewItemObservation> = ArrayList()
) : HalResource<ApiNewItemObservationListPage>
