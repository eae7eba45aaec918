/*
 * Holds the listed storage volumes and the position of the saved one, or -1 when no volume
 * matches.
 */
package app.listing

import storage.StorageDir

class StorageState(val storageDirs: List<StorageDir>, val selectedIndex: Int)
