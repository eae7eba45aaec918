/*
 * A DASH result that holds only a manifest URL, with no license data.
 */
package app.media

class DashManifestType(override val manifestUrl: String) : DashResolveType()
