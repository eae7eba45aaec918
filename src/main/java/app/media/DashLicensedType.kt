/*
 * A DASH result that also carries a key id and an offline license key set id.
 */
package app.media

class DashLicensedType(
        override val manifestUrl: String,
        val keyId: String,
        val offlineLicenseKeySetId: ByteArray
) : DashResolveType()
