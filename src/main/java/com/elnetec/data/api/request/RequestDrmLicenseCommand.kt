/*
 * Wraps a key id and a request string; the license lifetime in minutes may be null.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RequestDrmLicenseCommand(
    val key_id: String,
    val request: String,
    val license_lifetime_in_minutes: Int?
) : BaseCommand("RequestDrmLicense")
