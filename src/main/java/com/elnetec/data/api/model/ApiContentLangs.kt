/*
 * A HAL resource whose languages list is a plain field, not a HAL-embedded one.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiContentLangs(
	val languages: ArrayList<ApiContentLang> = arrayListOf()
) : HalResource<ApiContentLangs>
