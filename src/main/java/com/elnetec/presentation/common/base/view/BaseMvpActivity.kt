/*
 * Base activity for MVP screens that holds collaborators injected into lateinit fields and ties
 * their use to the activity lifecycle. The base context is wrapped by ViewPump. onCreate sets the
 * content view from the subclass's binding and then calls the onViewInflated hook. onStart starts
 * the download service, onResume reports the screen to the tracker unless tracking is disabled,
 * and onDestroy disposes every subscription. Injection must fill these fields before onStart,
 * because reading a lateinit field earlier throws.
 */
package com.elnetec.presentation.common.base.view

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import disposables.DisposableMap
import app.deeplink.navigation.DeeplinkNavigator
import app.dialogs.HostPresenter
import app.dialogs.HostView
import app.ext.trackActivity
import dagger.Lazy
import app.media.DownloadServiceController
import app.mvp.MvpActivity
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import app.notification.base.SchedulersProvider
import app.notification4.PermissionRequester
import app.player.PlayerState
import app.rx.disposables.SubscriptionManager
import app.ui.feedback.ErrorMessageProvider
import app.update.AppUpdater
import app.view.BrowseView
import billing.subscription.BillingWrapper
import com.elnetec.domain.feature.playback.PlaybackControls
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import review.ReviewFlow

abstract class BaseMvpActivity<V : MvpView, P : MvpPresenter<V>> : MvpActivity<V, P>(),
    SubscriptionManager {

    @Inject
    lateinit var playerState: PlayerState

    @Inject
    lateinit var appTracker: BrowseView

    /**
     * dagger.Lazy delays building the wrapper until the first get(), after which that Lazy returns
     * the same instance; the review and update wrappers below work the same way.
     */
    @Inject
    lateinit var billingClientWrapper: Lazy<BillingWrapper>

    @Inject
    lateinit var reviewManagerWrapper: Lazy<ReviewFlow>

    @Inject
    lateinit var inAppUpdateManagerWrapper: Lazy<AppUpdater>

    @Inject
    lateinit var postNotificationsPermissionWrapper: PermissionRequester

    @Inject
    lateinit var errorMessageProvider: ErrorMessageProvider

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var navigationCommands: HostView

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var playbackController: PlaybackControls

    @Inject
    lateinit var navigationProcessor: HostPresenter

    @Inject
    lateinit var exoDownloadServiceController: DownloadServiceController

    override val disposablesMap: DisposableMap<String, Disposable> = DisposableMap()

    // region Subscription methods

    override fun <T : Any> subscribeSingleSuccess(
        observable: Observable<T>,
        onNext: (T) -> Unit
    ) = super.subscribeSingleSuccess(observable, onNext)

    override fun releaseSubscription(tag: String) = super.releaseSubscription(tag)

    // endregion

    private var appTrackingEnabled: Boolean = true

    /**
     * The backing field is private and never reassigned, so this returns true unless a subclass
     * overrides it to skip tracking.
     */
    protected open fun isAppTrackingEnabled() = appTrackingEnabled

    /**
     * Called once per onCreate; the root of the returned binding becomes the activity's content
     * view.
     */
    abstract fun inflateBinding(): ViewBinding

    protected open fun onViewInflated() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(inflateBinding().root)
        // Runs after setContentView, so the hook can already reach the inflated views.
        onViewInflated()
    }

    /**
     * Wrapping before passing to super means every Context obtained from this activity, such as
     * resources and inflaters, goes through ViewPump's context wrapper.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, so each resume is reported
        // separately.
        if (isAppTrackingEnabled()) trackActivity(appTracker)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the service start is requested each time the activity becomes
        // visible again.
        exoDownloadServiceController.startService(this)
    }

    override fun onDestroy() {
        disposeAll()
        super.onDestroy()
    }
}
