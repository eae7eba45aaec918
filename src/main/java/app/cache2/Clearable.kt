/*
 * Contract for components whose stored contents can be wiped, possibly failing with IOException.
 */
package app.cache2

import java.io.IOException

interface Clearable {

    @Throws(IOException::class)
    fun clear()
}
