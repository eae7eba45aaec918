/*
 * Base for LCE fragments built on the view-state fragment, with content view CV and data M. They
 * read Parcelable arguments lazily, keep subscriptions by tag and open as an expanded bottom
 * sheet. Subclasses give layoutRes, and isPullToRefreshEnabled decides whether the sheet can be
 * dragged. Load errors are turned into text by the injected ErrorMessageProvider.
 */
package com.elnetec.presentation.common.base.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.args.FragmentArgsHolder
import disposables.DisposableMap
import app.ext.setupBottomSheetDialog
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import app.mvp.lce.LceView
import app.mvp.viewstate.MvpViewStateFragment
import app.rx.disposables.SubscriptionManager
import app.ui.feedback.ErrorMessageProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject

abstract class BasePullToRefreshFragment<A : Parcelable, CV : View, M : Any, V : LceView<M>, P : MvpPresenter<V>>
    : MvpViewStateFragment<CV, M, V, P>(), FragmentArgsHolder<A>, SubscriptionManager {

    private val pullToRefreshEnabled: Boolean = true

    /**
     * pullToRefreshEnabled is private and fixed at true, so only an override of this method turns
     * dragging off.
     */
    protected open fun isPullToRefreshEnabled(): Boolean = pullToRefreshEnabled

    @Inject
    lateinit var errorMessageProvider: ErrorMessageProvider

    override fun <T : Any> subscribeSingleSuccess(observable: Observable<T>, onNext: (T) -> Unit) =
        super.subscribeSingleSuccess(observable, onNext)

    override fun clearSubscriptions() = super.clearSubscriptions()

    override fun releaseSubscription(tag: String) = super.releaseSubscription(tag)

    override val disposablesMap = DisposableMap<String, Disposable>()

    private val argumentsLazy = lazy { createParcelableArgument()!! }
    override fun createParcelableArgument(): A? = super.createParcelableArgument()

    override val parcelableArgument: A by argumentsLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // layoutRes is read here, after construction, so any subclass fields backing it are
        // already initialized.
        val rootView: View = inflater.inflate(layoutRes, container, false)
        return rootView
    }

    override fun onDestroy() {
        clearSubscriptions()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super.onViewCreated, the reverse of BaseMvpFragment's order, and asks for
        // the sheet to open expanded.
        setupBottomSheetDialog(view, expandedOnOpen = true, draggable = isPullToRefreshEnabled())
    }

    override fun getErrorMessage(e: Throwable, pullToRefresh: Boolean): String {
        // The flag is inverted on the way: a failed pull-to-refresh passes false to the provider,
        // and a failed load with pullToRefresh false passes true.
        return errorMessageProvider.getErrorMessage(e, !pullToRefresh)
    }

    protected abstract val layoutRes: Int
}
