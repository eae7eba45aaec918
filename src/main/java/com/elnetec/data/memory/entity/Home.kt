/*
 * Holds a list of home sections, empty by default.
 */
package com.elnetec.data.memory.entity

data class Home(

  var sections: List<HomeSection> = mutableListOf()

)
