package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

/**
 * Carries nothing but the "DisableMarketingConsent" name; the user is the one signed in.
 */
class DisableMarketingConsentCommand : BaseCommand("DisableMarketingConsent")
