/*
 * Plain two-constant enum with no fields or methods.
 */
package app.cache3

enum class ResponseSource {
    APPLICATION,
    NETWORK
}
