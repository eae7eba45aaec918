/*
 * Pairs a showcase type with the product id it concerns.
 */
package com.elnetec.data.memory.entity

import unnamed.ShowcaseType

data class ShowcaseReqsMetData(val showcaseType: ShowcaseType, val productId: String)
