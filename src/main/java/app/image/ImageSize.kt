/*
 * Size variant each image request carries: fixed JPEG, default, original, placeholder.
 */
package app.image

sealed class ImageSize {

    data class FixedSizeAsJpg(val sizeInPx: Int) : ImageSize()

    object Default : ImageSize()

    object Original : ImageSize()

    object Placeholder : ImageSize()
}
