/*
 * Contract for asking whether a package with a given name is installed.
 */
package app.platform

interface PackageChecker {
    fun isPackageInstalled(packageName: String): Boolean
}
