/*
 * Reports whether the primary or kids app is installed by checking each release package and its
 * debug variant through PackageChecker.
 */
package diagnostics

import app.platform.PackageChecker

/**
 * Checks packages installations leveraging PackageChecker
 */
class PackageBasedAppVariants(private val packageDetector: PackageChecker): AppVariantChecker {
    override fun isPrimaryAppInstalled(): Boolean {
        val primaryAppPkg = "com.elnetec"
        val primaryAppDebugPkg = "com.elnetec.debug"
        return packageDetector.isPackageInstalled(primaryAppPkg) || packageDetector.isPackageInstalled(primaryAppDebugPkg)
    }

    override fun isKidsAppInstalled(): Boolean {
        val kidsAppPkg = "com.elnetec.kids"
        val kidsAppDebugPkg = "com.elnetec.kids.debug"
        // Non-short-circuit or queries both packages every time, unlike the || in
        // isPrimaryAppInstalled.
        return packageDetector.isPackageInstalled(kidsAppPkg) or packageDetector.isPackageInstalled(kidsAppDebugPkg)
    }
}
