/*
 * Holds the fields of a Google sign-in request, passing the command name SignInWithGoogle to
 * BaseCommand.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class SignInOrUpWithGoogleCommand(
    val device_id: String,
    val id_token: String,
    val catalog_id: String,
    val marketing_consent: Boolean?,
    val terms_of_service: Boolean
) : BaseCommand("SignInWithGoogle")
