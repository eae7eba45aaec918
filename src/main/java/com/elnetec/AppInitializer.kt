package com.elnetec

/**
 * Initializes app components.
 */
interface AppInitializer {
    /**
     * Initializes app components.
     */
    fun initialize(app: App)
}
