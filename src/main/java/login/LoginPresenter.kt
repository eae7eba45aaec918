/*
 * Drives the login screen by building credentials from the app flavor and form input, running them
 * through the login interactor on the presenter's schedulers, and routing each result to
 * navigation, a toast or an error dialog. attachView sets up the guest options and subscribes to
 * the OK-dialog relay, so confirming the delete-files dialog logs in anonymously using the view's
 * stored login args. setupView fills the view from LoginFragment.Args. When code login is forced,
 * setupView either logs in with a pending code or calls showPermissions, at most once per
 * presenter. A loading dialog is shown before each login, and a successful login clears the
 * pending code.
 */
package login

import app.auth.RegisterFragment
import app.deeplink.navigation.DeeplinkParser
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.dialogs.Navigator
import app.model.NavigationOrigin
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.state.OptionalStateSource
import app.state.ValueRelay
import app.usecase.AccountResult
import app.usecase.LoginInteractor as AudiobookSyncUseCase
import app.usecase.AuthCredentials as LoginParam
import app.auth2.UserSession
import app.view.BrowseView
import com.elnetec.AppFlavor
import com.elnetec.data.memory.entity.AvailableCatalogs
import com.elnetec.data.memory.entity.Catalog
import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination
import com.elnetec.presentation.common.base.host.enums.ContentState
import com.elnetec.presentation.common.base.host.enums.ToastMessage
import diagnostics.AppVariantChecker
import mvp.lce.RxBasePresenter

