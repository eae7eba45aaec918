/*
 * Pairs an audiobook id with an email address for a purchase-intent report.
 */
package app.usecase

data class ReportPurchaseIntentParam(val audiobookId: String, val email: String)
