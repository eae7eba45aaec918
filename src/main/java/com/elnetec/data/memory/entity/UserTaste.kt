/*
 * Holds one user's taste profile as tallies: for categories, authors and lectors it maps each key
 * to an integer count of minutes, favourites, observations and shelf entries, and for authors and
 * lectors also of direct observations. The companion object gives a table name and one string
 * constant per property, each spelled exactly as that property.
 */
package com.elnetec.data.memory.entity

/**
 * Every property has a default, so on the JVM Kotlin also emits a no-argument constructor; maps
 * start empty, so looking up an unseen key returns null, not zero.
 */
data class UserTaste(
	var userId: String = "",
	var version: Int = 0,
	var createdAtInMs: Long = 0L,
	var categoryMinutes: Map<String, Int> = emptyMap(),
	var categoryFavouriteCounts: Map<String, Int> = emptyMap(),
	var categoryObservedCounts: Map<String, Int> = emptyMap(),
	var categoryShelfCounts: Map<String, Int> = emptyMap(),
	var authorMinutes: Map<String, Int> = emptyMap(),
	var authorFavouriteCounts: Map<String, Int> = emptyMap(),
	var authorObservedCounts: Map<String, Int> = emptyMap(),
	var authorObservedDirectCounts: Map<String, Int> = emptyMap(),
	var authorShelfCounts: Map<String, Int> = emptyMap(),
	var lectorMinutes: Map<String, Int> = emptyMap(),
	var lectorFavouriteCounts: Map<String, Int> = emptyMap(),
	var lectorObservedCounts: Map<String, Int> = emptyMap(),
	var lectorObservedDirectCounts: Map<String, Int> = emptyMap(),
	var lectorShelfCounts: Map<String, Int> = emptyMap()
) {
	/**
	 * Each constant matches its property's spelling, so renaming a property without its constant
	 * breaks that match.
	 */
	companion object {
		const val TABLE_NAME = "UserTaste"
		const val USER_ID = "userId"
		const val VERSION = "version"
		const val CREATED_AT_IN_MS = "createdAtInMs"
		const val CATEGORY_MINUTES = "categoryMinutes"
		const val CATEGORY_FAVOURITE_COUNTS = "categoryFavouriteCounts"
		const val CATEGORY_OBSERVED_COUNTS = "categoryObservedCounts"
		const val CATEGORY_SHELF_COUNTS = "categoryShelfCounts"
		const val AUTHOR_MINUTES = "authorMinutes"
		const val AUTHOR_FAVOURITE_COUNTS = "authorFavouriteCounts"
		const val AUTHOR_OBSERVED_COUNTS = "authorObservedCounts"
		const val AUTHOR_OBSERVED_DIRECT_COUNTS = "authorObservedDirectCounts"
		const val AUTHOR_SHELF_COUNTS = "authorShelfCounts"
		const val LECTOR_MINUTES = "lectorMinutes"
		const val LECTOR_FAVOURITE_COUNTS = "lectorFavouriteCounts"
		const val LECTOR_OBSERVED_COUNTS = "lectorObservedCounts"
		const val LECTOR_OBSERVED_DIRECT_COUNTS = "lectorObservedDirectCounts"
		const val LECTOR_SHELF_COUNTS = "lectorShelfCounts"
	}
}
