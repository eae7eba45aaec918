/*
 * Callbacks for a tapped segment index, for a range as start x and width while it changes and once
 * it is selected, and for clearing.
 */
package app.progress2

interface ProgressListener {
    fun onSegmentTapped(index: Int)
    fun onRangeUpdated(minX: Int, width: Int)
    fun onRangeSelected(minX: Int, width: Int)
    fun onCleared()
}
