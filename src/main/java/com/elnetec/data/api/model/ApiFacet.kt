/*
 * Pairs a facet name with its value, and both default to empty strings.
 */
package com.elnetec.data.api.model

class ApiFacet(
  var name: String = "",
  var value: String = ""
)
