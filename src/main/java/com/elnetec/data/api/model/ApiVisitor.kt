/*
 * HAL resource holding a visitor's catalog, country, currency, locale and policy links; every
 * field has a default, and only the subscription terms URL may be null.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiVisitor(
    var catalog_id: String = "",
    var country: String = "",
    var currency: String = "",
    var communication_locale: String = "",
    var terms_of_service_url: String = "",
    var privacy_policy_url: String = "",
    var subscription_terms_url: String? = null,
    var catalogs: List<ApiCatalog> = listOf()
) : HalResource<ApiVisitor>
