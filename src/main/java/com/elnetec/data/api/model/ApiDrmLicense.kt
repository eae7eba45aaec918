/*
 * Needs a license string at construction; the expiry defaults to the creation time.
 */
package com.elnetec.data.api.model

import java.util.Date

class ApiDrmLicense(
	var license: String,
	var expires_at: Date = Date()
)
