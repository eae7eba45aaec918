/*
 * Builds the SaveUserTcfAgreement command; only wp_data_protection_string is nullable and
 * reassignable.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class SaveUserTcfAgreementCommand(
        val consent_string: String,
        var wp_data_protection_string: String?,
        val consent_date: String
        ) : BaseCommand("SaveUserTcfAgreement")
