/*
 * Defines a user's plan record as a DBFlow model; every field has a default, and the companion
 * holds string constants for its table and column names.
 */
package com.elnetec.data.memory.entity

import com.raizlabs.android.dbflow.structure.BaseModel
import java.util.Date

data class UserPlanDetails(
    var servicePackageId: String = "",
    var planName: String? = null,
    var isPromoAccess: Boolean = false,
    var updatedAt: Date = Date()
) : BaseModel() {

    /**
     * Each column constant repeats its property's name exactly, so renaming a property means
     * changing the matching constant too.
     */
    companion object {
        const val TABLE_NAME = "UserPlanDetails"
        const val SERVICE_PACKAGE_ID = "servicePackageId"
        const val PLAN_NAME = "planName"
        const val IS_PROMO_ACCESS = "isPromoAccess"
        const val UPDATED_AT = "updatedAt"
    }
}
