/*
 * Wraps the list of possible observations embedded under a single HAL name; the list starts empty
 * when nothing is set.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalResource
import java.util.ArrayList

class ApiPossibleObservations (
        @HalEmbedded(name = "app:possible-new-item-observation")
        val possible_observations: ArrayList<ApiPossibleObservation> = arrayListOf()
) : HalResource<ApiPossibleObservations>
