/*
 * Holds an email sign-up request under the command name SignUpWithEmail; the recaptcha token and
 * both consent flags are nullable.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class SignUpWithEmailCommand(
    val device_id: String,
    val email: String,
    val password: String,
    val catalog_id: String,
    val recaptcha_token: String?,
    val terms_of_service: Boolean?,
    val marketing_consent: Boolean?
) : BaseCommand("SignUpWithEmail")
