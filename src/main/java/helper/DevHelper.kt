package helper

/**
 * Developer switches, off in the app.
 */
object DevHelper {
    const val GLIDE_DEBUG_TRANSITION = false
}
