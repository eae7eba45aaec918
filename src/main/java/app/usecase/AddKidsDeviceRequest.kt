package app.usecase

/**
 * The name of the kids device to create.
 */
data class AddKidsDeviceRequest(val name: String)
