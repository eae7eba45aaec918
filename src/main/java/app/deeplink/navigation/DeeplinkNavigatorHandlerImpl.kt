/*
 * Routes an already parsed deeplink to a screen or to a background action, chosen by its method.
 * onDeeplink first rejects methods that are not allowed for links from an external intent, then
 * dispatches in a single when block. Screen destinations go straight to the activity, dialog or
 * fragment navigator. Action destinations get a Completable from one of the injected interactors
 * and subscribe it with the schedulers provider. No state is kept between calls, and many branches
 * dereference arg1 (ATTACHMENT and PRODUCT_LIST also arg2) with !!.
 */
package app.deeplink.navigation

import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.dialogs.Navigator
import app.ext.subscribeCompletableOnJobLogged
import app.model.ContentSource
import app.model.NavigationOrigin
import app.model.PreviewSource
import app.notification.base.SchedulersProvider
import app.reviews.ProductReviewsFragment
import app.auth.RegisterFragment
import app.usecase.AudiobookRequestUseCase
import app.usecase.ChannelQuery
import app.usecase.ContentListProvider
import app.usecase.ToggleFavouriteInteractor
import app.usecase.PlanRepository
import app.usecase.PlayerEventUseCase
import app.usecase.ProfileRepository
import app.usecase.PurchaseIntentReporter
import app.usecase.SessionUseCase
import app.usecase.SingleParamInteractor
import app.usecase.SyncTask
import app.usecase.ThirdPartyUseCase
import app.usecase.activateMethod
import app.usecase.checkLicense
import app.usecase.confirmLogout
import app.usecase.refreshAudiobookAccess
import app.usecase.requestBySubscriptionId
import app.usecase.requestProduct
import app.usecase.resolveDeeplinkPlayer
import app.usecase.toCompletable
import app.view.BrowseView
import com.elnetec.data.memory.entity.enums.PackType
import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination.*
import com.elnetec.presentation.common.base.host.enums.HostScreen
import com.elnetec.presentation.common.base.host.enums.SnackType
import com.elnetec.presentation.screen.main.MenuSection
import pack.PackFragment
import calvolio.CalvoLioFragment
import login.LoginFragment
import timber.log.Timber

/**
 * Dependencies fall into three groups: the tracker and schedulers, the three navigators, and the
 * interactors behind the action destinations; toggleFavouriteInteractor serves two of those
 * destinations.
 */
