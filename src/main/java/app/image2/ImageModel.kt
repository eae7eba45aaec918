package app.image2

import com.elnetec.domain.feature.pics.ImageUrlLoadType

/**
 * Pairs a source URL with the rule for turning it into a request URL.
 */
interface ImageModel {
    val url: String
    val loadType: ImageUrlLoadType
}
