/*
 * Holds one email address under the "RequestPasswordReset" command name.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RequestPasswordResetCommand(
    val email: String
): BaseCommand("RequestPasswordReset")
