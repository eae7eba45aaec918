/*
 * Drives a sign-up screen: login first registers the account through registerInteractor, and only
 * when registration reports SUCCESS does it sign in with the same email and password through
 * loginInteractor. A successful sign-in is logged to appTracker and then, through enqueue, hides
 * the offer, shows a success toast and opens the catalog and main screens. Failures go to
 * dialogNavigator error dialogs. Separately, attachView listens to the ok-dialog relay so that
 * confirming the email-exists dialog asks the view to show its unknown-error state.
 */
package app.auth

import app.view.BrowseView
import app.model.NavigationOrigin
import app.dialogs.Navigator as ActivityNavigator
import app.dialogs.HostView as DialogNavigator
import app.dialogs.MainScreenView as FragmentNavigator
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.state.ValueRelay
import app.usecase.AccountResult
import app.usecase.AuthCredentials
import app.usecase.LoginInteractor as AuthUseCase
import app.usecase.RegisterParam
import app.usecase.RegisterResult
import app.usecase.AddResultCode as RegisterResultType
import app.usecase.GetDownloadUseCase as RegisterUseCase
import com.elnetec.data.memory.entity.User
import com.elnetec.presentation.common.base.host.enums.ContentState
import com.elnetec.presentation.common.base.host.enums.ToastMessage
import javax.inject.Inject
import login.LoginFragment
import mvp.lce.RxBasePresenter

