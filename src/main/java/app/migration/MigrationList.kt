/*
 * Supplies the migrations sorted ascending by toVersion. The list is built once, on first access,
 * and holds only the version 23 migration.
 */
package app.migration

import java.util.Comparator

class MigrationList(private val to23Upgrade: Migration23) : MigrationProvider {

    override val migrations: List<Migration> by lazy {
        arrayOf<Migration>(
            to23Upgrade
        ).sortedWith(VersionComparator())
    }

    private class VersionComparator : Comparator<Migration> {
        override fun compare(lhs: Migration, rhs: Migration): Int {
            return compareValues(lhs.toVersion, rhs.toVersion)
        }
    }
}
