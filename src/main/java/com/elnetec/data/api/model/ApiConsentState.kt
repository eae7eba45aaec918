/*
 * Consent state as a HAL resource; unlike its sibling models it has no defaults, so every
 * constructor argument must be supplied.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

import java.util.Date

class ApiConsentState(
        var consent_string: String?,
        var wp_data_protection_string: String?,
        var consent_date: Date?,
        var is_outdated: Boolean
) : HalResource<ApiConsentState>
