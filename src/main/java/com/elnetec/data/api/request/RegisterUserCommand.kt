/*
 * Carries an email, a password and two consent flags under the "RegisterUser" command name.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RegisterUserCommand(
    val email: String,
    val password: String,
    val terms_of_service: Boolean,
    val marketing_consent: Boolean
): BaseCommand("RegisterUser")
