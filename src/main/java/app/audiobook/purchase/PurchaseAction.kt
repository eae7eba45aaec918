/*
 * Kinds of one-off section: send purchase instructions or buy in the app.
 */
package app.audiobook.purchase

enum class PurchaseAction {
    SEND_INSTRUCTIONS, IN_APP_PURCHASE
}
