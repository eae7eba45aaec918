/*
 * Command payload named ChangeEmail, carrying a single email field.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class ChangeEmailCommand(
        val email: String
) : BaseCommand("ChangeEmail")
