/*
 * Wraps a feature list, which starts as an empty ArrayList.
 */
package com.elnetec.data.api.model

class ApiFeatures(
	var features: List<ApiFeature> = ArrayList()
)
