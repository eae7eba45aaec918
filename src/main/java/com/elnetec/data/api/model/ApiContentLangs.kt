package com.elnetec.data.api.model

import hal.Navigator

/**
 * languages cannot be reassigned, but the ArrayList itself can still be changed.
 */
class ApiContentLangs(
	val languages: ArrayList<ApiContentLang> = arrayListOf()
) : Navigator<ApiContentLangs>
