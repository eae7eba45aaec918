/*
 * Records whether one access grant is promotional and how it was activated; the activation method
 * may be null.
 */
package com.elnetec.data.memory.entity

data class AccessSource(
    var isPromoAccess: Boolean,
    var activationMethod: ActivationMethod?
)
