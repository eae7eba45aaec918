/*
 * Declares the app's Firebase-backed services: remote config refresh and boolean flags, push token
 * fetching, and crash reporting with user id, exceptions and log lines.
 */
package com.elnetec.domain.feature.firebase

interface FirebaseSettings {
    fun updateRemoteConfigIfNeeded()

    fun fetchFirebaseToken()

    fun isMultiSessionDisabled(): Boolean

    fun isUserLogSendingEnabled(): Boolean

    fun isPlayLoginDisabled(): Boolean

    fun isAppReviewFlowDisabled(): Boolean

    fun setUserId2(userId: String?)

    fun recordException2(throwable: Throwable)

    fun isPlaybackMode(): Boolean

    fun isHttpTrafficLogged(): Boolean

    fun log2(log: String)
}
