package com.elnetec.data.api.model

import ch.halarious.core.HalResource

/**
 * Adds only the HalResource marker to ApiActivationMethod, with no extra fields.
 */
class HalEmbeddedApiActivationMethod : ApiActivationMethod(), HalResource<HalEmbeddedApiActivationMethod>