class DeeplinkNavigatorHandlerImpl(

    private val schedulersProvider: SchedulersProvider,
    private val appTracker: BrowseView,

    private val activityNavigator: Navigator,
    private val dialogNavigator: HostView,
    private val fragmentNavigator: MainScreenView,

    private val toggleFavouriteInteractor: ToggleFavouriteInteractor,
    private val resolveDeeplinkActivateSubscriptionMethodInteractor: ThirdPartyUseCase,
    private val resolveDeeplinkGoogleBillingFlow: PlanRepository,
    private val resolveDeeplinkBuyOneOffInteractor: SingleParamInteractor,
    private val resolveDeeplinkPlayerInteractor: ChannelQuery,
    private val refreshAudiobookAccessInteractor: ProfileRepository,
    private val resolveDeeplinkEventSendDeviceInfoInteractor: SyncTask,
    private val resolveDeeplinkLoginKidsCodeInteractor: ContentListProvider,
    private val resolveDeeplinkEditKidsInteractor: AudiobookRequestUseCase,
    private val resolveDeeplinkEditFamilyInteractor: PlayerEventUseCase,
    private val resolveDeeplinkAddKidsDeviceInteractor: PurchaseIntentReporter,
    private val resolveDeeplinkAddFamilyDeviceInteractor: SessionUseCase

) : DeeplinkOpenListener {

    /**
     * The caller gets no result: screen branches navigate at once, and action branches only start
     * a subscription whose outcome is not observed here. A null argument in a branch that uses !!
     * throws NullPointerException before that branch navigates.
     */
    override fun onDeeplink(deeplink: Deeplink,
                            preloadTitle: String?,
                            isFromExternalIntent: Boolean,
                            isShowBrowseClubFooter: Boolean?) {

        // The message, including the interpolated deeplink, is built only when at least one Timber
        // tree is planted.
        if (Timber.treeCount > 0) {
            Timber.d("handle [deeplink $deeplink] [preloadTitle $preloadTitle]")
        }

        // A link from an external intent whose method has isAllowedWhenExternalIntent false shows
        // the generic unknown-error snack and returns, so no branch below runs for it.
        if (isFromExternalIntent && !deeplink.method.isAllowedWhenExternalIntent) {
            if (Timber.treeCount > 0) {
                Timber.d("deeplink ignored")
            }
            dialogNavigator.showSnack(SnackType.UNKNOWN_ERROR)
            return
        }

        // preloadTitle is read only by CATEGORY and the two PackFragment branches, and
        // isShowBrowseClubFooter only by the PackFragment branches.
        when (deeplink.method) {

            // The device-adding links take no arguments; the interactor's completable is started
            // through subscribeCompletableOnJobLogged.
            ADD_KIDS_DEVICE -> resolveDeeplinkAddKidsDeviceInteractor.getCompletable()
                .subscribeCompletableOnJobLogged(schedulersProvider)
            ADD_FAMILY_DEVICE -> resolveDeeplinkAddFamilyDeviceInteractor.getCompletable()
                .subscribeCompletableOnJobLogged(schedulersProvider)

            // All three content types open the same card view: the id is logged as a deeplink
            // product card click, then passed both as a one-item list and as the selected id.
            PODCAST, AUDIOBOOK, CYCLE -> {
                appTracker.logProductCardClick(deeplink.arg1!!, ContentSource.DEEPLINK)
                fragmentNavigator.showCards(listOf(deeplink.arg1), deeplink.arg1, null)
            }
            ACTIONS_MENU -> dialogNavigator.showErrorMessage(deeplink.arg1!!, screen = HostScreen.DEEPLINK)
            // This branch reads arg2, not arg1, so a link carrying only arg1 throws here.
            ATTACHMENT -> dialogNavigator.showDownloadState(deeplink.arg2!!, false, PreviewSource.DEEPLINK)
            ACTIVATE_SUBSCRIPTION -> activityNavigator.goToHome()
            ACTIVATE_SUBSCRIPTION_METHOD -> resolveDeeplinkActivateSubscriptionMethodInteractor
                .activateMethod(deeplink.arg1!!)
                .subscribeCompletableOnJobLogged(schedulersProvider)
            // showCards is called right after the favourite request is subscribed, not chained to
            // that request's completion.
            ADD_PRODUCT_TO_FAVOURITES -> {
                toggleFavouriteInteractor
                    .requestProduct(deeplink.arg1!!, true)
                    .subscribeCompletableOnJobLogged(schedulersProvider)
                fragmentNavigator.showCards(listOf(deeplink.arg1), deeplink.arg1, null)
            }
            BUY_ONE_OFF -> resolveDeeplinkBuyOneOffInteractor
                .checkLicense(deeplink.arg1!!)
                .subscribeCompletableOnJobLogged(schedulersProvider)
            // A missing preloadTitle becomes an empty string, and the three trailing arguments are
            // fixed.
            CATEGORY -> fragmentNavigator.showOptions(deeplink.arg1!!, preloadTitle ?: "", null, false, false)
            CATEGORY_LIST -> fragmentNavigator.showSection(MenuSection.CATEGORIES)
            HOME -> fragmentNavigator.showSection(MenuSection.HOME)
            EVENT_AUDIOBOOK_ACCESS_CHANGED -> refreshAudiobookAccessInteractor
                .refreshAudiobookAccess(deeplink.arg1!!, false)
                .subscribeCompletableOnJobLogged(schedulersProvider)
            EVENT_SEND_DEVICE_INFO -> resolveDeeplinkEventSendDeviceInfoInteractor
                .toCompletable()
                .subscribeCompletableOnJobLogged(schedulersProvider)
            // PODCAST_PRODUCTS differs only in PackType.PODCAST; a null preloadTitle becomes an
            // empty title and a null isShowBrowseClubFooter becomes false.
            CYCLE_PRODUCTS -> fragmentNavigator.showDetails(
                PackFragment.Args(deeplink.arg1!!, PackType.CYCLE, preloadTitle ?: "", isShowBrowseClubFooter ?: false)
            )
            CLUB_CATALOG -> fragmentNavigator.showSubscription(CalvoLioFragment.Args(true))
            GOOGLE_BILLING_FLOW -> resolveDeeplinkGoogleBillingFlow
                .requestBySubscriptionId(deeplink.arg1!!)
                .subscribeCompletableOnJobLogged(schedulersProvider)
            EMBEDDED_WEB_BROWSER -> fragmentNavigator.showTitle(deeplink.arg1!!)
            EMBEDDED_WEB_BROWSER_IN_NEW_SCREEN -> activityNavigator.goToWebUrl(deeplink.arg1!!)
            RATE -> fragmentNavigator.showToast(deeplink.arg1!!)

            // This sends the same request with true as ADD_PRODUCT_TO_FAVOURITES but opens no card
            // afterwards.
            FAVOURITE -> toggleFavouriteInteractor
                .requestProduct(deeplink.arg1!!, true)
                .subscribeCompletableOnJobLogged(schedulersProvider)
            FAVOURITES -> fragmentNavigator.showError()
            INBOX -> fragmentNavigator.showSection(MenuSection.INBOX)

            EDIT_KIDS -> {
                resolveDeeplinkEditKidsInteractor.getCompletable()
                    .subscribeCompletableOnJobLogged(schedulersProvider)
            }
            EDIT_FAMILY -> {
                resolveDeeplinkEditFamilyInteractor.getCompletable()
                    .subscribeCompletableOnJobLogged(schedulersProvider)
            }
            PODCAST_PRODUCTS -> fragmentNavigator.showDetails(
                PackFragment.Args(deeplink.arg1!!, PackType.PODCAST, preloadTitle ?: "", isShowBrowseClubFooter ?: false)
            )
            LOGIN_KIDS_CODE -> resolveDeeplinkLoginKidsCodeInteractor.confirmLogout(deeplink.arg1!!, false)
                .subscribeCompletableOnJobLogged(schedulersProvider)
            // arg2 is an optional number: "42" gives 42, while a missing or non-numeric arg2 such
            // as "abc" gives null instead of throwing.
            PLAYER -> resolveDeeplinkPlayerInteractor
                .resolveDeeplinkPlayer(deeplink.arg1!!, deeplink.arg2?.toIntOrNull())
                .subscribeCompletableOnJobLogged(schedulersProvider)

            REGISTER -> activityNavigator.goToPlayer(RegisterFragment.Args(NavigationOrigin.DEEPLINK))
            // Both arguments are required, and either one being null throws.
            PRODUCT_LIST -> fragmentNavigator.showPair(deeplink.arg1!!, deeplink.arg2!!)
            LOGIN -> activityNavigator.goToLogin(LoginFragment.Args(NavigationOrigin.DEEPLINK))
            LOGIN_PLAY -> activityNavigator.goToPreAuthP4()
            SCREEN_CATALOG -> fragmentNavigator.showSection(MenuSection.SCREEN_CATALOG)
            REVIEWS -> fragmentNavigator.showPlayer(ProductReviewsFragment.Args(productId = deeplink.arg1!!))
            // arg1 is passed as it stands, so a link without a query reaches showSearch with null.
            SEARCH -> fragmentNavigator.showSearch(deeplink.arg1)
            SHELF -> fragmentNavigator.showSettings()
            SETTINGS -> activityNavigator.goToStore()
            YOURS -> fragmentNavigator.showSection(MenuSection.YOURS)
        }
    }
}
