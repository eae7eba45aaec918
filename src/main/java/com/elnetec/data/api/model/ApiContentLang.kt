/*
 * One content language: its native display name and its language code.
 */
package com.elnetec.data.api.model

class ApiContentLang(
	var native_name: String = "",
	var code: String = ""
)
