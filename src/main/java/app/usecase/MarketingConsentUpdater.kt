package app.usecase

import app.api.MainApiService
import app.auth2.UserSession
import app.dialogs.HostView
import yd.b_2

class MarketingConsentUpdater(
    private val mainApiService: MainApiService,
    private val userManager: UserSession,
    val dialogNavigator: HostView
) : SearchResultsSource {

    override fun update(param: NewsletterAgreementParam): b_2 {
        // The same flag picks the endpoint and becomes the stored consent value.
        val action = if (param.enabled) {
            mainApiService.subscribeNewsletter()
        } else {
            mainApiService.unsubscribeNewsletter()
        }

        return action
            .o {
                // Without a signed-in user, the server call still happens but nothing changes
                // locally.
                userManager.user?.apply {
                    marketingConsent = param.enabled
                    // Assigning the mutated object back sends it through the UserSession setter.
                    userManager.user = this
                }
            }
            .p {
                dialogNavigator.showNetworkError(it)
            }
    }
}
