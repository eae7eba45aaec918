/*
 * Holds recently played products in a mutable list that starts empty.
 */
package com.elnetec.data.memory.entity

class RecentlyPlayed(var items: MutableList<Product> = mutableListOf<Product>())
