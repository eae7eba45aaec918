/*
 * Decides what happens when a user asks to rate a product. It first asks isFullLicenseInteractor
 * whether the product is purchasable. It then sends unauthenticated users to login, shows a
 * buy-to-rate state when the check returned false, and otherwise opens the rating deeplink.
 */
package app.usecase

import app.deeplink.navigation.DeeplinkCreator
import app.deeplink.navigation.DeeplinkNavigator
import app.dialogs.DialogNavigator
import app.dialogs.Navigator
import app.model.NavigationOrigin
import app.auth2.UserSession
import com.elnetec.presentation.common.base.host.enums.ContentState
import login.LoginFragment
import io.reactivex.Completable

class DeeplinkRatingHandler(
    private val userManager: UserSession,
    private val deeplinkFactory: DeeplinkCreator,
    private val isFullLicenseInteractor: IsFeatureEnabledQuery,
    private val deeplinkNavigator: DeeplinkNavigator,
    private val activityNavigator: Navigator,
    private val dialogNavigator: DialogNavigator
) : PlaybackRequestHandler {

    /**
     * True whenever the user session is authenticated; no license is checked here.
     */
    private val isFullLicense
        get() = userManager.isAuthenticated

    override fun completeOne(param: ProductRequest): Completable = isFullLicenseInteractor
        .checkProductPurchasable(param.productId)
        .doOnSuccess { isProductPurchased ->
            when {
                // Checked first, so an anonymous user goes to login whatever the purchase check
                // returned. The rate deeplink is passed as the deeplink to handle.
                !isFullLicense -> {
                    val returnUrl = deeplinkFactory.createRateDeeplink(
                        productId = param.productId
                    )
                    activityNavigator.goToLogin(
                        LoginFragment.Args(
                            eventSource = NavigationOrigin.ANON_ACTION_REVIEW,
                            deeplinkToHandle = returnUrl
                        )
                    )
                }

                // Reached only by authenticated users.
                !isProductPurchased -> {
                    dialogNavigator
                        .showContentState(
                            contentState = ContentState.BUY_TO_RATE
                        )
                }

                else -> {
                    deeplinkNavigator.goTo(
                        link = deeplinkFactory.createRateDeeplink(
                            productId = param.productId
                        )
                    )
                }
            }
        }.ignoreElement()
}
