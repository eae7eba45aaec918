package com.elnetec.data.api.model

/**
 * Adds nothing to ApiActivationMethod; unlike HalEmbeddedApiActivationMethod, it isn't a
 * HalResource.
 */
class NonHalApiActivationMethod : ApiActivationMethod()
