/*
 * Carries a product rating with an optional review and signature; as a plain class, instances
 * compare by reference.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

class RateAndReviewProductCommand(
    val product_id: String,
    val review: String?,
    val author_signature: String?,
    val rating: Int
): BaseCommand("RateAndReviewProduct")
