package app.model

enum class DrmSecurityLevel {
    /**
     * Any available security level is allowed.
     */
    ANY_SUPPORTED,

    /**
     * Forces DRM L3 security level to be used.
     */
    FORCE_L3;

    /**
     * Translates [DrmSecurityLevel] into the boolean that indicates if the Media DRM needs to
     * be forced to L3.
     */
    fun securityLevelToIsDrmForced(): Boolean {
        // This when is exhaustive, so a new level fails compilation until it is mapped here.
        return when (this) {
            FORCE_L3 -> true
            ANY_SUPPORTED -> false
        }
    }
}
