/*
 * Reports whether a package is installed by asking PackageManager, and treats
 * NameNotFoundException as not installed.
 */
package app.platform

import android.content.pm.PackageManager

class PackageManagerChecker(
    private val packageManager: PackageManager
) : PackageChecker {
    override fun isPackageInstalled(packageName: String): Boolean {
        return try {
            // Flags 0 request no extra details; only whether the lookup succeeds matters.
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
