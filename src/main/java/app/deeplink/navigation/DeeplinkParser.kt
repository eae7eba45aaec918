package app.deeplink.navigation

/**
 * Returns null for a wrong host, an unknown method or a missing required argument.
 */
interface DeeplinkParser {

    /**
     * @param link Link we try to parse
     *
     * @return [Deeplink] if link is parsed successfully. Null otherwise.
     */
    fun parse(link: String): Deeplink?
}
