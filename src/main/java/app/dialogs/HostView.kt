/*
 * Declares the screen-side operations a host can be asked to perform, as a single interface with
 * no state or logic of its own. Callers drive the screen only through these methods, so the
 * implementing class decides every behaviour, threading and ordering rule. Several methods come in
 * pairs (splash, offer, progress, controls, playback), but nothing here makes callers balance a
 * show with its hide.
 */
package app.dialogs

import app.dialog2.FamilyShareDialog
import app.devices.DeviceType
import app.languages.ContentLangAndCheckState
import app.model.EntryPoint2
import app.model.ModifyAction
import app.model.PreviewSource
import app.playback.PlaybackDirection
import com.elnetec.data.memory.entity.AvailableCatalogs
import com.elnetec.data.memory.entity.Catalog
import com.elnetec.data.memory.entity.enums.ActivationMethodType
import com.elnetec.presentation.common.base.host.enums.ContentState
import com.elnetec.presentation.common.base.host.enums.HostScreen
import com.elnetec.presentation.common.base.host.enums.SnackType
import com.elnetec.presentation.common.base.host.enums.ToastMessage

interface HostView {
    fun showFailure(throwable: Throwable)

    fun showSubscription(title: String, message: String, entryPoint: EntryPoint2)

    fun showRatingPrompt()

    fun showErrorMessage(message: String, screen: HostScreen)

    /**
     * All three trailing parameters default to null, so a call may pass only the type. In Kotlin,
     * overriding implementations cannot redeclare defaults, so these interface defaults apply even
     * when the call goes through the implementing class.
     */
    fun showSnack(type: SnackType, title: String? = null, message: String? = null, action: (() -> Unit)? = null)

    fun showTrackInfo(title: String, author: String, hasBookCover: Boolean, position: Int)

    fun showSettings()

    fun showAbout()

    fun showLink(url: String)

    fun showBookmark(type: DeviceType, id: String)

    fun showQueue()

    fun showPurchase()

    fun showNetworkError(throwable: Throwable)

    fun showTitle(title: String)

    fun showCatalogChoice(login: String, catalogs: AvailableCatalogs, selectedCatalog: Catalog)

    fun openUrl(url: String)

    fun showTutorial()

    fun showToast(message: ToastMessage)

    fun showLoginPrompt()

    fun showHelp()

    fun showShare()

    fun showActivation(subtitle: String, deviceStatus: String, method: ActivationMethodType)

    fun showUpdateDialog(critical: Boolean)

    fun showLegal()

    fun closeScreen()

    fun showBook(message: PlaybackDirection)

    /**
     * forOffer defaults to false. As with showSnack, an implementation cannot change this default.
     */
    fun showLoadingDialog(forOffer: Boolean = false)

    fun showDownloadState(entityId: String, isDownloading: Boolean, previewSource: PreviewSource)

    fun enableControls()

    fun disableControls()

    fun refreshView()

    fun showContent()

    fun dismissDialog()

    fun showSplash()

    fun hideSplash()

    fun showOffline()

    fun showRate()

    fun goBack()

    fun showRetry()

    fun showContentState(state: ContentState)

    fun showLanriNix()

    fun hideEmpty()

    fun finishView()

    fun restartView()

    fun showOffer(option: ModifyAction)

    fun hideOffer()

    fun showProgress()

    fun hideProgress()

    fun hideKeyboard()

    fun clearBackStack()

    fun showCatalogItems(items: List<ContentLangAndCheckState>)

    fun setFavorite(bookId: String, isFavorite: Boolean)

    /**
     * id is the only nullable identifier parameter in the interface, so implementations must
     * handle a null id here.
     */
    fun showPosition(id: String?, positionSeconds: Int)

    fun showAuthor(audiobookId: String)

    fun showMessage(message: String)

    fun pausePlayback()

    fun resumePlayback()

    fun showOfferChoice(args: FamilyShareDialog.Args)
}
