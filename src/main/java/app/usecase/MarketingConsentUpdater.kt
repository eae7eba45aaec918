/*
 * Sends the user's marketing consent choice to the API, then copies it into the cached user on
 * success or shows a network error on failure.
 */
package app.usecase

import app.api.MainApiService
import app.auth2.UserSession
import app.dialogs.HostView
import io.reactivex.Completable

class MarketingConsentUpdater(
    private val mainApiService: MainApiService,
    private val userManager: UserSession,
    val dialogNavigator: HostView
) : SearchResultsSource {

    override fun completeOne(param: NewsletterAgreementParam): Completable {
        val action = if (param.marketingConsent) {
            mainApiService.enableMarketingConsent()
        } else {
            mainApiService.disableMarketingConsent()
        }

        return action
            .doOnComplete {
                // Skipped when no user is cached; the flag is changed on the existing object, then
                // assigned back to the session.
                userManager.user?.apply {
                    isMarketingConsent = param.marketingConsent
                    userManager.user = this
                }
            }
            .doOnError {
                // The error still reaches the subscriber after this dialog is shown.
                dialogNavigator.showNetworkError(it)
            }
    }
}
