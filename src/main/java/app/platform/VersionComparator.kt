/*
 * Contract for comparing dotted version strings and SDK levels.
 */
package app.platform

interface VersionComparator {
    fun isVersionLowerThan(myVersion: String, newVersion: String): Boolean
    fun isSdkBelow(myVersionSdk: Int, currentVersionMinSdk: Int): Boolean
}
