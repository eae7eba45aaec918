/*
 * Describes an image to load: its source url and requested size type.
 */
package app.image2

import app.image.ImageSize

interface ImageModel {
    val url: String
    val loadType: ImageSize
}
