/*
 * Routes the shelf's empty-state action to the login screen.
 */
package shelf2

import app.deeplink.navigation.DeeplinkCreator
import app.dialogs.Navigator
import app.model.NavigationOrigin
import app.notification.base.SchedulersProvider
import login.LoginFragment
import mvp.lce.RxBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

internal class ShelfPresenter(
    private val activityNavigator: Navigator,
    private val deeplinkFactory: DeeplinkCreator,
    sp: SchedulersProvider
) : RxBasePresenter<MvpView>(sp) {

    fun openShelfScreen() {
        // Tags the login with the ANON_SHELF origin and gives it a shelf deep link that is created
        // fresh on each call.
        val loginArgs = LoginFragment.Args(
            eventSource = NavigationOrigin.ANON_SHELF,
            deeplinkToHandle = deeplinkFactory.createShelfDeeplink()
        )
        activityNavigator.goToLogin(loginArgs)
    }
}
