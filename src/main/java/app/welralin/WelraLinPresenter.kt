package app.welralin

import app.dialogs.HostView
import app.dialogs.Navigator
import app.model.NavigationOrigin
import app.notification.base.SchedulersProvider
import app.usecase.ContactSupport
import app.usecase.ContactSupportParam
import app.view.BrowseView
import javax.inject.Inject
import login.LoginFragment.LoginArgs
import mvp.lce.RxBasePresenter

class WelraLinPresenter @Inject constructor(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val dialogNavigator: HostView,
    private val contactSupportInteractor: ContactSupport,
    private val activityNavigator: Navigator
) : RxBasePresenter<Any>(sp) {
    /**
     * Records the close before showing the login prompt.
     */
    fun closeAndTrack() {
        appTracker.trackClose()
        dialogNavigator.showLoginPrompt()
    }

    fun openContactSupport() {
        activityNavigator.openLogin(LoginArgs(NavigationOrigin.OTHER))
    }

    fun sendSupportEmail() {
        // Passes a null parameter to the contact-support use case.
        execute(contactSupportInteractor.contactSupport(ContactSupportParam(null)))
    }
}
