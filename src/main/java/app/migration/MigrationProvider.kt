/*
 * Source of migrations; MigrationList returns them sorted by toVersion.
 */
package app.migration

interface MigrationProvider {
    val migrations: List<Migration>
}
