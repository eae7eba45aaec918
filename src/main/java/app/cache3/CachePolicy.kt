/*
 * Three cache policy constants, declared as a plain enum without fields.
 */
package app.cache3

enum class CachePolicy {
    RESPECT_CACHE_CONTROL,

    FALLBACK_TO_CACHE,

    FORCE_NETWORK
}
