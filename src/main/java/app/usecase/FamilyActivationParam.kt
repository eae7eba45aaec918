package app.usecase

/**
 * The kids code or the e-mail of the family member to add.
 */
data class FamilyActivationParam(val codeOrEmail: String)
