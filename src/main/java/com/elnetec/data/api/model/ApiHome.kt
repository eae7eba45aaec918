/*
 * Home HAL resource whose section list starts empty and is never reassigned.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiHome(
	val section: ArrayList<ApiHomeSection> = ArrayList()
) : HalResource<ApiHome>
