/*
 * Starts sign-in from the anonymous favourites screen, tagging the navigation origin as
 * ANON_FAVOURITES_LIST. It also passes a favourites deeplink that the login screen handles after
 * sign-in.
 */
package favourites

import app.deeplink.navigation.DeeplinkCreator
import app.dialogs.Navigator
import app.model.NavigationOrigin
import app.notification.base.SchedulersProvider
import login.LoginFragment
import mvp.lce.RxBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

class FavouritesPresenter(
    private val activityNavigator: Navigator,
    private val deeplinkFactory: DeeplinkCreator,
    sp: SchedulersProvider
) : RxBasePresenter<MvpView>(sp) {

    fun openFavouritesList() {
        // After signing in the user is taken back to the favourites list
        val deeplinkToHandleAfterLogin = deeplinkFactory.createFavouritesDeeplink()
        val loginArgs = LoginFragment.Args(
            eventSource = NavigationOrigin.ANON_FAVOURITES_LIST,
            deeplinkToHandle = deeplinkToHandleAfterLogin
        )
        // Navigation is handed to the Navigator; this presenter keeps no state and has no result
        // to await.
        activityNavigator.goToLogin(loginArgs)
    }
}
