/*
 * Chooses the transformation applied: blurred background, square on blur, or none.
 */
package app.image

enum class ImageType {
    BLURRED_BACKGROUND,
    COVER,
    IMAGE
}
