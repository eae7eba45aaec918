package com.elnetec.presentation.common.base.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.args.FragmentArgsHolder
import app.error.ErrorHost
import app.ext.setupBottomSheetDialog
import app.mvp.MvpBottomSheetFragment
import app.mvp.lce.LceView
import app.mvp.viewstate.MvpViewState
import app.rx.disposables.SubscriptionManager
import app.ui.feedback.ErrorMessageProvider
import com.elnetec.R
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.lce.LceAnimator
import disposables.DisposableMap
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Base of the loading-content-error bottom sheets (the actions menu, the no-licence offer, the
 * attachment details): a bottom sheet with a Mosby presenter and a view state, like
 * MvpViewStateFragment. Its layout (layoutRes) holds R.id.loadingView, R.id.contentView (CV) and
 * R.id.errorView (a click on the error loads again); the first start loads the data, a later start
 * applies the view state.
 */
abstract class BaseMvpDialogFragment<A : Parcelable, CV : View, M, V : LceView<M>, P : MvpPresenter<V>> :
    MvpBottomSheetFragment<V, P>(), LceView<M>, FragmentArgsHolder<A>, SubscriptionManager {

    @Inject
    lateinit var errorMessageProvider: ErrorMessageProvider

    abstract val layoutRes: Int

    protected lateinit var loadingView: View
    protected lateinit var contentView: CV
    protected lateinit var errorView: View

    private lateinit var viewState: MvpViewState<M, V>
    private var applyViewState = false

    override val disposablesMap = DisposableMap<String, Disposable>()

    private val lazyParcelable: Lazy<A> = lazy { createParcelable()!! }

    open fun createParcelable(): A? = getFragmentArgs<A>()

    open fun getParcelable(): A = lazyParcelable.value

    abstract fun createViewState(): MvpViewState<M, V>

    /** The data shown now, kept by the view state when the content is shown. */
    abstract fun getData(): M

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewState = createViewState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingView = view.findViewById(R.id.loadingView)
        contentView = view.findViewById(R.id.contentView)
        errorView = view.findViewById(R.id.errorView)
        errorView.setOnClickListener { loadData(false) }
        setupBottomSheetDialog(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        if (applyViewState) viewState.apply(mvpView, true) else loadData(false)
    }

    override fun onStop() {
        super.onStop()
        applyViewState = true
    }

    override fun onDestroy() {
        disposeAll()
        super.onDestroy()
    }

    override fun showLoading(pullToRefresh: Boolean) {
        if (!pullToRefresh) LceAnimator.showLoading(loadingView, contentView, errorView)
        viewState.setStateShowLoading(pullToRefresh)
    }

    override fun showContent() {
        LceAnimator.showContent(loadingView, contentView, errorView)
        viewState.setStateShowContent(getData())
    }

    override fun showError(e: Throwable, pullToRefresh: Boolean) {
        val message = errorMessageProvider.getErrorMessage(e, !pullToRefresh)
        when (val view = errorView) {
            is ErrorHost -> view.setErrorText(message)
            is TextView -> view.text = message
        }
        LceAnimator.showErrorView(loadingView, contentView, errorView)
        viewState.setStateShowError(e, pullToRefresh)
    }

    /**
     * This one is to use when no error has to be processed
     */
    open fun <T> subscribeNoError(observable: Observable<T>, onNext: (T) -> Unit) = observable.subscribeObservable(onNext)
}
