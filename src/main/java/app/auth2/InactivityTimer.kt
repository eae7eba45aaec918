/*
 * Declares how callers report user activity and read or observe the active flag.
 */
package app.auth2

import io.reactivex.Observable

interface InactivityTimer {

    val isActive: Boolean

    fun onUserActivity()

    fun observeActive(): Observable<Boolean>
}
