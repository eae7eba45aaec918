/*
 * Shows at most one of two prompts per call: an in-app review flow or the LanriNix dialog.
 * completeOne runs the review path first and falls back to the LanriNix path only when the review
 * path emits false. The LanriNix path also requires userManager.isRefreshing and the feature use
 * case to be true. Each path checks eligibility inside fromCallable, waits two seconds, then
 * performs its side effect in doOnSuccess.
 */
package app.usecase

import app.auth2.UserSession
import cache3.RegistrationBannerRules
import app.dialogs.DialogNavigator
import app.dialogs.Navigator
import app.download.DownloadConnectionSource
import app.ext.emptyCompletable
import app.ext.toSingleJust
import app.player.AppPreferences
import app.platform.FeatureFlags
import app.view.BrowseView
import com.elnetec.domain.feature.firebase.FirebaseSettings
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.Single

class AppReviewAndBannerPrompt(
    private val cachePrefs: AppPreferences,
    private val firebaseWrapper: FirebaseSettings,
    private val activityNavigator: Navigator,
    private val appTracker: BrowseView,
    private val userManager: UserSession,
    private val featureConditionsChecker: RegistrationBannerRules,
    private val downloadEnvironmentManager: DownloadConnectionSource,
    private val getIsLanriNixFeatureEnabledInteractor: BooleanUseCase,
    private val dialogNavigator: DialogNavigator
) : ReviewCache {

    /**
     * Errors from any step end the chain, so the LanriNix fallback is skipped.
     */
    override fun completeOne(param: AccessResult): Completable =
        offerAppReview().flatMapCompletable { offered ->
            if (offered) {
                // Once a review flow has started, the LanriNix dialog is suppressed for this call.
                emptyCompletable()
            } else {
                offerLanriNix(param).ignoreElement()
            }
        }

    private fun observeLanriNixEnabled(): Single<Boolean> =
        getIsLanriNixFeatureEnabledInteractor.getResult()

    /**
     * When offline, this returns false right away without the two-second delay, unless
     * FORCE_OFFER_RATING is set.
     */
    private fun offerAppReview(): Single<Boolean> =
        fetchForceOfferRating().flatMap { canOffer ->
            if (!canOffer) false.toSingleJust()
            else offerAppReviewFlow()
        }

    /**
     * Eligibility is computed at subscription, before the delay. The delay uses RxJava's default
     * computation scheduler, so startAppReviewFlow is called on that thread.
     */
    private fun offerAppReviewFlow(): Single<Boolean> =
        Single.fromCallable { isAppReviewEligible() }
            .delay(2, TimeUnit.SECONDS)
            .doOnSuccess { userHaveOfferedRating ->
                if (userHaveOfferedRating) {
                    activityNavigator.startAppReviewFlow()
                }
            }

    /**
     * Example: allowed true, due true and flowDisabled false gives true. If any one of those
     * fails, the result is false unless FORCE_OFFER_RATING overrides all three.
     */
    private fun isAppReviewEligible(): Boolean {
        val appReviewAllowed = featureConditionsChecker.isAppReviewAllowed()
        val appReviewFlowDisabled = firebaseWrapper.isAppReviewFlowDisabled()
        val appReviewDue = featureConditionsChecker.isAppReviewDue()
        val conditionsMatched = appReviewAllowed && appReviewDue && !appReviewFlowDisabled
        return conditionsMatched || FeatureFlags.FORCE_OFFER_RATING
    }

    /**
     * The feature use case is only subscribed when isRefreshing is true.
     */
    private fun offerLanriNix(param: AccessResult): Single<Boolean> =
        fetchAnonymousUserLogged().flatMap { logged ->
            if (!logged) {
                false.toSingleJust()
            } else {
                observeLanriNixEnabled().flatMap { enabled ->
                    if (!enabled) {
                        false.toSingleJust()
                    } else {
                        offerLanriNixFlow(param)
                    }
                }
            }
        }

    private fun offerLanriNixFlow(param: AccessResult): Single<Boolean> =
        Single.fromCallable { isLanriNixEligible(param) }
            .delay(2, TimeUnit.SECONDS)
            .doOnSuccess { showedDialog ->
                if (showedDialog) {
                    // The timestamp and count are written before showLanriNix is called, so the
                    // display is recorded even if showing the dialog fails.
                    cachePrefs.lanriNixDisplayedInMs = System.currentTimeMillis()
                    cachePrefs.lanriNixDisplayCount = cachePrefs.lanriNixDisplayCount + 1
                    appTracker.logAccountBannerShow()
                    dialogNavigator.showLanriNix()
                }
            }

    private fun isLanriNixEligible(param: AccessResult): Boolean {
        val bannerAllowed = featureConditionsChecker.isLanriNixAllowed()
        // Because of short-circuiting, only the type-specific checker method that matches param is
        // called. Any AccessResult other than Unknown or Granted yields false.
        val allowedForUnknown = param is AccessResult.Unknown &&
                featureConditionsChecker.isLanriNixAllowedForUnknown()
        val allowedForGranted = param is AccessResult.Granted &&
                featureConditionsChecker.isLanriNixAllowedForGranted()
        val bannerDue = featureConditionsChecker.isLanriNixDue()
        // Example: Granted, with allowed, allowedForGranted and due all true, gives true. With
        // Unknown, the result depends on isLanriNixAllowedForUnknown instead.
        val conditionsMatched = bannerAllowed && (allowedForUnknown || allowedForGranted) && bannerDue
        return conditionsMatched
    }

    private fun fetchForceOfferRating(): Single<Boolean> = Single.fromCallable {
        downloadEnvironmentManager.isConnected() || FeatureFlags.FORCE_OFFER_RATING
    }

    private fun fetchAnonymousUserLogged(): Single<Boolean> = Single.fromCallable {
        userManager.isRefreshing
    }
}
