/*
 * Implements HostView by turning each view call into a request handed to
 * HostPresenter.whenAvailable. The request is either a launcher object built from the call's
 * arguments, or a lambda that receives a host and calls showDialog or dismissDialog on it. Lambdas
 * that open dialogs build the fragment with the private KClass.newInstance helper and register it
 * under that dialog's tag constant. Closing goes through showTagDialog with the same tag constant,
 * so the tag is the only link between opening and dismissing a dialog. Error texts come from
 * ErrorMessageProvider, and the class holds no state beyond its two constructor dependencies.
 */
package app.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.args.FlagParcelable
import app.args.FragmentArgsHolder
import app.audiobook.purchase.NoLicenseDialog
import app.dialog2.AddEmailDialog
import app.dialog2.FamilyShareDialog
import app.dialog2.LoadingDialog
import app.dialog2.NetworkDiagnosticDialog
import app.dialog2.OkDialog
import app.dialog2.OutdatedTracksDialog
import app.dialog2.RestartAppDialog
import app.dialog2.StorageEjectedDialog
import app.dialog2.TosAgreementDialog
import app.devices.DeviceType
import app.languages.ContentLangAndCheckState
import app.model.EntryPoint2
import app.model.ModifyAction
import app.model.PreviewSource
import app.playback.PlaybackDirection
import lanrinix.LanriNixDialog
import app.welralin.WelraLinDialog
import app.ui.feedback.ErrorMessageProvider
import attachment.details.AttachmentDetailsDialog
import com.elnetec.data.memory.entity.AvailableCatalogs
import com.elnetec.data.memory.entity.Catalog
import com.elnetec.data.memory.entity.enums.ActivationMethodType
import com.elnetec.presentation.common.base.host.enums.ContentState
import com.elnetec.presentation.common.base.host.enums.HostScreen
import com.elnetec.presentation.common.base.host.enums.SnackType
import com.elnetec.presentation.common.base.host.enums.ToastMessage
import kotlin.reflect.KClass
import productactions.ActionsDialogFragment

/**
 * navigator receives every request made here. errorMessageProvider is used only by showFailure and
 * showNetworkError, to turn a Throwable into text.
 */
