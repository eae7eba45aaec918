/*
 * Pairs a field name with a type string; both default to empty.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiPurchaseBoxArgumenter(
        var field: String = "",
        var type: String = ""
) : HalResource<ApiPurchaseBoxArgumenter>
