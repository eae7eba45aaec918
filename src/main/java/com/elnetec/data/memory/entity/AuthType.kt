/*
 * Models the kind of sign-in and fixes, for each kind, which marketing-consent prompt applies;
 * Anonymous and Code get none.
 */
package com.elnetec.data.memory.entity

sealed class AuthType(val getMarketingConsentType: GetMarketingConsentType?) {

    object Anonymous : AuthType(null)
    /**
     * Credentials(true) yields FULL_SCREEN_ALWAYS and Credentials(false) yields DIALOG_ONCE;
     * Google follows the same rule.
     */
    data class Credentials(val isRegistration: Boolean) :
        AuthType(if (isRegistration) GetMarketingConsentType.FULL_SCREEN_ALWAYS else GetMarketingConsentType.DIALOG_ONCE)

    data class Google(val isRegistration: Boolean) :
        AuthType(if (isRegistration) GetMarketingConsentType.FULL_SCREEN_ALWAYS else GetMarketingConsentType.DIALOG_ONCE)

    object Code : AuthType(null)
}
