/*
 * Sealed branch of ResolveType whose variants each expose a DASH manifest URL.
 */
package app.media

sealed class DashResolveType : ResolveType() {
    abstract val manifestUrl: String
}
