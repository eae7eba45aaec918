package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

/**
 * Carries nothing but the "EnableMarketingConsent" name; the user is the one signed in.
 */
class EnableMarketingConsentCommand : BaseCommand("EnableMarketingConsent")
