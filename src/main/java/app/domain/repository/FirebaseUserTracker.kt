/*
 * Mirrors the current user and two preference values into analytics and Firebase properties. Each
 * user emission pushes the user fields, and an absent user sends nulls. It then rebuilds the two
 * preference subscriptions, disposing the old ones first.
 */
package app.domain.repository

import app.auth2.UserSession
import app.ext.subscribeObservableLogged
import app.optional.getOrNull
import app.player.AppPreferences
import app.view.BrowseView
import com.elnetec.domain.feature.firebase.FirebaseSettings
import io.reactivex.disposables.Disposable

class FirebaseUserTracker(
    private val appTracker: BrowseView,
    private val firebaseWrapper: FirebaseSettings,
    private val cachePrefs: AppPreferences,
    private val userManager: UserSession
) : ModuleFeature {

    /**
     * Replaced on every user emission after its old value is disposed, so at most one listener per
     * preference is active.
     */
    private var userSubscription: Disposable? = null
    /**
     * Sends only the size of the offline set, not its entries.
     */
    private var offlineCountSubscription: Disposable? = null

    override fun start() {
        updateTrackingProperties()
    }

    private fun updateTrackingProperties() {
        userManager.observeUser()
                .subscribeObservableLogged(onNext = { userO ->
                    val user = userO.getOrNull()
                    firebaseWrapper.setUserId2(user?.trackingId)
                    appTracker.setUserTrackingId(user?.trackingId)
                    appTracker.setAppCountryProperty(user?.countryIso)
                    appTracker.setAccountTypeProperty(user?.isAnonymous)
                    appTracker.setUserCatalogId(user?.catalogId)
                    appTracker.setUserHasClubProperty(user?.isClubActive)

                    userSubscription?.dispose()
                    userSubscription = cachePrefs.observeLanriNixFeatureEnabled
                            .subscribeObservableLogged(onNext = { appTracker.setLanriNixProperty(it) })

                    offlineCountSubscription?.dispose()
                    offlineCountSubscription = cachePrefs.observeAvailableOfflineSet
                            .map { it.size }
                            .subscribeObservableLogged(onNext = { appTracker.setOfflineCountProperty(it) })
                })
    }
}
