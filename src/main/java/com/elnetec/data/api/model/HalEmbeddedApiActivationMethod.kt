package com.elnetec.data.api.model

/**
 * An ApiActivationMethod embedded in a HAL resource; the HalResource marker comes from
 * ApiActivationMethod, with no extra fields.
 */
class HalEmbeddedApiActivationMethod : ApiActivationMethod()
