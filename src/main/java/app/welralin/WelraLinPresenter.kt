/*
 * Turns the dialog's actions into calls on injected collaborators. closeAndTrack asks the dialog
 * navigator to show the login prompt. openContactSupport goes to login with origin OTHER.
 * sendSupportEmail runs the interactor's completeOne with a null parameter, and the resulting
 * Completable is held as a disposable.
 */
package app.welralin

import app.dialogs.HostView
import app.dialogs.Navigator
import app.model.NavigationOrigin
import app.notification.base.SchedulersProvider
import app.usecase.ActivationMethodsSource as ContactSupport
import app.usecase.ContactSupportParam
import app.view.BrowseView
import javax.inject.Inject
import login.LoginFragment
import mvp.lce.RxBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

class WelraLinPresenter @Inject constructor(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val dialogNavigator: HostView,
    private val contactSupportInteractor: ContactSupport,
    private val activityNavigator: Navigator
) : RxBasePresenter<MvpView>(sp) {
    fun closeAndTrack() {

        dialogNavigator.showLoginPrompt()
    }

    fun openContactSupport() {
        activityNavigator.goToLogin(LoginFragment.Args(NavigationOrigin.OTHER))
    }

    fun sendSupportEmail() {
        contactSupportInteractor.completeOne(ContactSupportParam(null)).applyCompletableAsDisposable()
    }
}
