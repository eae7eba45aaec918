package instagram.share

/**
 * Model containing required metadata to sharing content.
 *
 * @param attributeLink link attributed to the shared content.
 * @param imageFilePath path pointing to the shared image.
 * @param topColorHex background color at the top of the screen as hexadecimal.
 * @param bottomColorHex background color at the bottom of the screen as hexadecimal.
 */
data class ShareInstaStoryMetadata(
    val attributeLink: String,
    val imageFilePath: String,
    val topColorHex: String,
    val bottomColorHex: String
)
