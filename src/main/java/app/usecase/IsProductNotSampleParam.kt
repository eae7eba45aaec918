package app.usecase

/**
 * The product whose licence is checked for being more than a sample.
 */
data class IsProductNotSampleParam(val productId: String)
