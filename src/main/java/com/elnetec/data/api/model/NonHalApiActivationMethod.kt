package com.elnetec.data.api.model

/**
 * Adds nothing to ApiActivationMethod.
 */
class NonHalApiActivationMethod : ApiActivationMethod()
