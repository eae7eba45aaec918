/*
 * Pairs a catalog id with its catalogs, which default to empty.
 */
package com.elnetec.data.memory.entity

data class Visitor(var catalogId:String,var catalogs: List<Catalog> = emptyList())
