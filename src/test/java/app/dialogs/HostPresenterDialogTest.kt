/*
 * Shows and dismisses dialogs through a DialogNavigator built over a host presenter, with a
 * minimal FragmentActivity host that does real fragment work only for dialogs. A request made
 * before any host is attached waits and appears once attach is called. A dialog's tag is the
 * handle both for finding it in the fragment manager and for dismissing it. Fragment transactions
 * from show and dismiss complete on the main looper, so each check idles it first.
 */
package app.dialogs

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialog2.LoadingDialog
import app.dialog2.OtherDevicePlayingDialog
import app.host.HostContract
import app.ui.feedback.ErrorMessageFormatter
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.android.billingclient.api.SkuDetails
import com.elnetec.R
import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination
import com.elnetec.presentation.common.base.host.enums.SnackbarDuration
import com.elnetec.presentation.common.enums.ToolbarType
import com.google.android.play.core.appupdate.AppUpdateInfo
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Dialogs (job Z) as callers open them: through HostView (DialogNavigator), whose launchers go
 * through the host presenter: queued until a host attaches, then shown by HostContract.showDialog
 * and dismissed by tag.
 */
@RunWith(RobolectricTestRunner::class)
class HostPresenterDialogTest {

    /** The smallest host: shows and dismisses dialogs like BaseHostActivity does. */
    class Host : FragmentActivity(), HostContract {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the dialogs inflated later are built with
            // the app theme.
            setTheme(R.style.Theme_App)
            super.onCreate(savedInstanceState)
        }
        override fun showDialog(dialogFragment: DialogFragment, tag: String, single: Boolean) {
            // With single set, any dialog already under this tag is dismissed first, so at most
            // one dialog per tag remains.
            if (single) dismissDialog(tag)
            dialogFragment.show(supportFragmentManager, tag)
        }
        /**
         * Looks the dialog up by tag and does nothing if none is shown; dismissAllowingStateLoss
         * avoids the exception a plain dismiss throws once the activity has saved its state.
         */
        override fun dismissDialog(tag: String) {
            (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
        }
        override val activity: FragmentActivity get() = this
        /**
         * The remaining HostContract members are no-ops or fixed answers, since only dialog
         * handling is exercised.
         */
        override fun showSectionFragment(fragment: Fragment, hostSectionIndex: Int, toolbarType: ToolbarType) = Unit
        override fun showHostedFragment(fragment: Fragment, toolbarType: ToolbarType) = Unit
        override fun isCurrentFragment(jvmClassName: String?) = false
        override fun createPurchaseFlow(skuDetails: SkuDetails): Completable = Completable.complete()
        override fun createCheckoutFlow(): Completable = Completable.complete()
        override fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, updateType: Int) = Unit
        override fun returnDeeplink(deeplinkToHandle: String) = Unit
        override fun checkSession() = Unit
        override fun goBack() = Unit
        override fun isDeeplinkAllowed(deeplinkMethod: DeeplinkDestination) = true
        override fun showToast(content: String) = Unit
        override fun showSnackbar(content: CharSequence, actionText: String?, action: (() -> Unit)?, dismissPrevious: Boolean, snackDuration: SnackbarDuration) = Unit
    }

    /**
     * Builds a new navigator on each call, so the second test shows that dismissal by tag goes
     * through the presenter, not through state kept in one navigator instance.
     */
    private fun dialogs(presenter: HostPresenter): HostView =
        DialogNavigator(presenter, ErrorMessageFormatter(ApplicationProvider.getApplicationContext()))

    private fun dialogText(host: Host, tag: String): String {
        // A missing tag or a dialog that is not a MaterialDialog fails the cast; the text is read
        // from the message view inside the dialog's content layout.
        val dialog = (host.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as MaterialDialog
        return dialog.view.contentLayout.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString()
    }

    @Test
    fun queuedDialogShowsOnAttachWithItsText() {
        val presenter = WeakHostPresenter()
        dialogs(presenter).showMessage("Moby Dick")

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // Before attach the queued request has produced no fragment, since there is no host to
        // show it on.
        assertNull(host.supportFragmentManager.findFragmentByTag(OtherDevicePlayingDialog.TAG))
        presenter.attach(host)
        ShadowLooper.idleMainLooper()

        assertEquals("Moby Dick is playing on another device.", dialogText(host, OtherDevicePlayingDialog.TAG))
    }

    @Test
    fun loadingDialogIsDismissedByItsTag() {
        val presenter = WeakHostPresenter()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        presenter.attach(host)

        dialogs(presenter).showLoadingDialog(false)
        ShadowLooper.idleMainLooper()
        val loading = host.supportFragmentManager.findFragmentByTag(LoadingDialog.TAG) as DialogFragment
        // showLoadingDialog(false) yields a loading dialog the user cannot cancel.
        assertEquals(false, loading.isCancelable)

        dialogs(presenter).hideOffer()
        ShadowLooper.idleMainLooper()
        assertNull(host.supportFragmentManager.findFragmentByTag(LoadingDialog.TAG))
    }
}
