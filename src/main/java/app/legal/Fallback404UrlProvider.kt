/*
 * Supplies one URL that link providers use when a user value is missing.
 */
package app.legal

interface Fallback404UrlProvider {
    val url: String
}
