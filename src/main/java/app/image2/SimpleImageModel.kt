/*
 * Value-equal ImageModel: two instances with the same url and loadType match as Glide cache keys.
 */
package app.image2

import app.image.ImageSize

internal class SimpleImageModel(override val url: String, override val loadType: ImageSize) : ImageModel {

    override fun equals(other: Any?): Boolean =
        other is SimpleImageModel && other.url == url && other.loadType == loadType

    override fun hashCode(): Int = url.hashCode() + loadType.hashCode()
}
