/*
 * Groups favourite records with their products; isFaved scans items for a matching id.
 */
package com.elnetec.data.memory.entity

class Favourites(

  var items: List<Favourite> = mutableListOf(),

  var products: List<Product> = mutableListOf()
) {

  fun isFaved(productId: String) = items.map { it.productId }.contains(productId)
}
