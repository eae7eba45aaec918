/*
 * Holds one feature's label and variant, and both default to empty strings.
 */
package com.elnetec.data.api.model

class ApiFeature(
	var label: String = "",
	var variant: String = ""
)
