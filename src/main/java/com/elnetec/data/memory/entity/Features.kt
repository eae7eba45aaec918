/*
 * Wraps a list of Feature values; the list has no default.
 */
package com.elnetec.data.memory.entity

data class Features (

  var features: List<Feature>
)
