/*
 * Groups a user's access sources with a paid-source count and pending-payment flag, both null
 * until set.
 */
package com.elnetec.data.memory.entity

data class AccessSources (
    var paidClubAccessSourcesCount: Int? = null,
    var hasOneTimeClubAccessPaymentPending: Boolean? = null,
    var accessSources: List<AccessSource> = emptyList()
)
