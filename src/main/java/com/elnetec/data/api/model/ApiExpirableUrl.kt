/*
 * Holds a URL and its lifetime in seconds, which is zero when unset.
 */
package com.elnetec.data.api.model

class ApiExpirableUrl(
	var url: String = "",
	var lifetime_in_seconds: Int = 0
)