class DialogNavigator(
    private val navigator: HostPresenter,
    private val errorMessageProvider: ErrorMessageProvider
) : HostView {

    /**
     * Wraps the audiobook name in a ShowOtherDevicePlayingNowDialog request; no fragment is built
     * here.
     */
    override fun showMessage(audiobookName: String) {
        navigator.whenAvailable(ShowOtherDevicePlayingNowDialog(audiobookName))
    }

    override fun hideKeyboard() {
        navigator.whenAvailable(ResumeAfterAutoPauseLauncher)
    }

    override fun showBook(direction: PlaybackDirection) {
        navigator.whenAvailable(JumpTimeLauncher(direction))
    }

    override fun showLanriNix() {
        navigator.whenAvailable(ShowLanriNixDialog)
    }

    override fun showContent() {
        navigator.whenAvailable(ShowConfirmExitAddingKidDeviceDialog)
    }

    /**
     * All four arguments go to SnackMessageLauncher unchanged, so a null message, actionText or
     * action is passed through as is.
     */
    override fun showSnack(snackKind: SnackType, message: String?, actionText: String?, action: (() -> Unit)?) {
        navigator.whenAvailable(SnackMessageLauncher(snackKind, message, actionText, action))
    }

    override fun showOffline() {
        navigator.whenAvailable(DrmMissingLauncher)
    }

    override fun hideEmpty() {
        navigator.whenAvailable(StreamingWaitsForWifiLauncher)
    }

    override fun showRetry() {
        navigator.whenAvailable(ShowConfirmChangeDrmSecurityLevelDialog)
    }

    /**
     * Builds ActionsDialogFragment with productId and shareSource as its Parcelable args;
     * closeScreen dismisses it by the same ActionsDialogFragment.tag.
     */
    override fun showErrorMessage(productId: String, shareSource: HostScreen) {
        navigator.whenAvailable {
            it.showDialog(
                ActionsDialogFragment::class.newInstance<ActionsDialogFragment, ActionsDialogFragment.ActionsArgs>(
                    ActionsDialogFragment.ActionsArgs(productId, shareSource)
                ), ActionsDialogFragment.tag, true
            )
        }
    }

    /**
     * Closes rather than opens: showTagDialog dismisses whatever dialog is registered under
     * StorageEjectedDialog.TAG.
     */
    override fun goBack() {
        showTagDialog(StorageEjectedDialog.TAG)
    }

    override fun showProgress() {
        navigator.whenAvailable(ShowPasswordResetSuccessDialog)
    }

    override fun hideProgress() {
        navigator.whenAvailable(ShowLicenseRequestDeniedDialog)
    }

    /**
     * Dismisses the dialog registered under LanriNixDialog.tag, while showLanriNix opens through a
     * separate launcher object.
     */
    override fun clearBackStack() {
        showTagDialog(LanriNixDialog.tag)
    }

    /**
     * The Throwable becomes text via getErrorMessage with false as its second argument. It is then
     * shown as a cancelable OkDialog with no title and no request code.
     */
    override fun showFailure(e: Throwable) {
        showAlertDialog(errorMessageProvider.getErrorMessage(e, false), title = null, reqCode = null, isCancelable = true)
    }

    override fun finishView() {
        navigator.whenAvailable(ConfirmReprovisioningLauncher)
    }

    override fun restartView() {
        navigator.whenAvailable(ShowAutoRewindTimeDialog)
    }

    /**
     * Passes this navigator into ToastMessageLauncher, so the launcher holds a reference to this
     * HostView alongside the toast kind.
     */
    override fun showToast(toastKind: ToastMessage) {
        navigator.whenAvailable(ToastMessageLauncher(toastKind, this))
    }

    /**
     * Strings are resolved through the host's activity, so lookup happens only when the lambda
     * runs with a host, and showAlertDialog then makes its own whenAvailable call. A null
     * titleResId skips getString via let and yields a null title. For example, a content resource
     * with titleResId null gives an untitled OkDialog.
     */
    override fun showContentState(contentState: ContentState) {
        navigator.whenAvailable {
            showAlertDialog(
                content = it.activity.getString(contentState.contentResId),
                title = contentState.titleResId?.let(it.activity::getString),
                reqCode = contentState.reqCode,
                isCancelable = contentState.isCancelable
            )
        }
    }

    override fun showCatalogItems(nonPrefferedLangAndCheckStates: List<ContentLangAndCheckState>) {
        navigator.whenAvailable(ShowChooseSearchLangsDialog(nonPrefferedLangAndCheckStates))
    }

    /**
     * Dismisses by WelraLinDialog.tagName(), a function call rather than the constant used by the
     * other tag dismissals.
     */
    override fun showLoginPrompt() {
        showTagDialog(WelraLinDialog.tagName())
    }

    /**
     * Both true and false travel in the same ShowLoadingDialog request; showing and hiding are not
     * split into separate calls here.
     */
    override fun showLoadingDialog(visible: Boolean) {
        navigator.whenAvailable(ShowLoadingDialog(visible))
    }

    override fun showActivation(methodId: String, methodPaymentUrl: String, methodType: ActivationMethodType) {
        navigator.whenAvailable(SubscriptionTosAgreementLauncher(methodId, methodPaymentUrl, methodType))
    }

    override fun showRatingPrompt() {
        navigator.whenAvailable(ShowUsedStorageEjectedDialog)
    }

    /**
     * NetworkDiagnosticDialog takes an empty FlagParcelable as its args; showHelp dismisses it by
     * NetworkDiagnosticDialog.TAG.
     */
    override fun showPurchase() {
        navigator.whenAvailable {
            it.showDialog(NetworkDiagnosticDialog::class.newInstance(FlagParcelable()), NetworkDiagnosticDialog.TAG, true)
        }
    }

    override fun showCatalogChoice(
        login: String,
        availableCatalogs: AvailableCatalogs,
        currentCatalog: Catalog
    ) {
        navigator.whenAvailable(ShowConfirmRemoveDownloadedDialog(login, availableCatalogs, currentCatalog))
    }

    /**
     * RestartAppDialog, like NetworkDiagnosticDialog and TosAgreementDialog, is created with a
     * fresh FlagParcelable instead of args that carry data.
     */
    override fun refreshView() {
        navigator.whenAvailable {
            it.showDialog(RestartAppDialog::class.newInstance(FlagParcelable()), RestartAppDialog.TAG, true)
        }
    }

    /**
     * audiobookId and endOfFreeSample are packed into NoLicenseDialog.Args. The explicit type
     * arguments pin which Args type the helper accepts.
     */
    override fun setFavorite(audiobookId: String, endOfFreeSample: Boolean) {
        navigator.whenAvailable {
            it.showDialog(
                NoLicenseDialog::class.newInstance<NoLicenseDialog, NoLicenseDialog.Args>(
                    NoLicenseDialog.Args(audiobookId, endOfFreeSample)
                ),
                NoLicenseDialog.TAG,
                true
            )
        }
    }

    override fun showOffer(type: ModifyAction) {
        navigator.whenAvailable {
            it.showDialog(AddEmailDialog::class.newInstance<AddEmailDialog, AddEmailDialog.Args>(
                AddEmailDialog.Args(type)
            ), AddEmailDialog.TAG, true)
        }
    }

    /**
     * Dismisses the dialog tagged LoadingDialog.TAG directly, without going through the
     * ShowLoadingDialog request that showLoadingDialog uses.
     */
    override fun hideOffer() {
        showTagDialog(LoadingDialog.TAG)
    }

    override fun showPosition(value: String?, position: Int) {
        navigator.whenAvailable(ShowRateAudiobookSuccessDialog(value, position))
    }

    override fun dismissDialog() {
        navigator.whenAvailable(StorageChangeSuccessLauncher)
    }

    override fun showSplash() {
        navigator.whenAvailable {
            it.showDialog(TosAgreementDialog::class.newInstance(FlagParcelable()), TosAgreementDialog.TAG, true)
        }
    }

    override fun hideSplash() {
        navigator.whenAvailable(ShowKidsRegulationsDialog)
    }

    /**
     * All four values travel in OutdatedTracksDialog.Args. overallProgressInMs is an Int of
     * milliseconds, so it tops out at Int.MAX_VALUE, about 24.8 days.
     */
    override fun showTrackInfo(
        audiobookId: String,
        audiobookName: String,
        notDownloadedOrProgressOnStream: Boolean,
        overallProgressInMs: Int
    ) {
        navigator.whenAvailable {
            it.showDialog(
                OutdatedTracksDialog::class.newInstance<OutdatedTracksDialog, OutdatedTracksDialog.Args>(
                    OutdatedTracksDialog.Args(
                        audiobookId,
                        audiobookName,
                        notDownloadedOrProgressOnStream,
                        overallProgressInMs
                    )
                ),
                OutdatedTracksDialog.TAG,
                true
            )
        }
    }

    override fun enableControls() {
        navigator.whenAvailable(ConfirmToggleOffIsDrmLauncher)
    }

    override fun openUrl(code: String) {
        navigator.whenAvailable(ConfirmLogoutToLoginWithCodeLauncher(code))
    }

    override fun disableControls() {
        showTagDialog(AttachmentDetailsDialog.tag)
    }

    /**
     * Sends content through TextApplyAction rather than a dialog; showNetworkError reuses this
     * path.
     */
    override fun showTitle(content: String) {
        navigator.whenAvailable(TextApplyAction(content))
    }

    /**
     * Asks the host to dismiss the dialog registered under tag, and every close-by-tag method here
     * routes through it. Nothing here checks whether a dialog with that tag is showing.
     */
    fun showTagDialog(tag: String) {
        navigator.whenAvailable { it.dismissDialog(tag) }
    }

    /**
     * Uses the same getErrorMessage(e, false) conversion as showFailure, but the text goes to
     * showTitle and TextApplyAction instead of an OkDialog.
     */
    override fun showNetworkError(e: Throwable) {
        showTitle(errorMessageProvider.getErrorMessage(e, false))
    }

    /**
     * This is the only showDialog call that omits the third argument, so showDialog's default
     * applies to OkDialog. content is required, while title and reqCode may be null and are stored
     * in OkDialog.Args as given.
     */
    fun showAlertDialog(content: String, title: String?, reqCode: Int?, isCancelable: Boolean) {
        navigator.whenAvailable {
            it.showDialog(
                OkDialog::class.newInstance<OkDialog, OkDialog.Args>(OkDialog.Args(content, title, reqCode, isCancelable)),
                OkDialog.TAG
            )
        }
    }

    override fun showTutorial() {
        navigator.whenAvailable(ShowP4SubscriptionInactiveDialog)
    }

    override fun showUpdateDialog(critical: Boolean) {
        navigator.whenAvailable(ShowUpdateAvailableDialog(critical))
    }

    /**
     * Dismisses the ActionsDialogFragment opened by showErrorMessage.
     */
    override fun closeScreen() {
        showTagDialog(ActionsDialogFragment.tag)
    }

    override fun showAuthor(audiobookId: String) {
        navigator.whenAvailable(ShowOnlineValidationDialog(audiobookId))
    }

    /**
     * The dialog opened here is closed by disableControls, which dismisses
     * AttachmentDetailsDialog.tag.
     */
    override fun showDownloadState(attachmentId: String, autoCloseOnProgressEnd: Boolean, source: PreviewSource) {
        navigator.whenAvailable {
            it.showDialog(
                AttachmentDetailsDialog::class.newInstance<AttachmentDetailsDialog, AttachmentDetailsDialog.Args>(
                    AttachmentDetailsDialog.Args(attachmentId, autoCloseOnProgressEnd, source)
                ),
                AttachmentDetailsDialog.tag,
                true
            )
        }
    }

    override fun showQueue() {
        navigator.whenAvailable(SnoozeMenuLauncher)
    }

    /**
     * audiobookId, sizeText and source are passed unchanged to ConfirmRemoveDownloadedLauncher.
     */
    override fun showSubscription(audiobookId: String, sizeText: String, source: EntryPoint2) {
        navigator.whenAvailable(ConfirmRemoveDownloadedLauncher(audiobookId, sizeText, source))
    }

    override fun pausePlayback() {
        navigator.whenAvailable(ShowAutoSnoozeDialog)
    }

    override fun resumePlayback() {
        navigator.whenAvailable(ShowPerformNetworkDiagnosticDialog)
    }

    /**
     * The caller supplies FamilyShareDialog.Args ready-made, and this method only wraps them in a
     * launcher.
     */
    override fun showOfferChoice(args: FamilyShareDialog.Args) {
        navigator.whenAvailable(FamilyShareAudiobookLauncher(args))
    }

    override fun showSettings() {
        navigator.whenAvailable(WelraLinLauncher)
    }

    /**
     * Dismisses the NetworkDiagnosticDialog opened by showPurchase.
     */
    override fun showHelp() {
        showTagDialog(NetworkDiagnosticDialog.TAG)
    }

    override fun showRate() {
        navigator.whenAvailable(CustomSnoozeLauncher)
    }

    override fun showShare() {
        navigator.whenAvailable(ShowConfirmLogoutDialog)
    }

    override fun showAbout() {
        navigator.whenAvailable(ShowPlaybackSpeedMenuDialog)
    }

    override fun showLegal() {
        navigator.whenAvailable(PlaybackSpeedMenuLauncher)
    }

    override fun showLink(storagePath: String) {
        navigator.whenAvailable(ShowConfirmChangingStorageDialog(storagePath))
    }

    /**
     * The device type and id go into ShowRemoveKidsOrFamilyDeviceDialog unchanged.
     */
    override fun showBookmark(kidsOrFamily: DeviceType, kidOrFamilyDeviceId: String) {
        navigator.whenAvailable(ShowRemoveKidsOrFamilyDeviceDialog(kidsOrFamily, kidOrFamilyDeviceId))
    }

    // Creates the dialog fragment and hands it its arguments under the "FRAGMENT_ARGS" key.
    private fun <F, A : Parcelable> KClass<F>.newInstance(args: A): F where F : Fragment, F : FragmentArgsHolder<A> {
        // Calls the Java class's no-argument constructor by reflection, so each dialog class
        // passed here needs a public no-argument constructor, or this call throws.
        val fragment = java.newInstance()
        val bundle = Bundle()
        // Only this key carries the args, so code that reads them back must use the same
        // "FRAGMENT_ARGS" string.
        bundle.putParcelable("FRAGMENT_ARGS", args)
        // setArguments must run before the fragment's state is saved. Here it runs on the fresh
        // instance, before showDialog receives it.
        fragment.setArguments(bundle)
        return fragment
    }
}
