/*
 * Hosts fragments in the `R.id.fragmentContainer` view and keeps per-screen state in the back
 * stack itself. Each fragment is shown with a name built by `FragmentTagCodec` from its class
 * name, section index and toolbar type. Current and previous state are decoded from the top two
 * back-stack entry names, and the section checks, up button, toolbar mode and back handling are
 * all derived from them. A back-stack listener registered in `onCreate` reports the top section to
 * `onSectionSelected`. The rest implements the `HostContract` hooks for dialogs, snackbars,
 * billing, review, in-app update and deeplink results, and `navigationProcessor` is attached only
 * between `onResume` and `onPause`.
 */
package app.host

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ext.disableScrollFlags
import app.ext.enableScrollFlags
import app.ext.finishWithResult
import app.ext.hide
import app.ext.setPrimaryDarkStatusBar
import app.ext.show
import app.navigation.FragmentNavigator
import app.ui.widget.SnackbarHelper
import app.update.AppUpdater
import billing.subscription.BillingWrapper
import com.android.billingclient.api.SkuDetails
import com.elnetec.R
import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination
import com.elnetec.presentation.common.base.host.enums.SnackbarDuration
import com.elnetec.presentation.common.base.view.BaseMvpActivity
import com.elnetec.presentation.common.enums.ToolbarType
import com.google.android.material.appbar.AppBarLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import review.ReviewFlow
import io.reactivex.Completable
import timber.log.Timber

