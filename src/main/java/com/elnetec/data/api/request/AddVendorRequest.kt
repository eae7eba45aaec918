/*
 * Carries a vendor id and the login and password for adding that vendor.
 */
package com.elnetec.data.api.request

class AddVendorRequest(
    val vendorId: String,
    val login: String,
    val password: String
)
