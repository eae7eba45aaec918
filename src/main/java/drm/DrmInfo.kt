/*
 * Snapshot of Widevine properties, null where a read failed; isL1 is fixed at construction and
 * false for null.
 */
package drm

data class DrmInfo(
    val isWidevineSupported: Boolean,
    val vendor: String?,
    val algorithms: String?,
    val description: String?,
    val version: String?,
    val securityLevel: String?,
    val deviceUniqueId: String?
) {

    val isL1 = securityLevel == "L1"

}
