package drm

/**
 * Handles a DRM related error (licence download, validation, playback).
 */
interface DrmSessionManagerFactory {
    fun handleError(e: Exception)
}