class LoginPresenter constructor(
    private val schedulersProvider: SchedulersProvider,
    private val appFlavor: AppFlavor,
    private val activityNavigator: Navigator,
    private val userManager: UserSession,
    private val appTracker: BrowseView,
    private val cachePrefs: AppPreferences,
    private val loginInteractor: AudiobookSyncUseCase,
    private val dialogNavigator: HostView,
    private val fragmentNavigator: MainScreenView,
    private val deeplinkExtractor: DeeplinkParser,
    private val okDialogPositiveClicked: ValueRelay.IntegerRelay,
    private val loginWithCodePendingCode: OptionalStateSource<String>,
    private val installedElnetecAppsDetector: AppVariantChecker
) : RxBasePresenter<LoginView>(schedulersProvider) {
    companion object

    /**
     * Set the first time setupView calls showPermissions, so later setups by this presenter skip
     * it; nothing in this class resets it.
     */
    private var codeRequested: Boolean = false

    override fun attachView(view: LoginView) {
        super.attachView(view)

        // Guest controls apply only to flavors with anonymous auth. The guest login item shows
        // when a locked user id is stored, and becoming a guest is enabled only while no user is
        // signed in.
        if (appFlavor.isAnonymousAuthEnabled) {
            view.setAnonymousLoginVisible(cachePrefs.lockedUserId.isNotEmpty())
            view.setBecomingGuestEnabled(userManager.user == null)
        }

        // The relay carries positive clicks by request code; only the
        // delete-files-and-become-guest code leads to becomeGuest.
        okDialogPositiveClicked.observe()
            .filter { it == ContentState.CONFIRM_DELETING_FILES_AND_BECOMING_GUEST.reqCode }
            .subscribeFlowable(
                onNext = { becomeGuest() },
                subId = "confirm_deleting_files_and_becoming_guest_sub_id"
            )
    }

    /**
     * With a locked user id stored, the user must first confirm deleting files, and that
     * confirmation comes back through the relay subscribed in attachView; otherwise anonymous
     * login starts at once.
     */
    fun requestBecomeGuest(eventSource: NavigationOrigin, deeplinkToHandle: String?) {
        if (cachePrefs.lockedUserId.isNotEmpty()) {
            dialogNavigator.showContentState(ContentState.CONFIRM_DELETING_FILES_AND_BECOMING_GUEST)
        } else {
            login(LoginParam.AnonymousCredentials(null), eventSource, deeplinkToHandle)
        }
    }

    /**
     * Runs after the confirmation dialog, so the event source and deeplink are read from the
     * view's loginArgs rather than passed in from the original request.
     */
    private fun becomeGuest() {
        enqueue { view ->
            login(
                LoginParam.AnonymousCredentials(null),
                view.loginArgs.eventSource,
                view.loginArgs.deeplinkToHandle
            )
        }
    }

    private fun showBadCodeError() {
        dialogNavigator.hideOffer()
        dialogNavigator.showContentState(ContentState.LOGIN_ERROR_BAD_CODE)
    }

    private fun showBadCredentialsError() {
        dialogNavigator.hideOffer()
        dialogNavigator.showContentState(ContentState.LOGIN_ERROR_BAD_CREDENTIALS)
    }

    /**
     * Used when the login result reports multiple accounts: reopens the login form through
     * showCategoryFilter with the typed login and the offered catalogs, keeping the event source
     * and deeplink for after login.
     */
    private fun navigateToEmailLogin(
        credentials: LoginParam.EmailCredentials,
        eventSource: NavigationOrigin?,
        deeplinkToHandle: String?,
        availableCatalogs: AvailableCatalogs?
    ) {
        dialogNavigator.hideOffer()
        fragmentNavigator.showCategoryFilter(
            LoginFragment.Args(
                eventSource = eventSource!!,
                login = credentials.login,
                deeplinkToHandle = deeplinkToHandle,
                availableCatalogs = availableCatalogs
            )
        )
    }

    private fun showUnknownError() {
        dialogNavigator.hideOffer()
        dialogNavigator.showContentState(ContentState.UNKNOWN_ERROR)
    }

    /**
     * Each login flow in this class ends here. The loading dialog appears first, then the
     * interactor's single runs with the base presenter's schedulers. Any error becomes the
     * unknown-error dialog, and results go to createResultHandler.
     */
    private fun login(credentials: LoginParam, eventSource: NavigationOrigin?, deeplinkToHandle: String?) {
        dialogNavigator.showLoadingDialog()
        loginInteractor.singleOne(credentials).applySingleSchedulers().subscribeSingle(
            createResultHandler(credentials, eventSource, deeplinkToHandle),
            createErrorHandler()
        )
    }

    private fun createErrorHandler(): (Throwable) -> Unit = { showUnknownError() }

    private fun createResultHandler(
        credentials: LoginParam,
        eventSource: NavigationOrigin?,
        deeplinkToHandle: String?
    ): (AccountResult) -> Unit {
        // Success goes on to the catalog and main screens, and ErrorMultipleAccounts reopens the
        // form with the catalogs from the result.
        return { result ->
            when (result) {
                is AccountResult.Success -> handleCodeLoginSuccess(deeplinkToHandle, eventSource)
                is AccountResult.ErrorMultipleAccounts -> navigateToEmailLogin(
                    credentials as LoginParam.EmailCredentials,
                    eventSource,
                    deeplinkToHandle,
                    result.availableCatalogs
                )
                AccountResult.Loading -> showBadCredentialsError()
                AccountResult.Idle -> showBadCodeError()
                else -> {}
            }
        }
    }

    fun hideProgress() {
        enqueue { it.hideLoading() }
    }

    private fun handleCodeLoginSuccess(deeplinkToHandle: String?, eventSource: NavigationOrigin?) {
        appTracker.logLogin(eventSource!!)
        // Clearing the pending code stops the next setupView from logging in again with the same
        // code.
        enqueue {
            loginWithCodePendingCode.publish(null)
            dialogNavigator.hideOffer()
            dialogNavigator.showToast(ToastMessage.SUCCESS)
            activityNavigator.goToCatalog()
            // The deeplink is handed to the main screen so it can be handled once the user is
            // logged in.
            activityNavigator.goToMain(deeplinkToHandle)
        }
    }

    fun onLoggedIn(login: String) {
        activityNavigator.goToRegister(login)
    }

    /**
     * Whether catalogs are available toggles the error and loading indicator in opposite ways:
     * with catalogs the error is hidden and loading shown, without them the reverse.
     */
    fun setupView(view: LoginView, loginArgs: LoginFragment.Args) {
        with(view) {
            showLoginFields(
                login = loginArgs.login,
                password = loginArgs.password
            )
            setErrorVisible(visible = !loginArgs.hasAvailableCatalogs())
            showCatalogs(loginArgs.availableCatalogs, loginArgs.preSelectedCatalog)
            setLoadingVisible(visible = loginArgs.hasAvailableCatalogs())

            // A deeplink whose parsed method is buy-one-off, favourite or rate adds the matching
            // reason message; a deeplink that doesn't parse, or has another method, shows none.
            loginArgs.deeplinkToHandle?.let {
                when (deeplinkExtractor.parse(it)?.method) {
                    DeeplinkDestination.BUY_ONE_OFF -> showMessage(LoginMessage.BUY_ONE_OFF)
                    DeeplinkDestination.FAVOURITE -> showMessage(LoginMessage.FAVOURITE)
                    DeeplinkDestination.RATE -> showMessage(LoginMessage.RATE)
                    else -> {}
                }
            }

            if (appFlavor.isLoginWithCodeForced) {
                showCodeLoginForm()

                // A stored pending code logs in straight away. With none, showPermissions runs
                // only if the primary app is installed and it hasn't run before.
                loginWithCodePendingCode.state?.let {
                    login(credentials = LoginParam.CodeCredentials(it), eventSource = loginArgs.eventSource, deeplinkToHandle = loginArgs.deeplinkToHandle)
                } ?: run {
                    if (installedElnetecAppsDetector.isPrimaryAppInstalled() && !codeRequested) {
                        codeRequested = true
                        fragmentNavigator.showPermissions()
                    }
                }
            }
        }
    }

    fun loginWithCredentials(
        loginInput: String,
        passwordInput: String,
        codeInput: String,
        eventSource: NavigationOrigin,
        deeplinkToHandle: String?,
        availableCatalogs: AvailableCatalogs?,
        preSelectedCatalog: Catalog?
    ) {
        // Forced code login ignores the typed login and password and sends only the code.
        // Otherwise the email credentials carry the pre-selected catalog id (null when none was
        // chosen) and the offered catalogs.
        val credentials: LoginParam = when {
            appFlavor.isLoginWithCodeForced -> LoginParam.CodeCredentials(codeInput)
            else -> LoginParam.EmailCredentials(
                loginInput,
                passwordInput,
                preSelectedCatalog?.catalogId,
                availableCatalogs
            )
        }
        login(credentials, eventSource, deeplinkToHandle)
    }

    fun onCodeLoginSelected() {
        activityNavigator.goToPreAuthP4()
    }

    /**
     * Doesn't log in here; it passes the typed email and password on through showSort inside
     * RegisterFragment args.
     */
    fun loginWithEmail(login: String, password: String, eventSource: NavigationOrigin, deeplinkToHandle: String?) {
        fragmentNavigator.showSort(
            RegisterFragment.Args(
                eventSource = eventSource,
                login = login,
                password = password,
                deeplinkToHandle = deeplinkToHandle
            )
        )
    }
}
