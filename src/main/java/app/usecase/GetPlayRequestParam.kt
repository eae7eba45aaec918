/*
 * Data class pairing a media URI with an isFullLicense flag; equality is by value.
 */
package app.usecase

data class GetPlayRequestParam(
    val mediaUri: String,
    val isFullLicense: Boolean,
)