abstract class BaseHostActivity<V : HostContract, P : HostPresenter<V>> : BaseMvpActivity<V, P>(),
    HostContract {

    /**
     * Snackbars are anchored to this view, so `showSnackbar` does nothing while it is null.
     */
    protected open var rootView: View? = null

    /**
     * Decoded from the topmost back-stack entry name; it is null when the stack is empty or that
     * entry has no name.
     */
    private val currentTag: FragmentTag?
        get() = findFragmentTagFromTop(0)

    private val previousFragmentTag: FragmentTag?
        get() = findFragmentTagFromTop(1)

    private val currentSectionIndex: Int?
        get() = currentTag?.hostSectionIndex

    protected open var coordinatorLayout: CoordinatorLayout? = null
    protected open var appBarLayout: AppBarLayout? = null
    protected open var toolbar: Toolbar? = null

    /**
     * Runs on every back-stack change and does nothing when the stack is empty. The
     * `Timber.treeCount` guards used throughout skip building log strings when no tree is planted.
     */
    private val backstackListener = {
        val tag: FragmentTag? = currentTag
        if (Timber.treeCount > 0) {
            Timber.i("onBackstackChanged, currentTag: $tag")
        }
        tag?.let {
            onSectionSelected(it.hostSectionIndex)
        }
    }

    /**
     * Example: with 3 entries and `indexFromTop` 1, 3 >= 2 holds, so entry 3-1-1 = 1 (second from
     * top) is read. With `indexFromTop` 3 the result is null. A name that is not in codec form
     * makes `decode` throw.
     */
    private fun findFragmentTagFromTop(indexFromTop: Int): FragmentTag? =
        if (supportFragmentManager.backStackEntryCount >= indexFromTop + 1) {
            supportFragmentManager.getBackStackEntryAt(
                supportFragmentManager.backStackEntryCount - indexFromTop - 1
            ).name?.let {
                FragmentTagCodec.decode(it)
            }
        } else {
            null
        }

    /**
     * Elvis binds tighter than `||`, so the up button shows when `canNavigateUp()` is true, or
     * when the passed flag is true, or, with no flag, when the top two entries share a section.
     * Nothing happens while no action bar is set, which is the case after `HIDDEN`.
     */
    private fun updateHomeAsUp(displayHomeAsUp: Boolean? = null) {
        if (Timber.treeCount > 0) {
            Timber.d("setDisplayHomeAsUpEnabled: [displayHomeAsUp: $displayHomeAsUp]")
        }
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(
                canNavigateUp() || displayHomeAsUp ?: !isSectionDistinct
            )
        }
    }

    /**
     * The tag is encoded before the transaction so the back-stack entry can later be decoded by
     * `currentTag` and `previousFragmentTag`.
     */
    private fun addHostedFragment(
        fragment: Fragment,
        hostSectionIndex: Int,
        toolbarType: ToolbarType
    ) {
        if (Timber.treeCount > 0) {
            Timber.d("addFragment [hostSectionIndex: $hostSectionIndex] [toolbarType: $toolbarType]")
        }

        val tag = FragmentTagCodec.encode(
            FragmentTag(
                fragment::class.java.name,
                hostSectionIndex,
                toolbarType
            )
        )

        if (toolbarType == ToolbarType.HIDDEN) {
            toolbar?.disableScrollFlags()
        }

        FragmentNavigator.create(this).replaceFragment(
            fragment,
            R.id.fragmentContainer,
            tag
        )

        setPrimaryDarkStatusBar()

        // False when no named entry is on the stack; the comparison uses `currentTag` as read
        // after `replaceFragment` was called.
        val isCurrentSection: Boolean = currentTag?.let {
            hostSectionIndex == it.hostSectionIndex
        } ?: false

        configureToolbar(toolbarType)

        updateHomeAsUp(isCurrentSection)
    }

    /**
     * `HIDDEN` detaches the action bar as well as hiding the view. `FLOATING` and `STATIC` differ
     * only in scroll flags, and both expand the app bar without animation so a toolbar scrolled
     * away earlier is visible again.
     */
    private fun configureToolbar(toolbarType: ToolbarType) {
        if (Timber.treeCount > 0) {
            Timber.d("configureToolbar: [toolbarType: $toolbarType]")
        }
        when (toolbarType) {
            ToolbarType.HIDDEN -> {
                toolbar?.disableScrollFlags()
                toolbar?.hide()
                setSupportActionBar(null)
            }
            ToolbarType.FLOATING -> {
                toolbar?.enableScrollFlags()
                toolbar?.show()
                setSupportActionBar(toolbar)
                appBarLayout?.setExpanded(true, false)
            }
            ToolbarType.STATIC -> {
                toolbar?.disableScrollFlags()
                toolbar?.show()
                setSupportActionBar(toolbar)
                appBarLayout?.setExpanded(true, false)
            }
        }
    }

    /**
     * True when the stack is empty, or when the top entry's section differs from the one below it;
     * a single entry counts too, since the previous tag is null. Example: sections [0, 2] give
     * true, while [2, 2] give false.
     */
    private val isSectionDistinct: Boolean
        get() = currentTag?.let {
            previousFragmentTag?.hostSectionIndex != it.hostSectionIndex
        } ?: true

    /**
     * When the stack is empty this compares null with the argument, so a null class name matches.
     */
    override fun isCurrentFragment(jvmClassName: String?): Boolean {
        return currentTag?.jvmClassName == jvmClassName
    }

    override fun showSnackbar(
        content: CharSequence,
        actionText: String?,
        action: (() -> Unit)?,
        dismissPrevious: Boolean,
        snackDuration: SnackbarDuration
    ) {
        rootView?.let {
            SnackbarHelper.showSnackbar(
                it,
                content,
                actionText,
                action,
                dismissPrevious,
                snackDuration
            )
        }
    }

    override fun showSectionFragment(
        fragment: Fragment,
        hostSectionIndex: Int,
        toolbarType: ToolbarType,
    ) {
        if (isShowingSection(hostSectionIndex)) return
        addHostedFragment(fragment, hostSectionIndex, toolbarType)
    }

    /**
     * True only when the given section's first screen is on top. Example: with sections [0, 1, 1]
     * and index 1, `isSectionDistinct` is false, so `showSectionFragment` replaces again instead
     * of skipping.
     */
    open fun isShowingSection(hostSectionIndex: Int): Boolean {
        return isSectionDistinct && currentTag?.hostSectionIndex == hostSectionIndex
    }

    protected open fun onSectionSelected(hostSectionIndex: Int) {}

    override fun createPurchaseFlow(skuDetails: SkuDetails): Completable =
            (billingClientWrapper.get() as BillingWrapper).launchBillingFlow(
                    this,
                    skuDetails
            )

    /**
     * Subclasses return true to force the up button regardless of section state.
     */
    protected open fun canNavigateUp(): Boolean = false

    override fun createCheckoutFlow(): Completable =
            (reviewManagerWrapper.get() as ReviewFlow).requestReview(this)

    override fun goBack() {
        onBackPressed()
    }

    /**
     * `show` commits a fragment transaction, which throws after state is saved. The guard
     * therefore drops the dialog silently when the activity is finishing, its state is saved, or
     * the manager is destroyed.
     */
    override fun showDialog(dialogFragment: DialogFragment, tag: String, single: Boolean) {
        if (Timber.treeCount > 0) {
            Timber.d("showDialog [dialogFragment: $dialogFragment] [tag: $tag] [single: $single]")
        }
        if (single) {
            dismissDialog(tag)
        }
        if (!isFinishing && !supportFragmentManager.isStateSaved && !supportFragmentManager.isDestroyed) {
            dialogFragment.show(supportFragmentManager, tag)
        }
    }

    override fun dismissDialog(tag: String) {
        if (Timber.treeCount > 0) {
            Timber.d("dismissDialog $tag")
        }
        supportFragmentManager.findFragmentByTag(tag)?.let {
            if (Timber.treeCount > 0) {
                Timber.d("dismissDialog $tag found")
            }
            // Only `DialogFragment`s are dismissed; allowing state loss lets this run after state
            // is saved.
            if (it is DialogFragment) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    override fun showToast(content: String) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
    }

    override fun isDeeplinkAllowed(deeplinkMethod: DeeplinkDestination): Boolean = true

    override val activity: FragmentActivity
        get() = this

    override fun checkSession() {
        postNotificationsPermissionWrapper.requestPermission(this)
    }

    /**
     * The new fragment joins the top entry's section, or section 0 when the stack is empty.
     */
    override fun showHostedFragment(fragment: Fragment, toolbarType: ToolbarType) {
        addHostedFragment(fragment, currentSectionIndex ?: 0, toolbarType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A started activity handed back a deeplink to open
            101 -> {
                if (resultCode == RESULT_OK) {
                    val deeplinkToHandle = data!!.getStringExtra("HA_DEEPLINK_TO_HANDLE")
                    deeplinkNavigator.goTo(deeplinkToHandle!!)
                }
            }
            // In-app update flow started in startUpdateFlow
            104 -> {
                if (resultCode == RESULT_OK) {
                    (inAppUpdateManagerWrapper.get() as AppUpdater).registerInstallListener()
                }
            }
        }
        // The superclass receives every result, including the two codes handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * With more than one entry, the toolbar is first set up for the entry that will become the
     * top, then the stack is popped and the up button recomputed. Popping happens only when the
     * entry below the top decodes to a tag. With one or no entries the activity finishes instead
     * of leaving an empty container.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            previousFragmentTag?.let {
                configureToolbar(it.toolbarType)
                super.onBackPressed()
                updateHomeAsUp()
            }
            setPrimaryDarkStatusBar()
        } else {
            finish()
        }
    }

    /**
     * After recreation the restored back stack already has a top entry, so its toolbar mode and up
     * button are applied again here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.addOnBackStackChangedListener {
            backstackListener()
        }

        currentTag?.let {
            configureToolbar(it.toolbarType)
            updateHomeAsUp()
        }
    }

    /**
     * The home/up item behaves exactly like back; other items are reported as unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else false

    override fun onPause() {
        super.onPause()
        if (Timber.treeCount > 0) {
            Timber.d("onPause")
        }
        // Paired with `attach` in `onResume`, so the processor only holds this activity while it
        // is resumed.
        navigationProcessor.detach(this)
    }

    override fun onResume() {
        super.onResume()
        if (Timber.treeCount > 0) {
            Timber.d("onResume")
        }
        navigationProcessor.attach(this)
    }

    /**
     * Request code 104 is the one matched in `onActivityResult`, which registers the install
     * listener on success.
     */
    override fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, @AppUpdateType updateType: Int) {
        (inAppUpdateManagerWrapper.get() as AppUpdater).startUpdateFlowForResult(
            appUpdateInfo,
            updateType,
            this,
            104
        )
    }

    /**
     * Uses the same extra key that the 101 branch of `onActivityResult` reads, so a host started
     * for a result hands the deeplink back to its caller.
     */
    override fun returnDeeplink(deeplinkToHandle: String) {
        val intent = Intent()
        intent.putExtra("HA_DEEPLINK_TO_HANDLE", deeplinkToHandle)
        finishWithResult(RESULT_OK, intent)
    }

}
