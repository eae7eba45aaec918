/*
 * Attaches a fixed tracking label string to the player and product card contexts.
 */
package app.model

enum class TrackingContext(val trackingContextLabel: String) {
    PLAYER("context_player"),
    PRODUCT_CARD("context_catalog")

}
