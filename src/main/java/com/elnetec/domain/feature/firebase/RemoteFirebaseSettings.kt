/*
 * Reads feature flags from Firebase Remote Config and forwards crash data to Crashlytics. Remote
 * config is created lazily on first use, with a minimum fetch interval and bundled XML defaults. A
 * fetch only runs for flavors that enable remote config, and new values are activated only after a
 * successful fetch. fetchFirebaseToken fills in the stored token from Firebase Installations only
 * while the placeholder is still saved.
 */
package com.elnetec.domain.feature.firebase

import com.elnetec.AppFlavor
import com.elnetec.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.platform.FeatureFlags
import timber.log.Timber
import app.player.PlayerState

class RemoteFirebaseSettings(
    private val appFlavor: AppFlavor,
    private val appPrefs: PlayerState,
    private val firebaseInstallations: dagger.Lazy<FirebaseInstallations>,
    private val firebaseCrashlytics: dagger.Lazy<FirebaseCrashlytics>
) : FirebaseSettings {

    // on debug fetch every second
    private val fetchIntervalSeconds =
        if (FeatureFlags.isDebug) 1L else 216000L

    /**
     * The instance is configured on first access, whether by a flag read or by
     * updateRemoteConfigIfNeeded. Until fetched values are activated, getBoolean answers from the
     * XML defaults.
     */
    private val remoteConfigLazy = lazy {
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(fetchIntervalSeconds)
            .build()
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(settings)
            setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        }
    }

    private val remoteConfig by remoteConfigLazy

    override fun log2(log: String) {
        firebaseCrashlytics.get().log(log)
    }

    override fun isPlayLoginDisabled(): Boolean = remoteConfig.getBoolean("disable_play_login")

    override fun isHttpTrafficLogged(): Boolean = remoteConfig.getBoolean("log_http_traffic")

    override fun updateRemoteConfigIfNeeded() {
        if (Timber.treeCount > 0) {
            Timber.i("updateRemoteConfigIfNeeded")
        }

        // A failed fetch is ignored, and the previously active values stay in use. A fetch made
        // within the interval may be served from cache.
        if (appFlavor.isRemoteConfigEnabled()) {
            remoteConfig.fetch(fetchIntervalSeconds).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    if (Timber.treeCount > 0) {
                        Timber.i("Remote config updated succesfully, activating new values")
                    }

                    remoteConfig.activate()
                }
            }
        }
    }

    override fun recordException2(throwable: Throwable) {
        firebaseCrashlytics.get().recordException(throwable)
    }

    override fun isPlaybackMode(): Boolean = remoteConfig.getBoolean("is_mode_playback")

    /**
     * Stores the installation token when no Firebase token has been saved yet.
     */
    override fun fetchFirebaseToken() {
        // getToken(false) does not force a refresh. On failure nothing is stored, and the
        // placeholder stays until a later call succeeds.
        if (appPrefs.getFirebaseToken() == "firebase_token_uninitialized") {
            firebaseInstallations.get().getToken(false).addOnSuccessListener { result ->
                appPrefs.setFirebaseToken(result.token)
            }
        }
    }

    override fun isMultiSessionDisabled(): Boolean =
        remoteConfig.getBoolean("is_disable_multi_session")

    override fun isUserLogSendingEnabled(): Boolean = remoteConfig.getBoolean("send_user_logs")

    override fun isAppReviewFlowDisabled(): Boolean =
        remoteConfig.getBoolean("is_disable_app_review_flow")

    override fun setUserId2(userId: String?) {
        // A null user id is sent to Crashlytics as an empty string.
        firebaseCrashlytics.get().setUserId(userId.orEmpty())
    }
}
