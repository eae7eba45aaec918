/*
 * Base fragment for model-view-presenter screens that show loading, content and error states and
 * keep view state. It inflates the layout passed to its constructor, reads typed arguments lazily
 * through createParcelable, and disposes all tracked subscriptions in onDestroy. On each resume it
 * reports itself to appTracker, and error texts come from errorMessageProvider. The injected
 * fields must be set before onResume or getErrorMessage runs, or the lateinit access throws.
 */
package com.elnetec.presentation.common.base.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.args.FragmentArgsHolder
import disposables.DisposableMap
import app.ext.trackFragment
import app.ui.feedback.ErrorMessageProvider
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import app.mvp.lce.LceView
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import io.reactivex.Observable
import app.notification.base.SchedulersProvider
import app.rx.disposables.SubscriptionManager
import app.view.BrowseView
import app.mvp.viewstate.MvpViewStateFragment

abstract class BaseMvpFragment2<A : Parcelable, CV : View, M, V : LceView<M>, P: MvpPresenter<V>>(
    @LayoutRes private val layoutResId: Int
) : MvpViewStateFragment<CV, M, V, P>(), FragmentArgsHolder<A>, SubscriptionManager {

    @Inject
    lateinit var errorMessageProvider: ErrorMessageProvider

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var appTracker: BrowseView

    /**
     * Built once, on the first getParcelable() call, then cached; the !! throws a
     * NullPointerException there if createParcelable returns null.
     */
    private val lazyParcelable: Lazy<A> = lazy { createParcelable()!! }

    override val disposablesMap = DisposableMap<String, Disposable>()

    /**
     * Supplies the initialization parameters: think of [Parcelable] as of constructor parameters.
     * By default they are read from the fragment arguments. Must not return null.
     */
    open fun createParcelable(): A? {
        return getFragmentArgs<A>()
    }

    /**
     * Whether the fragment is reported to [appTracker] in [onResume].
     */
    protected open fun shouldTrackOnResume(): Boolean = trackOnResume
    /**
     * Private and never reassigned in this class, so tracking stays on unless a subclass overrides
     * shouldTrackOnResume.
     */
    private var trackOnResume: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(layoutResId, container, false)
        return view
    }

    override fun onDestroy() {
        // Subscriptions are disposed before super.onDestroy, so none of them runs after this
        // fragment's onDestroy starts.
        disposeAll()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (shouldTrackOnResume()) {
            trackFragment(appTracker)
        }
    }

    /**
     * The flag is inverted: a pull-to-refresh error passes false to the provider, and any other
     * error passes true.
     */
    protected override fun getErrorMessage(e: Throwable, pullToRefresh: Boolean): String =
        errorMessageProvider.getErrorMessage(e, !pullToRefresh)

    /**
     * This one is to use when no error has to be processed
     */
    open fun <T> subscribeNoError(
        observable: Observable<T>,
        onNext: ((T) -> Unit)
    ) = observable.subscribeObservable(onNext)

    override fun disposeAll() = super.disposeAll()

    open fun getParcelable(): A = lazyParcelable.value
}
