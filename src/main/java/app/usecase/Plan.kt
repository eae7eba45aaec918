package app.usecase

/**
 * A store subscription chosen by its Google Play subscription id.
 */
data class Plan(val googlePlaySubscriptionId: String)
