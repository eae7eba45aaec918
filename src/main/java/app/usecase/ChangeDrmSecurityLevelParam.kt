/*
 * Value holder carrying the DrmSecurityLevel to change to, compared by value.
 */
package app.usecase

import app.model.DrmSecurityLevel

data class ChangeDrmSecurityLevelParam(val securityLevel: DrmSecurityLevel)
