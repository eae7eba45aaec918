/*
 * Drives the dialog shown when an audiobook has no license. It loads the audiobook and its license
 * channels together, turns them into a NoLicensePresModel for the view, and routes clicks to
 * login, deeplinks or a purchase-intent report. View actions run inside enqueue blocks, whose
 * parameter exposes the LicenseView calls. Two flags are shared by startPurchaseIntent,
 * onPurchaseIntentStarted and the report callback. Together they keep the dialog open until the
 * report has succeeded and the intent has started, whichever happens first.
 */
package app.audiobook.purchase

import app.auth2.UserSession
import app.deeplink.navigation.DeeplinkCreator
import app.deeplink.navigation.DeeplinkNavigator
import app.dialogs.HostView
import app.dialogs.Navigator
import app.download.DownloadConnectionSource
import app.model.NavigationOrigin
import app.notification.base.SchedulersProvider
import app.usecase.AudiobookLicenseInfo
import app.usecase.AudiobookQuery
import app.usecase.GetAudiobookLicenseInfoInteractor
import app.usecase.GetInboxPageUseCase
import app.usecase.ReportPurchaseIntentParam
import app.usecase.getAudiobook
import app.usecase.getAudiobookLicenseInfo
import app.view.BrowseView
import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.data.memory.entity.AudiobookLicenseChannelType
import com.elnetec.presentation.common.base.host.enums.SnackType
import login.LoginFragment
import mvp.lce.LcePresenter
import timber.log.Timber
import io.reactivex.Single

