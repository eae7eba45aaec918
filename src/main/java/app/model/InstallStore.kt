/*
 * Pairs each install store with a lowercase header value string.
 */
package app.model

enum class InstallStore(val headerValue: String) {
    GOOGLE_PLAY("google_play"),
    APP_GALLERY("app_gallery")
}
