/*
 * Command payload named AddEmail, carrying a single email field.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class AddEmailCommand(
        val email: String
) : BaseCommand("AddEmail")
