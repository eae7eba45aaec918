/*
 * Supplies DRM device info, or null when it cannot be read.
 */
package drm

interface DrmInfoProvider {

    fun provideInfo(): DrmInfo?

}
