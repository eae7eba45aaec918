package diagnostics

/**
 * Tells if specific apps are installed
 */
interface AppVariantChecker {
    /**
     * PackageBasedAppVariants answers these by package lookup, counting release and debug builds.
     */
    fun isPrimaryAppInstalled(): Boolean
    fun isKidsAppInstalled(): Boolean
}
