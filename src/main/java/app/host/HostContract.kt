/*
 * View contract that a host screen offers its Mosby MVP presenter: section-based fragment
 * navigation, dialogs, toasts and snackbars, back navigation, billing and review flows as RxJava
 * `Completable`s, in-app updates and deeplink handling.
 */
package app.host

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.SkuDetails
import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination
import com.elnetec.presentation.common.base.host.enums.SnackbarDuration
import com.elnetec.presentation.common.enums.ToolbarType
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Completable

interface HostContract : MvpView {

    fun showSectionFragment(fragment: Fragment, hostSectionIndex: Int, toolbarType: ToolbarType)

    /**
     * The fragment is placed in the section currently on top, with a floating toolbar unless told
     * otherwise.
     */
    fun showHostedFragment(fragment: Fragment, toolbarType: ToolbarType = ToolbarType.FLOATING)

    fun isCurrentFragment(jvmClassName: String?): Boolean

    fun createPurchaseFlow(skuDetails: SkuDetails): Completable

    fun createCheckoutFlow(): Completable

    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, @AppUpdateType updateType: Int)

    fun returnDeeplink(deeplinkToHandle: String)

    fun checkSession()

    fun goBack()
    fun isDeeplinkAllowed(deeplinkMethod: DeeplinkDestination): Boolean

    val activity: FragmentActivity

    /**
     * With `single` true, any dialog already shown under the same tag is dismissed first.
     */
    fun showDialog(dialogFragment: DialogFragment, tag: String, single: Boolean = false)
    fun showToast(content: String)
    fun showSnackbar(
        content: CharSequence,
        actionText: String?,
        action: (() -> Unit)?,
        dismissPrevious: Boolean,
        snackDuration: SnackbarDuration
    )

    fun dismissDialog(tag: String)
}
