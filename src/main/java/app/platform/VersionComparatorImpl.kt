/*
 * Compares dotted versions part by part, and SDK levels numerically.
 */
package app.platform

class VersionComparatorImpl : VersionComparator {
    override fun isVersionLowerThan(myVersion: String, newVersion: String): Boolean {
        // A blank target never counts as newer.
        if (newVersion.isBlank()) return false

        val versionArray = myVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val catalogVersionArray = newVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        var i = 0
        while (i < versionArray.size && i < catalogVersionArray.size && versionArray[i] == catalogVersionArray[i]) {
            i++
        }

        // The first differing part decides numerically, so "3.9" is lower than "3.10". A
        // non-numeric part at that position throws NumberFormatException.
        return if (i < versionArray.size && i < catalogVersionArray.size) {
            val diff: Int = versionArray[i].toInt()
                .compareTo(catalogVersionArray[i].toInt())
            Integer.signum(diff) < 0
        } else {
            val diff = versionArray.size - catalogVersionArray.size
            Integer.signum(diff) < 0
        }
    }

    override fun isSdkBelow(myVersionSdk: Int, currentVersionMinSdk: Int): Boolean {
        return myVersionSdk < currentVersionMinSdk
    }
}
