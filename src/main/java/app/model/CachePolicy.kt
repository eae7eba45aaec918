package app.model

enum class CachePolicy {
    /**
     * Set when the data should be retrieved from the cache if it's not outdated (not much time has
     * passed since last sync). Otherwise it should be retrieved from the network.
     */
    CACHE_OR_NETWORK,

    /**
     * Set when the data (or its part) should definitely be retrieved from the local cache.
     */
    FORCE_CACHE,

    /**
     * Set when the data (or its part) should definitely be retrieved from the remote API
     */
    FORCE_NETWORK
}
