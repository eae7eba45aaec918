package app.usecase

/**
 * Carries only the target flag, so equality depends on that field alone.
 */
data class ToggleNewsletterAgreementParam(
    val enable: Boolean,
)
