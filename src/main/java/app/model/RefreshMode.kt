package app.model

enum class RefreshMode {

    /**
     * Set when the data need to be absolutely refreshed.
     */
    FORCE_REFRESH,

    /**
     * Set when the data need to be refreshed only for offline content.
     */
    FOR_OFFLINE,

    /**
     * Set when no force refresh need to be done.
     */
    NONE

}
