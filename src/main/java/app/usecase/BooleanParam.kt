package app.usecase

/**
 * Names one feature switch by the label the API lists it under.
 */
data class BooleanParam(val label: String)
