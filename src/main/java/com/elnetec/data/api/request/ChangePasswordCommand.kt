/*
 * Carries the new and old passwords under the "ChangePassword" command name.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class ChangePasswordCommand(
    val new_password: String,
    val old_password: String
): BaseCommand("ChangePassword");
