package instagram.share

/**
 * Allows sharing content to user's Instagram Story.
 */
interface InstaStorySharer {

    /**
     * Checks if the Instagram app is available.
     */
    fun isSupported(): Boolean

    /**
     * Shares content to user's Instagram Story.
     *
     * @param metadata metadata about sharing content as [ShareInstaStoryMetadata]
     */
    fun shareStory(metadata: ShareInstaStoryMetadata)
}
