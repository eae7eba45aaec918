/*
 * Products recommended after playback, with an autoPlayNext flag that defaults to false.
 */
package com.elnetec.data.memory.entity

class RecommendedAfter(var autoPlayNext: Boolean = false,
                       var items: MutableList<Product> = mutableListOf<Product>())
