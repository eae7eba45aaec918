/*
 * Base MVP fragment that, like BaseMvpFragment, inflates a constructor-supplied layout, reads
 * Parcelable arguments lazily and clears subscriptions on destroy, but sets up no bottom sheet.
 * Instead it reports itself through trackFragment with the injected BrowseView each time it
 * resumes, unless a subclass disables tracking.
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
import app.mvp.MvpFragment
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import app.notification.base.SchedulersProvider
import app.rx.disposables.SubscriptionManager
import app.ui.feedback.ErrorMessageProvider
import app.view.BrowseView
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject

abstract class BaseTrackedFragment<A : Parcelable, V : MvpView, P : MvpPresenter<V>> constructor(@LayoutRes private val layoutResId: Int) :
    MvpFragment<V, P>(),
    FragmentArgsHolder<A>, SubscriptionManager {

    @Inject
    lateinit var appTracker: BrowseView

    @Inject
    lateinit var errorMessageProvider: ErrorMessageProvider

    private var trackingEnabled: Boolean = true

    /**
     * trackingEnabled is private and never reassigned, so tracking stays on unless this method is
     * overridden.
     */
    protected open fun isTrackingEnabled(): Boolean = trackingEnabled

    @Inject
    lateinit var analyticsLogger: SchedulersProvider

    override val disposablesMap = DisposableMap<String, Disposable>()

    /**
     * Evaluated on the first read of parcelableArgument; a null from createParcelableArgument
     * throws there, and the next read tries again.
     */
    private val argumentsLazy = lazy { createParcelableArgument()!! }

    override fun <T : Any> subscribeSingleSuccess(observable: Observable<T>, onNext: (T) -> Unit) =
        super.subscribeSingleSuccess(observable, onNext)

    override fun clearSubscriptions() = super.clearSubscriptions()

    override fun releaseSubscription(tag: String) = super.releaseSubscription(tag)

    override fun createParcelableArgument(): A? = super.createParcelableArgument()

    override val parcelableArgument: A by argumentsLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to container, since the fragment manager adds the returned view itself.
        val rootView: View = inflater.inflate(layoutResId, container, false)
        return rootView
    }

    override fun onDestroy() {
        clearSubscriptions()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so an override can decide per call, and each resume that passes
        // the check is tracked again.
        if (isTrackingEnabled()) trackFragment(appTracker)
    }
}
