package com.elnetec.data.api.model

import json.Navigator

/**
 * The reference is a val, but the ArrayList it holds is still mutable, and it defaults to empty.
 */
class ApiHome(
	val section: ArrayList<ApiHomeSection> = ArrayList()
) : Navigator<ApiHome>
