/*
 * Cover presentation resource: a type string plus a list of ApiCoverPresentationResource entries,
 * empty by default.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiCoverPresentation(
        var type: String = "",
        val resources: ArrayList<ApiCoverPresentationResource> = ArrayList()
) : HalResource<ApiCoverPresentation>
