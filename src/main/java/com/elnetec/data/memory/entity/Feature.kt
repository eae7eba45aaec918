/*
 * Pairs a label with a variant string, both empty by default.
 */
package com.elnetec.data.memory.entity

data class Feature (

  var label: String = "",

  var variant: String = ""

)
