/*
 * Clears every stored key with commit, which writes synchronously on the calling thread.
 */
package app.ext

import android.content.SharedPreferences

fun SharedPreferences.clearPreferences() {
    edit().clear().commit()
}
