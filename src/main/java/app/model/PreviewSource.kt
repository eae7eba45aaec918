package app.model

/**
 * Indicates how was the preview of product started.
 */
enum class PreviewSource {
    COVER_MINIATURE, DEEPLINK, PLAYER, ATTACHMENTS, INFO_PLAYER
}
