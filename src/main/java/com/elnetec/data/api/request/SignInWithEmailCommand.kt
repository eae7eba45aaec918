/*
 * Holds an email sign-in request under the command name SignInWithEmail; recaptcha_token may be
 * null.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class SignInWithEmailCommand(
    val device_id: String,
    val email: String,
    val password: String,
    val catalog_id: String,
    val recaptcha_token: String?
) : BaseCommand("SignInWithEmail")
