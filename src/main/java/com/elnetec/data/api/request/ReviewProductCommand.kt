/*
 * Carries a product id, review text and author signature, passing "ReviewProduct" to BaseCommand.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

internal class ReviewProductCommand(
        val product_id: String,
        val review: String,
        val author_signature: String
) : BaseCommand("ReviewProduct")
