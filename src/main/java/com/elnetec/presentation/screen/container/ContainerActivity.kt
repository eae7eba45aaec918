/*
 * Hosts a single screen chosen by its launch Args. The Args come through the ActivityArgsHolder
 * helper, the binding is built lazily, and onViewInflated hands its root, app bar and toolbar to
 * the base class. On create the presenter is asked to show the requested screen only when the
 * activity is not being restored. Args also decide up navigation and whether deeplinks are
 * accepted.
 */
package com.elnetec.presentation.screen.container

import android.os.Bundle
import android.os.Parcelable
import app.args.ActivityArgsHolder
import com.elnetec.databinding.ActivityContainerBinding
import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination
import com.elnetec.presentation.common.enums.ScreenId
import javax.inject.Inject
import dagger.Lazy
import app.host.HostContract
import kotlinx.parcelize.Parcelize

class ContainerActivity :
    ContainerBaseActivity<HostContract, ContainerPresenter>(),
    ActivityArgsHolder<ContainerActivity.Args> {

    @Inject
    lateinit var lazyPresenter: Lazy<ContainerPresenter>

    private val appTrackingEnabled = false

    /**
     * forceHomeAsUp is nullable, and both null and false turn up navigation off.
     */
    override fun canNavigateUp(): Boolean =
        args.forceHomeAsUp == true

    override fun isAppTrackingEnabled(): Boolean {
        return appTrackingEnabled
    }

    /**
     * The destination is ignored, so when closeOnDeeplink is true every deeplink is refused.
     */
    override fun isDeeplinkAllowed(deeplinkMethod: DeeplinkDestination): Boolean {
        return !args.closeOnDeeplink
    }

    /**
     * The !! throws on the first read of args if the activity was started without Args.
     */
    val args: Args by lazy { ActivityArgsHolder.ActivityArgsHelper.getActivityArgs(this)!! }

    /**
     * Returns the same lazy binding that onViewInflated reads, so both use one inflated view tree.
     */
    override fun inflateBinding(): ActivityContainerBinding {
        return binding
    }

    override fun createPresenter(): ContainerPresenter = lazyPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state bundle marks a recreated activity, and the presenter then skips showing
        // the screen.
        presenter.navigateIfFresh(savedInstanceState != null, args.fragmentType, args.fragmentArgs)
    }

    @Parcelize
    data class Args(
        val fragmentType: ScreenId,
        val fragmentArgs: Parcelable,
        /**
         * When true, home-as-up is enabled for this activity.
         */
        val forceHomeAsUp: Boolean?,
        val closeOnDeeplink: Boolean,
    ) : Parcelable

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityContainerBinding.inflate(layoutInflater) }

    override fun onViewInflated() {
        rootView = binding.coordinatorLayout
        coordinatorLayout = binding.coordinatorLayout
        appBarLayout = binding.appBar
        toolbar = binding.toolbar
    }
}