class LoginPresenter @Inject constructor(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val cachePrefs: AppPreferences,
    private val registerInteractor: RegisterUseCase,
    private val loginInteractor: AuthUseCase,
    private val activityNavigator: ActivityNavigator,
    private val dialogNavigator: DialogNavigator,
    private val fragmentNavigator: FragmentNavigator,
    private val okDialogPositiveClicked: ValueRelay.IntegerRelay
) : RxBasePresenter<LoginView>(sp) {

    /**
     * Matches only relay values equal to the request code of the email-exists content state, so
     * attachView ignores ok clicks carrying any other code.
     */
    private object EmailExistsPredicate : (Int) -> Boolean {
        override fun invoke(it: Int) =
            it == ContentState.REGISTER_ERROR_EMAIL_ALREADY_EXIST.reqCode
    }

    /**
     * Each dialog helper calls hideOffer before showContentState, replacing the offer with the
     * error state.
     */
    private fun showEmailExistsDialog() {
        dialogNavigator.hideOffer()
        dialogNavigator.showContentState(ContentState.REGISTER_ERROR_EMAIL_ALREADY_EXIST)
    }

    private fun showUnknownErrorDialog() {
        dialogNavigator.hideOffer()
        dialogNavigator.showContentState(ContentState.UNKNOWN_ERROR)
    }

    private fun LoginView.showUnknownErrorOn() {
        showUnknownError()
    }

    /**
     * Handles errors of the sign-in that follows a successful registration; the Throwable is
     * dropped and only the generic error dialog is shown.
     */
    private fun createUnknownErrorHandler() = { _: Throwable ->
        showUnknownErrorDialog()
    }

    /**
     * Handles errors of the registration call in login; like createUnknownErrorHandler, it drops
     * the Throwable and shows the generic error dialog.
     */
    private fun createLoginErrorHandler() = { _: Throwable ->
        showUnknownErrorDialog()
    }

    /**
     * Captures the deep link and origin so they reach onLoginSuccess; any AccountResult other than
     * Success shows the generic error dialog.
     */
    private fun createAuthResultHandler(
        deeplinkToHandle: String?,
        eventSource: NavigationOrigin
    ): (AccountResult) -> Unit = {
        when (it) {
            is AccountResult.Success -> onLoginSuccess(it.user, deeplinkToHandle, eventSource)
            else -> showUnknownErrorDialog()
        }
    }

    /**
     * Captures email and password so a successful registration can sign in without asking again;
     * result types other than SUCCESS and ERROR_ALREADY_EXISTS fall through to Unit and change no
     * dialog.
     */
    private fun createRegisterResultHandler(
        email: String,
        password: String,
        deeplinkToHandle: String?,
        eventSource: NavigationOrigin
    ): (RegisterResult) -> Unit = {
        when (it.registerResultType) {
            RegisterResultType.SUCCESS -> {
                val credentials = AuthCredentials.EmailCredentials(email, password, null, null)

                // The sign-in runs as a second Single started from inside the registration success
                // handler, with the same scheduler setup.
                loginInteractor.singleOne(credentials)
                    .applySingleSchedulers()
                    .subscribeSingle(
                        onSuccess = createAuthResultHandler(deeplinkToHandle, eventSource),
                        onError = createUnknownErrorHandler()
                    )
            }
            RegisterResultType.ERROR_ALREADY_EXISTS -> showEmailExistsDialog()
            else -> Unit
        }
    }

    /**
     * Records the sign-up event with the user's trackingId before navigating; the navigation
     * itself goes through enqueue, which passes the view into the lambda.
     */
    private fun onLoginSuccess(
        user: User,
        deeplinkToHandle: String?,
        eventSource: NavigationOrigin
    ) {
        appTracker.logSignUp(user.trackingId, eventSource)

        enqueue {
            it.navigateToMain(deeplinkToHandle)
        }
    }

    /**
     * goToCatalog runs before goToMain, and the deep link is given only to goToMain.
     */
    private fun LoginView.navigateToMain(deeplinkToHandle: String?) {
        dialogNavigator.hideOffer()
        dialogNavigator.showToast(ToastMessage.SUCCESS)

        activityNavigator.goToCatalog()
        activityNavigator.goToMain(deeplinkToHandle)
    }

    /**
     * Subscribes to the relay on each attach, registering the subscription under
     * EMAIL_EXISTS_SUBSCRIPTION_ID.
     */
    override fun attachView(view: LoginView) {
        super.attachView(view)

        okDialogPositiveClicked.observe()
            .filter(EmailExistsPredicate)
            .subscribeFlowable(
                onNext = {
                    enqueue {
                        it.showUnknownError()
                    }
                },
                subId = EMAIL_EXISTS_SUBSCRIPTION_ID
            )
    }

    /**
     * Logs nothing here: it packs the arguments into LoginFragment.Args and hands them to
     * fragmentNavigator.showCategoryFilter.
     */
    fun logScreenEvent(
        eventSource: NavigationOrigin,
        login: String?,
        password: String?,
        deeplinkToHandle: String?
    ) {
        val args = LoginFragment.Args(
            eventSource = eventSource,
            login = login,
            password = password,
            deeplinkToHandle = deeplinkToHandle
        )

        fragmentNavigator.showCategoryFilter(args)
    }

    /**
     * Skips prefilling while an auto-login is pending; otherwise shows the login and password from
     * args and sets remember-me from the stored isAnonUserTosAndPpAgreement flag.
     */
    fun applyLoginArgs(view: LoginView, autoLoginIsPending: Boolean, args: RegisterFragment.Args) {
        if (autoLoginIsPending) return

        with(view) {
            showCredentials(args.login, args.password)
            setRememberMe(cachePrefs.isAnonUserTosAndPpAgreement)
        }
    }

    /**
     * Lets callers request the view's unknown-error state through the same enqueue path that
     * attachView's relay handler uses.
     */
    fun requestUnknownError() = enqueue { it.showUnknownErrorOn() }

    fun login(
        email: String,
        password: String,
        tosAgreement: Boolean,
        marketingConsent: Boolean,
        deeplinkToHandle: String?,
        eventSource: NavigationOrigin
    ) {
        // Shows the loading dialog, then registers with both consent flags; sign-in happens only
        // after registration succeeds, in createRegisterResultHandler.
        dialogNavigator.showLoadingDialog()
        val registerParam = RegisterParam(email, password, tosAgreement, marketingConsent)
        registerInteractor
            .singleOne(registerParam)
            .applySingleSchedulers()
            .subscribeSingle(
                onSuccess = createRegisterResultHandler(email, password, deeplinkToHandle, eventSource),
                onError = createLoginErrorHandler()
            )
    }

    companion object {
        /**
         * Passed as subId for the relay subscription made in attachView.
         */
        private const val EMAIL_EXISTS_SUBSCRIPTION_ID = "register_error_email_already_exist_sub_id"
    }
}
