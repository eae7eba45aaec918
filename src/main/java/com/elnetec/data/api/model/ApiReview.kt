/*
 * One review text with its product, status and author signature; reviewed_at defaults to
 * construction time.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import java.util.Date

class ApiReview(
    var id: String = "",
    var product_id: String = "",
    var status: String = "",
    var review: String = "",
    var author_signature: String = "",
    var reviewed_at: Date = Date()
) : HalResource<ApiReview>