class AudiobookLicensePresenter(
    sp: SchedulersProvider,
    dem: DownloadConnectionSource,
    private val activityNavigator: Navigator,
    private val deeplinkFactory: DeeplinkCreator,
    private val deeplinkNavigator: DeeplinkNavigator,
    private val appTracker: BrowseView,
    private val userManager: UserSession,
    private val getAudiobookInteractor: AudiobookQuery,
    private val getAudiobookLicenseInfoInteractor: GetAudiobookLicenseInfoInteractor,
    private val reportPurchaseIntentInteractor: GetInboxPageUseCase,
    private val dialogNavigator: HostView
) : LcePresenter<LicenseView, NoLicensePresModel>(sp, dem) {

    /**
     * Set by onPurchaseIntentStarted and cleared by startPurchaseIntent, so an earlier attempt
     * cannot finish a new one.
     */
    private var purchaseStarted: Boolean = false
    /**
     * Set only when the purchase-intent report completes; an error leaves it false.
     */
    private var purchaseSucceeded: Boolean = false

    /**
     * Called after each flag is set, so whichever event arrives second closes the view and shows
     * the snack. Example: the report succeeds first (succeeded=true, started=false) and nothing
     * happens; the later onPurchaseIntentStarted then closes.
     */
    private fun tryFinishPurchase() {
        enqueue {
            if (purchaseSucceeded && purchaseStarted) {
                it.close()
                dialogNavigator.showSnack(SnackType.INTSTRUCTION_SENT)
            }
        }
    }

    private fun buildLicenseState(
        audiobook: Audiobook,
        audiobookLicenseInfo: AudiobookLicenseInfo
    ): NoLicensePresModel {
        // Channels that cannot be bought are dropped before picking, so a non-buyable one-off
        // listed first is skipped in favour of a later buyable one; the first match of each type
        // wins.
        val channels = audiobookLicenseInfo.audiobookLicenseChannels.channels.filter { it.canBuy }
        val oneOffChannel = channels.firstOrNull { it.type == AudiobookLicenseChannelType.ONE_OFF }
        val subscriptionChannel = channels.firstOrNull { it.type == AudiobookLicenseChannelType.SUBSCRIPTION }

        // A buyable one-off with a deeplink is bought in the app. Without a deeplink, only
        // instructions can be sent. With no buyable one-off, the section is null.
        val purchaseActionType = when {
            oneOffChannel != null && oneOffChannel.deeplink != null -> {
                PurchaseAction.IN_APP_PURCHASE
            }
            oneOffChannel != null -> {
                PurchaseAction.SEND_INSTRUCTIONS
            }
            else -> null
        }

        val subscriptionBanner = audiobookLicenseInfo.audiobookLicenseChannels.subscriptionBanner
        // A buyable subscription channel takes priority over the plain banner; the banner is used
        // only when it is marked visible.
        val bannerType = when {
            subscriptionChannel != null -> {
                BannerType.JOIN_FOR_FULL_ACCESS
            }
            subscriptionBanner.visible -> {
                BannerType.JUST_BANNER
            }
            else -> null
        }
        // The deeplink comes from the same source that chose the banner type, so
        // JOIN_FOR_FULL_ACCESS never uses the banner's own deeplink.
        val bannerDeeplink = when (bannerType) {
            BannerType.JOIN_FOR_FULL_ACCESS -> subscriptionChannel?.deeplink
            BannerType.JUST_BANNER -> subscriptionBanner.deeplink
            else -> null
        }
        // All one-off fields are null whenever no one-off section was chosen. Login is offered
        // only to unauthenticated users, and the email is taken from the current user when there
        // is one.
        return NoLicensePresModel(
            coverImgUrl = audiobook.imageUrl,
            oneOffSectionType = purchaseActionType,
            oneOffPrice = if (purchaseActionType == null) null else oneOffChannel?.price,
            oneOffDiscountPrice = if (purchaseActionType == null) null else oneOffChannel?.discountPrice,
            oneOffLowestCatalogDiscountPrice = if (purchaseActionType == null) null else oneOffChannel?.lowestPrice,
            oneOffDiscountType = if (purchaseActionType == null) null else oneOffChannel?.discountType,
            oneOffDeeplink = if (purchaseActionType == null) null else oneOffChannel?.deeplink,
            oneOffEmail = userManager.user?.email,
            isOneOffLoginVisible = !userManager.isAuthenticated,
            subscriptionSectionType = bannerType,
            subscriptionDeeplink = bannerDeeplink
        )
    }

    /**
     * Logs the click, then follows the deeplink the model supplied for the subscription section.
     */
    fun onSubscribe(subscriptionDeeplink: String, audiobookId: String, isAudiobookFree: Boolean) {
        enqueue {
            appTracker.logNlActivateSubscriptionClick(audiobookId, isAudiobookFree)
            deeplinkNavigator.goTo(subscriptionDeeplink)
        }
    }

    fun loadData(refresh: Boolean, audiobookId: String) {
        // Checking for planted trees first skips building the log string when nothing would record
        // it.
        if (Timber.treeCount > 0) {
            Timber.d("loadData [refresh $refresh] [audiobookId $audiobookId]")
        }

        // Single.zip builds the model only after both requests succeed; an error from either fails
        // the combined Single. Only the license request receives the refresh flag.
        val data = Single.zip(
            getAudiobookInteractor.getAudiobook(audiobookId),
            getAudiobookLicenseInfoInteractor.getAudiobookLicenseInfo(audiobookId, refresh)
        ) { audiobook: Audiobook, audiobookLicenseInfo: AudiobookLicenseInfo ->
            buildLicenseState(audiobook, audiobookLicenseInfo)
        }

        data.applySingleSchedulers().bindLceSub(refresh)
    }

    /**
     * Opens login tagged with the no-license origin, then closes this dialog.
     */
    fun onNoLicenseClicked() {
        enqueue {
            val args = LoginFragment.Args(NavigationOrigin.NO_LICENSE_DIALOG)
            activityNavigator.goToLogin(args)
            it.close()
        }
    }

    fun onBuyClicked(audiobookId: String, deeplink: String, isAudiobookFree: Boolean) {
        enqueue {
            val user = userManager.user!!
            // Anonymous users on a paid audiobook go to login with a buy-one-off deeplink to
            // handle afterwards, and the dialog stays open. Signed-in users follow the given
            // deeplink and the dialog closes. An anonymous user on a free audiobook gets no
            // navigation and no log.
            when {
                user.isAnonymous && isAudiobookFree -> {
                    // Anonymous user on a free audiobook: nothing to do
                }
                user.isAnonymous && !isAudiobookFree -> {
                    appTracker.logOneOffBuyClick()
                    val buyOneOffDeeplink = deeplinkFactory.createBuyOneOffDeeplink(audiobookId)
                    val args = LoginFragment.Args(
                        NavigationOrigin.NO_LICENSE_DIALOG,
                        deeplinkToHandle = buyOneOffDeeplink
                    )
                    activityNavigator.goToLogin(args)
                }
                else -> {
                    appTracker.logOneOffBuyClick()
                    deeplinkNavigator.goTo(deeplink)
                    it.close()
                }
            }
        }
    }

    /**
     * Marks the intent as started and closes the dialog if the report has already succeeded.
     */
    fun onPurchaseIntentStarted() {
        purchaseStarted = true
        tryFinishPurchase()
    }

    fun startPurchaseIntent(
        audiobookId: String,
        email: String,
        isAudiobookFree: Boolean
    ) {
        appTracker.logNlOneOffSendInstructionClick(audiobookId, isAudiobookFree)
        // Both flags are reset before the report starts, so only this call's success and start can
        // close the dialog.
        purchaseStarted = false
        purchaseSucceeded = false
        // The instructions-sent state is shown at once, before the report completes.
        enqueue {
            it.showInstructionsSent()
        }
        reportPurchaseIntentInteractor
            .completeOne(ReportPurchaseIntentParam(audiobookId, email))
            .applyCompletableSchedulers()
            .subscribeCompletable(
                {
                    purchaseSucceeded = true
                    tryFinishPurchase()
                },
                {
                    enqueue {
                        it.showError()
                    }
                }
            )
    }

    fun onViewCreated(
        isAfterRotation: Boolean,
        audiobookId: String,
        isEndOfFreeSample: Boolean
    ) {
        if (Timber.treeCount > 0) {
            Timber.d(
                "viewCreated" +
                    " [isAfterRotation $isAfterRotation] [audiobookId $audiobookId] " +
                    "[isEndOfFreeSample $isEndOfFreeSample]"
            )
        }
        // The view is logged only on first creation, so a rotation is not counted as a second
        // view.
        if (!isAfterRotation) appTracker.logNoLicenseView(audiobookId, isEndOfFreeSample)
    }
}
